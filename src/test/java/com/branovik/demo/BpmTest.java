/*
 * Drives the process endpoints through one scenario. Two instances of one definition are started;
 * the first is completed and the second is delegated, copied and ended. The test then checks the
 * stored form data, the statuses, the opinion lists and the list for the definition. The second
 * test checks that an identical complete request, sent twice in a row, is refused the second time.
 */
package com.branovik.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class BpmTest extends JobTest {

    private static final String BPM = "/bpm/test/v1/";

    @Test
    void processRuntime() throws Exception {
        // A fresh definition id makes the detail list below contain only the two instances started
        // here.
        String defId = UUID.randomUUID().toString();
        String first = start(defId, "{'amount':1}");
        String second = start(defId, "{'amount':2}");
        // The form data comes back as the JSON text it was stored as, so it is compared as a
        // string.
        assertEquals("{\"amount\":2}", get(BPM + "getInstFormAndBO?proInstId=" + second).path("value").asText());

        assertTrue(post(BPM + "complete", "{'taskId':'" + taskOf(first).path("id").asText() + "','opinion':'同意'}").path("state").asBoolean());
        assertEquals("completed", get(BPM + "getInstanceByInstId?instId=" + first).path("value").path("status").asText());
        // The opinions are read in recorded order; the completion's opinion is expected at index
        // 1, after one earlier entry.
        assertEquals("同意", get(BPM + "instanceFlowOpinions?instId=" + first).path("value").get(1).path("opinion").asText());

        // After delegation, re-reading the instance's first task must show u2 as its assignee.
        post(BPM + "delegate", "{'taskId':'" + taskOf(second).path("id").asText() + "','userId':'u2'}");
        assertEquals("u2", taskOf(second).path("assignee").asText());
        assertTrue(post(BPM + "transToMore", "{'instanceId':'" + second + "','userIds':['u3']}").path("state").asBoolean());
        assertTrue(get(BPM + "doEndProcessById?id=" + second + "&reason=不再需要").path("state").asBoolean());
        JsonNode opinions = get(BPM + "instanceFlowOpinions?instId=" + second).path("value");
        // The copy made by transToMore is recorded with action copyTo, and the end reason follows
        // it at index 3.
        assertEquals("copyTo", opinions.get(2).path("action").asText());
        assertEquals("不再需要", opinions.get(3).path("opinion").asText());

        JsonNode list = post(BPM + "getInstDetailList?defId=" + defId, "{}").path("value");
        assertEquals(2, list.path("total").asInt());
        assertEquals("completed", list.path("rows").get(0).path("status").asText());
        assertEquals("ended", list.path("rows").get(1).path("status").asText());
        // An unknown id gives state false in an HTTP 200 body, not an HTTP error, which the helper
        // in JobTest would fail on.
        assertFalse(get(BPM + "getInstanceByInstId?instId=no-such-id").path("state").asBoolean());
    }

    @Test
    void sameCompleteTwiceInARowIsRefused() throws Exception {
        // Both requests carry the same body for the same task, so the repeat-commit check sees
        // identical arguments.
        String body = "{'taskId':'" + taskOf(start(UUID.randomUUID().toString(), "{}")).path("id").asText() + "'}";
        assertTrue(post(BPM + "complete", body).path("state").asBoolean());
        JsonNode again = post(BPM + "complete", body);
        assertFalse(again.path("state").asBoolean());
        assertEquals("请勿重复提交", again.path("message").asText());
    }

    private String start(String defId, String data) throws Exception {
        // Single quotes inside data are escaped first. For example, {'amount':1} becomes
        // {\'amount\':1}, and JobTest's quote swap then yields {\"amount\":1}, a valid escaped
        // JSON string.
        String body = "{'defId':'" + defId + "','subject':'采购审批','startUserId':'u1','data':'" + data.replace("'", "\\'") + "'}";
        return post(BPM + "start", body).path("value").path("instId").asText();
    }

    private JsonNode taskOf(String instId) throws Exception {
        // Takes the first task listed for the instance. It assumes at least one exists, because
        // get(0) returns null on an empty list.
        return get(BPM + "getTasksByInstId?instId=" + instId).path("value").get(0);
    }
}
