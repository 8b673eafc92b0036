// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 用户
 */
@Data
public class UserVo {
    private String id;
    private String account;
    private String fullname;
    private String email;
    private String mobile;
    private String sex;
    private Integer status;
    private String orgId;
}
