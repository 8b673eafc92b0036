// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import java.util.List;

import lombok.Data;

/**
 * 抄送转发的参数
 */
@Data
public class CopyToParamVo {
    private String instanceId;
    private List<String> userIds;
    private String opinion;
}
