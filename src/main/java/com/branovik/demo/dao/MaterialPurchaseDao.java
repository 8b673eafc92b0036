package com.branovik.demo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.demo.model.MaterialPurchase;

/**
 * @Description 物资采购DAO
 */
public interface MaterialPurchaseDao extends BaseMapper<MaterialPurchase> {

}
