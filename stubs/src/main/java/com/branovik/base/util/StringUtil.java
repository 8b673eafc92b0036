// Stand-in for the platform's base framework, which cannot be had here.
package com.branovik.base.util;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
