/*
 * MyBatis-Plus mapper giving inherited CRUD for DemoTest rows.
 */
package com.branovik.demo.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.demo.model.DemoTest;

public interface DemoTestDao extends BaseMapper<DemoTest> {
}
