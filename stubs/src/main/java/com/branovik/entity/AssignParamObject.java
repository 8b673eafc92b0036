// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.entity;

import lombok.Data;

/**
 * 任务转办的参数：任务与接手的用户
 */
@Data
public class AssignParamObject {
    private String taskId;
    private String userId;
    private String opinion;
}
