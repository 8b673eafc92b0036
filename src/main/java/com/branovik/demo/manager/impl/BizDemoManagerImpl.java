/*
 * Implements BizDemoManager on BaseManagerImpl over BizDemoDao; createOrUpdate looks up the
 * current user's jobs through the user-center client before saving within one transaction.
 */
package com.branovik.demo.manager.impl;

import com.branovik.base.feign.UCFeignService;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.demo.dao.BizDemoDao;
import com.branovik.demo.manager.BizDemoManager;
import com.branovik.demo.model.BizDemo;
import com.branovik.uc.api.impl.util.ContextUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BizDemoManagerImpl extends BaseManagerImpl<BizDemoDao, BizDemo> implements BizDemoManager {

    @Resource
    UCFeignService ucFeignService;

    @Override
    public BizDemo getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(BizDemo bizDemo) {
        String userId= ContextUtil.getCurrentUserId();
        // The job lookup result is not used, but the call runs first, so if it throws,
        // saveOrUpdate is never reached.
        ucFeignService.getJobsByUserId(userId);
        saveOrUpdate(bizDemo);
    }

}
