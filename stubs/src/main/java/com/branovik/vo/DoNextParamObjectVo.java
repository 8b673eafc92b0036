// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 处理任务的参数
 */
@Data
public class DoNextParamObjectVo {
    private String taskId;
    private String actionName;
    private String opinion;
}
