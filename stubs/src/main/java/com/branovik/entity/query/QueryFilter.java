// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.entity.query;

import lombok.Data;

/**
 * 查询参数（分页）
 */
@Data
public class QueryFilter {
    private Integer page;
    private Integer pageSize;
}
