/*
 * Registers a Swagger 2 Docket that lists the demo endpoints under the
 * DemoApiGroupConsts.GROUP_DEMO group, using the inherited buildProductApi helper. The
 * configuration loads only when the swagger.enable property equals true.
 */
package com.branovik.demo.config;

import com.branovik.base.conf.SwaggerConfigHelper;
import com.branovik.demo.constants.DemoApiGroupConsts;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@Configuration
@EnableSwagger2
@ConditionalOnProperty(name = "swagger.enable", havingValue = "true")
public class DemoSwaggerConfig extends SwaggerConfigHelper {

    @Bean
    public Docket demoApi() {
        return buildProductApi("业务示例接口", DemoApiGroupConsts.GROUP_DEMO);
    }

}
