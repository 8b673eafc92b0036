// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 启动流程的结果
 */
@Data
public class StartResult {
    private String instId;
}
