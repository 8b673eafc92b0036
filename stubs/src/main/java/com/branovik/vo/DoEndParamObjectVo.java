// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 人工终止流程的参数
 */
@Data
public class DoEndParamObjectVo {
    private String instanceId;
    private String endReason;
}
