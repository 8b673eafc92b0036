/*
 * Test endpoints for the Kubernetes API under /k8s/test/v1/. Listing pods is done here with the
 * Kubernetes Java client and an injected ApiClient. Applying a deployment and creating a service
 * are handed to K8sApiService, whose CommonResult is returned unchanged.
 */
package com.branovik.demo.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.demo.service.K8sApiService;
import com.branovik.entity.CommonResult;

import io.kubernetes.client.openapi.ApiClient;
import io.kubernetes.client.openapi.Configuration;
import io.kubernetes.client.openapi.apis.CoreV1Api;
import io.kubernetes.client.openapi.models.V1Pod;
import io.kubernetes.client.openapi.models.V1PodList;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/k8s/test/v1/")
@ApiGroup(group = "group_demo")
@Api(tags = "k8sapi接口验证")
public class K8sApiDemoController {

    /**
     * Injected by resource lookup; getPodList installs it as the client library's default before
     * each listing.
     */
    @Resource
    ApiClient client;

    @Resource
    K8sApiService k8sApiService;

    /**
     * 查询副本
     *
     * @return
     */
    @GetMapping("/getPodList")
    @ApiOperation(value = "获取副本列表", httpMethod = "GET", notes = "获取副本列表")
    public V1PodList getPodList() throws Exception {
        // The default client is process-wide, so later code that builds API objects without a
        // client also uses this one. It must be set before the no-argument CoreV1Api below, which
        // picks up the default.
        Configuration.setDefaultApiClient(client);
        CoreV1Api api = new CoreV1Api();
        // Lists pods across every namespace in one unfiltered call. The list itself is the
        // response body, not wrapped in CommonResult like the other two endpoints.
        V1PodList list = api.listPodForAllNamespaces().execute();
        for (V1Pod item : list.getItems()) {
            // Each pod name is printed to standard output as a trace.
            System.out.println(item.getMetadata().getName());
        }
        return list;
    }

    /**
     * 发布副本
     *
     * @return
     */
    @PostMapping("/applyDeployment")
    @ApiOperation(value = "发布副本", httpMethod = "POST", notes = "发布副本")
    public CommonResult<String> applyDeployment() throws Exception {
        // No request data is passed in, so what gets deployed is decided entirely inside
        // K8sApiService.
        return k8sApiService.applyDeployment();
    }

    /**
     * 创建服务
     * @return
     * @throws Exception
     */
    @PostMapping("/createService")
    @ApiOperation(value = "创建服务", httpMethod = "POST", notes = "创建服务")
    public CommonResult<String> createService() throws Exception {
        // As with applyDeployment, the service alone decides what is created.
        return k8sApiService.createService();
    }
}
