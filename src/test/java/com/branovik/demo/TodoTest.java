/*
 * Walks the to-do endpoints through one flow instance in order. It starts the flow, adds two tasks
 * for different owners and checks that they exist. It then queries and locks the first user's task
 * and completes it, so it moves from to-do to done, and deletes the other task. Finally it adds
 * and handles a copy and ends the flow. Because later steps read the state left by earlier ones,
 * the order matters.
 */
package com.branovik.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class TodoTest extends JobTest {

    private static final String TODO = "/todo/test/v1/";

    @Test
    void todoCentre() throws Exception {
        // A random instance id, with user ids derived from it, keeps each query limited to data
        // from this run.
        String inst = UUID.randomUUID().toString();
        String first = "u-" + inst;
        // The task prefix is left unclosed so each call can append its own fields and the closing
        // brace.
        String task = "{'instanceId':'" + inst + "','taskId':'t1'";
        post(TODO + "startFlow", "{'instanceId':'" + inst + "','subject':'请假','startUserId':'" + first + "'}");
        post(TODO + "addTask", task + ",'subject':'请假','ownerId':'" + first + "'}");
        // t2 belongs to another owner, so the first user's to-do query returns only t1.
        post(TODO + "addTask", "{'instanceId':'" + inst + "','taskId':'t2','subject':'请假','ownerId':'other-" + inst + "'}");
        assertTrue(get(TODO + "task/exist?instanceId=" + inst + "&taskId=t1").path("value").asBoolean());
        assertFalse(get(TODO + "task/exist?instanceId=" + inst + "&taskId=made-up").path("value").asBoolean());

        String query = "{'userId':'" + first + "'}";
        JsonNode todo = post(TODO + "taskQuery", query).path("value").path("rows");
        assertEquals(1, todo.size());
        assertEquals("t1", todo.get(0).path("taskId").asText());
        // lock set to true must appear as locked on the queried row.
        post(TODO + "task/lockOrUnLockTask", task + ",'lock':true}");
        assertTrue(post(TODO + "taskQuery", query).path("value").path("rows").get(0).path("locked").asBoolean());

        assertTrue(post(TODO + "taskToDone", task + ",'opinion':'同意'}").path("state").asBoolean());
        // After taskToDone, t1 leaves the to-do list, whose total drops to 0, and appears in the
        // done list.
        assertEquals(0, post(TODO + "taskQuery", query).path("value").path("total").asInt());
        assertEquals("t1", post(TODO + "taskDoneQuery", query).path("value").path("rows").get(0).path("taskId").asText());
        assertTrue(post(TODO + "deleteTask", "{'instanceId':'" + inst + "','taskId':'t2'}").path("state").asBoolean());
        assertFalse(get(TODO + "task/exist?instanceId=" + inst + "&taskId=t2").path("value").asBoolean());
        // Deleting t2 a second time finds nothing and gives state false.
        assertFalse(post(TODO + "deleteTask", "{'instanceId':'" + inst + "','taskId':'t2'}").path("state").asBoolean());

        // addCopy returns the new copy's id, which doneCopy needs.
        String copyId = post(TODO + "addCopy", "{'instanceId':'" + inst + "','subject':'请假','userId':'" + first + "'}").path("value").asText();
        assertFalse(post(TODO + "copyQuery", query).path("value").path("rows").get(0).path("handled").asBoolean());
        post(TODO + "doneCopy", "{'copyId':'" + copyId + "'}");
        assertTrue(post(TODO + "copyQuery", query).path("value").path("rows").get(0).path("handled").asBoolean());

        post(TODO + "updateFlow", "{'instanceId':'" + inst + "','status':'end'}");
        // The status set by updateFlow must show up in the first user's instance query.
        assertEquals("end", post(TODO + "instanceQuery", query).path("value").path("rows").get(0).path("status").asText());
    }
}
