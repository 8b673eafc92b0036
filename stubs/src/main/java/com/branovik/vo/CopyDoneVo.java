// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 处理抄送的参数
 */
@Data
public class CopyDoneVo {
    private String copyId;
}
