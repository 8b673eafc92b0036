// Stand-in for the platform's base framework, which cannot be had here.
package com.branovik.base.manager;

import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;

/**
 * 业务管理基类，增删改查交给 MyBatis-Plus 的 IService
 */
public interface BaseManager<T> extends IService<T> {

    /**
     * 按主键取一条记录，没有时返回 null
     */
    T get(Serializable id);
}
