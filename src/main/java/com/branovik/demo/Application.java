package com.branovik.demo;

import com.alibaba.druid.spring.boot.autoconfigure.DruidDataSourceAutoConfigure;
import com.branovik.base.typefilter.CustomTypeFilter;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;

/**
 *demo 启动类
 */
@SpringBootApplication(exclude = DruidDataSourceAutoConfigure.class)
@Configuration
@MapperScan(basePackages="com.branovik.**.dao")
@ComponentScan(basePackages = {"com.branovik.*"},
        excludeFilters = {
                @ComponentScan.Filter(type = FilterType.CUSTOM, value = CustomTypeFilter.class)
        })
@EnableFeignClients(basePackages = {"com.branovik.*"})
public class Application {
    /**
     * 启动方法
     *
     * @param args 系统启动参数
     */
    public static void main(String[] args) {
        // Starts the Spring context. Druid's auto-configuration is excluded, mappers are found
        // under any com.branovik dao package, and beans matched by CustomTypeFilter are left out of
        // the scan.
        SpringApplication.run(Application.class, args);
    }
}
