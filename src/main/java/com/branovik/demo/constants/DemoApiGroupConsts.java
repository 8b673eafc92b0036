package com.branovik.demo.constants;

/**
 * DemoApi接口组
 */
public interface DemoApiGroupConsts {

    /**
     * demo api接口组
     */
    String GROUP_DEMO = "group_demo";

}
