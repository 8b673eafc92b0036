// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 岗位
 */
@Data
public class OrgPostVo {
    private String id;
    private String code;
    private String name;
    private String orgId;
    private String jobId;
}
