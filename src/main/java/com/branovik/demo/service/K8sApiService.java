/*
 * Creates a two-replica nginx Deployment and a Service in front of it through the Kubernetes Java
 * client, and reports each outcome as a CommonResult instead of throwing. Both objects share one
 * label set: the Deployment's selector and pod template carry app=demo-nginx, and the Service
 * selects pods by the same label. The Service therefore reaches pods only after applyDeployment
 * has created them. Both methods only create objects and never update them, so a repeated call
 * fails, and the API server's error body becomes the message.
 */
package com.branovik.demo.service;

import com.branovik.demo.config.VirtualProperties;
import com.branovik.entity.CommonResult;

import io.kubernetes.client.custom.IntOrString;
import io.kubernetes.client.openapi.ApiClient;
import io.kubernetes.client.openapi.ApiException;
import io.kubernetes.client.openapi.apis.AppsV1Api;
import io.kubernetes.client.openapi.apis.CoreV1Api;
import io.kubernetes.client.openapi.models.V1Container;
import io.kubernetes.client.openapi.models.V1ContainerPort;
import io.kubernetes.client.openapi.models.V1Deployment;
import io.kubernetes.client.openapi.models.V1DeploymentSpec;
import io.kubernetes.client.openapi.models.V1LabelSelector;
import io.kubernetes.client.openapi.models.V1ObjectMeta;
import io.kubernetes.client.openapi.models.V1PodSpec;
import io.kubernetes.client.openapi.models.V1PodTemplateSpec;
import io.kubernetes.client.openapi.models.V1Service;
import io.kubernetes.client.openapi.models.V1ServicePort;
import io.kubernetes.client.openapi.models.V1ServiceSpec;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 通过 k8s 客户端发布示例副本（Deployment）并为其创建服务（Service）
 */
@Service
public class K8sApiService {

    private static final String NAMESPACE = "default";
    private static final String APP_NAME = "demo-nginx";
    /**
     * Used as the Deployment's selector, as its pod-template labels and as the Service selector.
     * Kubernetes rejects a Deployment whose selector does not match its template labels, so all
     * three must stay equal.
     */
    private static final Map<String, String> LABELS = Collections.singletonMap("app", APP_NAME);

    @Resource
    ApiClient client;

    @Resource
    VirtualProperties virtualProperties;

    /**
     * 发布示例副本，镜像取自 harbor 私服
     */
    public CommonResult<String> applyDeployment() {
        String registry = virtualProperties.getHarborUrl().replaceFirst("^https?://", "");
        // Two replicas: K8sTest expects exactly two pods after one call.
        V1Deployment deployment = new V1Deployment()
                .metadata(new V1ObjectMeta().name(APP_NAME).namespace(NAMESPACE).labels(LABELS))
                .spec(new V1DeploymentSpec()
                        .replicas(2)
                        .selector(new V1LabelSelector().matchLabels(LABELS))
                        .template(new V1PodTemplateSpec()
                                .metadata(new V1ObjectMeta().labels(LABELS))
                                .spec(new V1PodSpec().addContainersItem(new V1Container()
                                        .name(APP_NAME)
                                        .image(registry + "/library/nginx:latest")
                                        .addPortsItem(new V1ContainerPort().containerPort(80))))));
        try {
            // The client only sends the request when execute() is called. An error status from the
            // server arrives here as an ApiException.
            new AppsV1Api(client).createNamespacedDeployment(NAMESPACE, deployment).execute();
            return new CommonResult<>(true, "发布副本成功：" + APP_NAME);
        } catch (ApiException e) {
            return failure("发布副本失败：", e);
        }
    }

    /**
     * 创建选中示例副本的服务
     */
    public CommonResult<String> createService() {
        // Port 80 of the Service forwards to targetPort 80, the containerPort declared on the
        // pods.
        V1Service service = new V1Service()
                .metadata(new V1ObjectMeta().name(APP_NAME).namespace(NAMESPACE))
                .spec(new V1ServiceSpec()
                        .selector(LABELS)
                        .addPortsItem(new V1ServicePort().port(80).targetPort(new IntOrString(80))));
        try {
            new CoreV1Api(client).createNamespacedService(NAMESPACE, service).execute();
            return new CommonResult<>(true, "创建服务成功：" + APP_NAME);
        } catch (ApiException e) {
            return failure("创建服务失败：", e);
        }
    }

    /**
     * API 服务器拒绝时答其原因（响应体），连不上时答异常信息
     */
    private CommonResult<String> failure(String what, ApiException e) {
        // With an error status, e.g. a second create, the message is the prefix followed by the
        // server's JSON body, which contains "AlreadyExists". With no body, e.g. when no
        // connection could be made, the exception text follows the prefix instead.
        return new CommonResult<>(false, what + (e.getResponseBody() != null ? e.getResponseBody() : e.getMessage()));
    }
}
