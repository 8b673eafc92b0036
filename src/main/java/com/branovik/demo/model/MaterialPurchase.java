/*
 * Maps one row of the material_purchase table for MyBatis-Plus; Lombok's @Data generates the
 * accessors, and the @ApiModelProperty texts describe each field in the Swagger docs.
 */
package com.branovik.demo.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 物资采购
 */
@Data
@TableName("material_purchase")
@ApiModel(description = "物资采购")
public class MaterialPurchase {

    /**
     * MyBatis-Plus generates this id on insert when the field is null.
     */
    @TableId(type = IdType.ASSIGN_ID)
    @ApiModelProperty("主键，新增时为空")
    private String id;

    @ApiModelProperty("物资名称")
    private String materialName;

    @ApiModelProperty("数量")
    private Integer quantity;

    /**
     * BigDecimal keeps the unit price as an exact decimal, with no binary rounding.
     */
    @ApiModelProperty("单价")
    private BigDecimal price;
}
