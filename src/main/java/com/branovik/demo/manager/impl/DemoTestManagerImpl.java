/*
 * Implements DemoTestManager by delegating to BaseManagerImpl over DemoTestDao.
 */
package com.branovik.demo.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.demo.dao.DemoTestDao;
import com.branovik.demo.manager.DemoTestManager;
import com.branovik.demo.model.DemoTest;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DemoTestManagerImpl extends BaseManagerImpl<DemoTestDao, DemoTest> implements DemoTestManager {

    @Override
    public DemoTest getDetail(String id) {
        return get(id);
    }

    /**
     * saveOrUpdate runs inside a Spring transaction, so a runtime exception from it rolls the
     * write back.
     */
    @Override
    @Transactional
    public void createOrUpdate(DemoTest demoTest) {
        saveOrUpdate(demoTest);
    }
}
