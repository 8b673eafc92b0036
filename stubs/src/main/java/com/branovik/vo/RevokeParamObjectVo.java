// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 撤销流程的参数
 */
@Data
public class RevokeParamObjectVo {
    private String instanceId;
    private String cause;
}
