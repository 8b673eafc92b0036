// Stand-in for the platform's base framework, which cannot be had here.
package com.branovik.base.conf;

import com.branovik.base.annotation.ApiGroup;

import java.util.Arrays;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

/**
 * 按 @ApiGroup 分组生成 swagger 文档
 */
public class SwaggerConfigHelper {

    /**
     * 一个接口组的 Docket，只含 @ApiGroup 写明该组的控制器的接口
     *
     * @param title 文档标题
     * @param group 接口组
     */
    protected Docket buildProductApi(String title, String group) {
        return new Docket(DocumentationType.SWAGGER_2)
                .groupName(group)
                .apiInfo(new ApiInfoBuilder().title(title).build())
                .select()
                .apis(handler -> {
                    ApiGroup apiGroup = handler.declaringClass().getAnnotation(ApiGroup.class);
                    return apiGroup != null && Arrays.asList(apiGroup.group()).contains(group);
                })
                .paths(PathSelectors.any())
                .build();
    }
}
