// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 待办中心的流程实例
 */
@Data
public class FlowInstanceVo {
    private String instanceId;
    private String subject;
    private String startUserId;
    private String status;
}
