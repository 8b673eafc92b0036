// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 已办任务
 */
@Data
public class TaskDoneVo {
    private String instanceId;
    private String taskId;
    private String subject;
    private String ownerId;
    private String opinion;
}
