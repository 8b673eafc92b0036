/*
 * MyBatis-Plus mapper giving inherited CRUD for BizDemo rows.
 */
package com.branovik.demo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.demo.model.BizDemo;

public interface BizDemoDao extends BaseMapper<BizDemo> {

}
