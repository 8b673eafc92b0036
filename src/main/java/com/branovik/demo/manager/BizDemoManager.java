/*
 * Service contract for BizDemo: detail lookup by id plus create-or-update.
 */
package com.branovik.demo.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.demo.model.BizDemo;

public interface BizDemoManager extends BaseManager<BizDemo> {


    BizDemo getDetail(String id);

    void createOrUpdate(BizDemo bizDemo);


}
