// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 内部消息查询条件
 */
@Data
public class MessageQueryVo {
    private String userId;
}
