/*
 * Builds the Kubernetes ApiClient bean from the k8sUrl and k8sToken values bound in
 * VirtualProperties, using access-token authentication with SSL verification on.
 */
package com.branovik.demo.config;

import io.kubernetes.client.openapi.ApiClient;
import io.kubernetes.client.openapi.Configuration;
import io.kubernetes.client.util.ClientBuilder;
import io.kubernetes.client.util.credentials.AccessTokenAuthentication;

import javax.annotation.Resource;

import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class K8sApiConfig {
    
    @Resource
    private VirtualProperties virtualProperties;

    //k8s的客户端对象 --  ApiClient, lib: io.kubernetes -> client-java
    @Bean
    public ApiClient k8sClient() {
        ApiClient client = new ClientBuilder()
                .setBasePath(virtualProperties.getK8sUrl())
                .setVerifyingSsl(true)
                .setAuthentication(new AccessTokenAuthentication(virtualProperties.getK8sToken()))
                .build();
        // Making it the library-wide default lets client-java API objects created without an
        // explicit client reuse this same connection and token.
        Configuration.setDefaultApiClient(client);
        return client;
    }
}
