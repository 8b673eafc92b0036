/*
 * Runs a local Kubernetes API server from K8sApiStubServer for this test class and points
 * virtual.k8s-url at it before the Spring context starts. The test then drives the k8s endpoints:
 * a deployment yields two pods labelled demo-nginx, a service can be created, and repeating either
 * create gives a failed result whose message contains AlreadyExists.
 */
package com.branovik.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import stub.k8s.K8sApiStubServer;

class K8sTest extends JobTest {

    private static K8sApiStubServer apiServer;

    @DynamicPropertySource
    static void k8sUrl(DynamicPropertyRegistry registry) throws IOException {
        apiServer = new K8sApiStubServer(0);
        int port = apiServer.start();
        registry.add("virtual.k8s-url", () -> "http://127.0.0.1:" + port);
    }

    /**
     * Stops the server once every test in the class has run.
     */
    @AfterAll
    static void stop() {
        apiServer.stop();
    }

    @Test
    void deployAndExpose() throws Exception {
        // The list must be empty at first, which holds because the server is created fresh for
        // this class.
        assertEquals(0, get("/k8s/test/v1/getPodList").path("items").size());
        assertTrue(post("/k8s/test/v1/applyDeployment", "").path("state").asBoolean());
        JsonNode pods = get("/k8s/test/v1/getPodList").path("items");
        assertEquals(2, pods.size());
        assertEquals("demo-nginx", pods.get(0).path("metadata").path("labels").path("app").asText());
        assertTrue(post("/k8s/test/v1/createService", "").path("state").asBoolean());

        // A second create meets the existing Deployment, so the result fails and carries the
        // server's AlreadyExists body.
        JsonNode again = post("/k8s/test/v1/applyDeployment", "");
        assertFalse(again.path("state").asBoolean());
        assertTrue(again.path("message").asText().contains("AlreadyExists"));
        assertTrue(post("/k8s/test/v1/createService", "").path("message").asText().contains("AlreadyExists"));
    }
}
