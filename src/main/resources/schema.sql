CREATE TABLE IF NOT EXISTS biz_demo (
    id          VARCHAR(64)  NOT NULL PRIMARY KEY COMMENT '主键',
    name        VARCHAR(128) COMMENT '名称',
    description VARCHAR(512) COMMENT '描述'
) COMMENT '业务示例表';

CREATE TABLE IF NOT EXISTS demo_test (
    id     VARCHAR(64)  NOT NULL PRIMARY KEY COMMENT '主键',
    name   VARCHAR(128) COMMENT '名称',
    remark VARCHAR(512) COMMENT '备注'
) COMMENT '示例演示';

CREATE TABLE IF NOT EXISTS material_purchase (
    id            VARCHAR(64)    NOT NULL PRIMARY KEY COMMENT '主键',
    material_name VARCHAR(128)   COMMENT '物资名称',
    quantity      INT            COMMENT '数量',
    price         DECIMAL(12, 2) COMMENT '单价'
) COMMENT '物资采购';
