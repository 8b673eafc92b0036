// Stand-in for the platform's base framework, which cannot be had here.
package com.branovik.base.controller;

import com.branovik.base.manager.BaseManager;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 控制器基类，注入对应的 manager
 */
public abstract class BaseController<M extends BaseManager<T>, T> {

    @Autowired
    protected M baseService;
}
