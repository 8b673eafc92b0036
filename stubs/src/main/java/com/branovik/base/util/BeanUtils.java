// Stand-in for the platform's base framework, which cannot be had here.
package com.branovik.base.util;

import org.springframework.util.ObjectUtils;

public class BeanUtils {

    /**
     * 非 null，且不是空字符串、空集合、空 Map 或空数组
     */
    public static boolean isNotEmpty(Object obj) {
        return !ObjectUtils.isEmpty(obj);
    }
}
