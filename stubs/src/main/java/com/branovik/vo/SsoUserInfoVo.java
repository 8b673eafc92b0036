// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 单点登录得到的用户信息
 */
@Data
public class SsoUserInfoVo {
    private String userId;
    private String account;
    private String fullname;
    private String email;
}
