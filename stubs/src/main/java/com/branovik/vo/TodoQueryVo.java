// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 待办中心查询条件：用户与分页
 */
@Data
public class TodoQueryVo {
    private String userId;
    private Integer page;
    private Integer pageSize;
}
