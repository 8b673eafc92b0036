// Stand-in for the platform SDK's result type, which cannot be had here.
package com.branovik.entity;

/**
 * SDK 返回结果，与基础框架的 CommonResult 相同
 */
public class CommonResult<T> extends com.branovik.base.model.CommonResult<T> {

    public CommonResult() {
    }

    public CommonResult(boolean state, String message) {
        super(state, message, null);
    }

    public CommonResult(boolean state, String message, T value) {
        super(state, message, value);
    }
}
