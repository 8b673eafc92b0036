/*
 * Service contract for MaterialPurchase records: fetch one by id and create-or-update on top of
 * the base manager.
 */
package com.branovik.demo.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.demo.model.MaterialPurchase;

/**
 * @Description 物资采购接口类
 */
public interface MaterialPurchaseManager extends BaseManager<MaterialPurchase> {

    MaterialPurchase getDetail(String id);

    void createOrUpdate(MaterialPurchase materialPurchase);

}
