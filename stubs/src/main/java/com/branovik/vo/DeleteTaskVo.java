// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 删除待办的参数
 */
@Data
public class DeleteTaskVo {
    private String instanceId;
    private String taskId;
}
