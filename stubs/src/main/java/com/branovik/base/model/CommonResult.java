// Stand-in for the platform's base framework, which cannot be had here.
package com.branovik.base.model;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 通用返回结果：state 是否成功，message 提示信息，value 返回数据
 */
@Data
@NoArgsConstructor
public class CommonResult<T> {
    private Boolean state;
    private String message;
    private T value;

    public CommonResult(boolean state, String message, T value) {
        this.state = state;
        this.message = message;
        this.value = value;
    }

    @SuppressWarnings("rawtypes")
    public static CommonResult ok() {
        return new CommonResult<>(true, null, null);
    }

    public CommonResult<T> value(T value) {
        this.value = value;
        return this;
    }

    public CommonResult<T> message(String message) {
        this.message = message;
        return this;
    }
}
