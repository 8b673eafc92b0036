/*
 * Reads the springfox Swagger 2 document of the group_demo group. It checks the document title and
 * that one endpoint from each demo controller is listed.
 */
package com.branovik.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class ApiDocsTest extends JobTest {

    @Test
    void groupDemoListsTheDemoControllers() throws Exception {
        JsonNode docs = get("/v2/api-docs?group=group_demo");
        assertEquals("业务示例接口", docs.path("info").path("title").asText());
        for (String path : new String[] {"/bizDemo/v1/save", "/demoTest/v1/getDetail", "/materialPurchase/v1/save",
                "/bpm/test/v1/start", "/todo/test/v1/taskQuery", "/uc/test/v1/ssoAuth", "/msg/test/v1/sendMsg", "/k8s/test/v1/getPodList"}) {
            // Passing the path as the assertion message shows which controller's endpoint was
            // missing.
            assertTrue(docs.path("paths").has(path), path);
        }
    }
}
