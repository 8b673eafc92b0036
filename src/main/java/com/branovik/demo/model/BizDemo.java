/*
 * Maps one row of the biz_demo table for MyBatis-Plus; Lombok's @Data generates the getters and
 * setters, and the @ApiModelProperty texts describe each field in the Swagger docs.
 */
package com.branovik.demo.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 业务示例表
 */
@Data
@TableName("biz_demo")
@ApiModel(description = "业务示例")
public class BizDemo {

    /**
     * MyBatis-Plus generates this id on insert when the field is null, so a record sent without an
     * id becomes a new row.
     */
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty("主键，新增时为空")
    private String id;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("描述")
    private String description;
}
