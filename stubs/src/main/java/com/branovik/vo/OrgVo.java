// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 组织
 */
@Data
public class OrgVo {
    private String id;
    private String code;
    private String name;
    private String parentId;
    private Integer grade;
}
