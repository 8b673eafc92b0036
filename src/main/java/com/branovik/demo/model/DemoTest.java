/*
 * Maps one row of the demo_test table for MyBatis-Plus; Lombok's @Data generates the accessors,
 * and the @ApiModelProperty texts describe each field in the Swagger docs.
 */
package com.branovik.demo.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 示例演示
 */
@Data
@TableName("demo_test")
@ApiModel(description = "示例演示")
public class DemoTest {

    /**
     * MyBatis-Plus generates this id on insert when the field is null, so a record sent without an
     * id becomes a new row.
     */
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty("主键，新增时为空")
    private String id;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("备注")
    private String remark;
}
