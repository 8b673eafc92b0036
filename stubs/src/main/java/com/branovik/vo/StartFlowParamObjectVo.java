// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 启动流程的参数：流程定义、标题、发起人与业务数据（JSON 文本）
 */
@Data
public class StartFlowParamObjectVo {
    private String defId;
    private String subject;
    private String startUserId;
    private String data;
}
