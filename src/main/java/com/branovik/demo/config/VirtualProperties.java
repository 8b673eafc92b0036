/*
 * Holds the settings bound from the virtual prefix: the docker-api and Kubernetes addresses, the
 * Kubernetes token, the instance server's public address, login name and password, the local tar
 * cache path, and harborUrl with its user name and password. Spring Boot fills each field through
 * its setter when the context starts. K8sApiConfig reads k8sUrl and k8sToken from it to build its
 * client. Each field starts as an empty string, so an unset property is never null unless a setter
 * is given null.
 */
package com.branovik.demo.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "virtual")
public class VirtualProperties {
    /**
     * docker-api地址
     */
    private String dockerUrl = "";
    /**
     *  k8s的地址
     */
    private String k8sUrl = "";
    /**
     *  k8s的权限
     */
    private String k8sToken = "";
    /**
     * 实例服务器暴露给外部的访问地址
     */
    private String serverUrl = "";
    /**
     * 实例服务器登录用户名
     */
    private String serverName = "";
    /**
     * 实例服务器登录密码
     */
    private String serverPwd = "";
    /**
     *  文件在本地服务器缓存的地址前后缀
     */
    private String tarPath = "";
    /**
     *  harbor私服地址
     */
    private String harborUrl = "";
    /**
     *  harbor私服地址用户名
     */
    private String harborUname = "";
    /**
     *  harbor私服地址密码
     */
    private String harborPwd = "";

    public String getDockerUrl() {
        return dockerUrl;
    }

    public void setDockerUrl(String dockerUrl) {
        this.dockerUrl = dockerUrl;
    }

    public String getK8sUrl() {
        return k8sUrl;
    }

    public void setK8sUrl(String k8sUrl) {
        this.k8sUrl = k8sUrl;
    }

    public String getK8sToken() {
        return k8sToken;
    }

    public void setK8sToken(String k8sToken) {
        this.k8sToken = k8sToken;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerPwd() {
        return serverPwd;
    }

    public void setServerPwd(String serverPwd) {
        this.serverPwd = serverPwd;
    }

    public String getTarPath() {
        return tarPath;
    }

    public void setTarPath(String tarPath) {
        this.tarPath = tarPath;
    }

    public String getHarborUrl() {
        return harborUrl;
    }

    public void setHarborUrl(String harborUrl) {
        this.harborUrl = harborUrl;
    }

    public String getHarborUname() {
        return harborUname;
    }

    public void setHarborUname(String harborUname) {
        this.harborUname = harborUname;
    }

    public String getHarborPwd() {
        return harborPwd;
    }

    public void setHarborPwd(String harborPwd) {
        this.harborPwd = harborPwd;
    }
}
