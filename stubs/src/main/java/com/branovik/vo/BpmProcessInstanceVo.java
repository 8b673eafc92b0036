// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import java.util.Date;

import lombok.Data;

/**
 * 流程实例
 */
@Data
public class BpmProcessInstanceVo {
    private String id;
    private String procDefId;
    private String subject;
    private String creatorId;
    private String status;
    private String data;
    private Date createTime;
    private Date endTime;
}
