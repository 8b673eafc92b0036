/*
 * Sends one inner message to two receivers and checks what the send step prints to standard
 * output. The reader then marks it read and handled, and queries for both receivers show the flags
 * are kept per receiver: the other receiver's copy stays unread and unhandled. An unknown message
 * id is refused with state false.
 */
package com.branovik.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class MsgTest extends JobTest {

    private static final String MSG = "/msg/test/v1/";

    @Test
    void sendQueryReadAndHandle(CapturedOutput output) throws Exception {
        // Random receiver ids mean each receiver's query returns only this message, so get(0) is
        // it.
        String reader = "r-" + UUID.randomUUID();
        String other = "o-" + UUID.randomUUID();
        JsonNode sent = post(MSG + "sendMsg", "{'subject':'通知','content':'开会','senderId':'u1','receivers':['" + reader + "','" + other + "']}");
        assertTrue(sent.path("state").asBoolean());
        // OutputCaptureExtension collects standard output. The send must print a JSON notice whose
        // key is bpmTaskNotice and whose variables include subject with its description.
        assertTrue(output.getOut().contains("\"key\":\"bpmTaskNotice\""));
        assertTrue(output.getOut().contains("{\"name\":\"subject\",\"desc\":\"流程标题\"}"));

        // A successful send returns the new message id as value.
        String msgId = sent.path("value").asText();
        assertTrue(get(MSG + "msgRead?msgId=" + msgId + "&userId=" + reader).path("state").asBoolean());
        assertTrue(get(MSG + "msgHandled?msgId=" + msgId + "&userId=" + reader).path("state").asBoolean());
        JsonNode mine = post(MSG + "innerMsgQuery", "{'userId':'" + reader + "'}").path("value").get(0);
        JsonNode theirs = post(MSG + "innerMsgQuery", "{'userId':'" + other + "'}").path("value").get(0);
        assertEquals("通知", theirs.path("subject").asText());
        // Both flags are set for the reader, who made both calls.
        assertTrue(mine.path("read").asBoolean() && mine.path("handled").asBoolean());
        assertFalse(theirs.path("read").asBoolean() || theirs.path("handled").asBoolean());
        // An unknown message id gives state false rather than an HTTP error.
        assertFalse(get(MSG + "msgRead?msgId=no-such-id&userId=" + reader).path("state").asBoolean());
    }
}
