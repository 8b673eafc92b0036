/*
 * Service contract for DemoTest: detail lookup by id plus create-or-update.
 */
package com.branovik.demo.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.demo.model.DemoTest;

public interface DemoTestManager extends BaseManager<DemoTest> {

    DemoTest getDetail(String id);

    void createOrUpdate(DemoTest demoTest);
}
