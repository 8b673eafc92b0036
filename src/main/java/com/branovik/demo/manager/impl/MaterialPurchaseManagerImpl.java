/*
 * Implements MaterialPurchaseManager by delegating to BaseManagerImpl over MaterialPurchaseDao;
 * getDetail uses the inherited get and createOrUpdate wraps saveOrUpdate in a transaction.
 */
package com.branovik.demo.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.demo.dao.MaterialPurchaseDao;
import com.branovik.demo.manager.MaterialPurchaseManager;
import com.branovik.demo.model.MaterialPurchase;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 物资采购实现类
 */
@Service
public class MaterialPurchaseManagerImpl extends BaseManagerImpl<MaterialPurchaseDao, MaterialPurchase> implements MaterialPurchaseManager {


    /**
     * Returns whatever the inherited get yields for the id, with no extra checks.
     */
    @Override
    public MaterialPurchase getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(MaterialPurchase materialPurchase) {
        saveOrUpdate(materialPurchase);
    }
}
