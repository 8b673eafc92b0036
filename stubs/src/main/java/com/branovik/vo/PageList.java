// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 分页结果
 */
@Data
public class PageList<T> {
    private List<T> rows;
    private Integer total;
    private Integer page;
    private Integer pageSize;

    /**
     * 取 all 的第 page 页（从 1 起，默认 1），每页 pageSize 条（默认 10）
     */
    public static <T> PageList<T> of(List<T> all, Integer page, Integer pageSize) {
        PageList<T> pageList = new PageList<>();
        pageList.setPage(page == null || page < 1 ? 1 : page);
        pageList.setPageSize(pageSize == null || pageSize < 1 ? 10 : pageSize);
        pageList.setTotal(all.size());
        int from = Math.min((pageList.getPage() - 1) * pageList.getPageSize(), all.size());
        pageList.setRows(new ArrayList<>(all.subList(from, Math.min(from + pageList.getPageSize(), all.size()))));
        return pageList;
    }
}
