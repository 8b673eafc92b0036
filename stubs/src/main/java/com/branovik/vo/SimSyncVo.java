// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 用户中心查询条件（分页）
 */
@Data
public class SimSyncVo {
    private Integer page;
    private Integer pageSize;
}
