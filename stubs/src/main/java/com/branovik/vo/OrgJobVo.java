// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 职务
 */
@Data
public class OrgJobVo {
    private String id;
    private String code;
    private String name;
    private String jobLevel;
    private String description;
}
