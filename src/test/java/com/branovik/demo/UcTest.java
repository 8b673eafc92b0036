/*
 * Exercises the user-centre endpoints. Each of the four queries pages through three records. Each
 * push endpoint answers a fixed success message and prints the pushed record as JSON. ssoAuth maps
 * a known code to its user and rejects an unknown one with BadCredentialsException.
 */
package com.branovik.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.security.authentication.BadCredentialsException;

@ExtendWith(OutputCaptureExtension.class)
class UcTest extends JobTest {

    private static final String UC = "/uc/test/v1/";

    @Test
    void queriesAnswerTheirRecordsPageByPage() throws Exception {
        // With three records and a page size of 2, page 1 holds two rows and page 2 holds the one
        // left, for each query alike.
        for (String query : new String[] {"usersQuery", "orgsQuery", "jobsQuery", "postsQuery"}) {
            JsonNode first = post(UC + query, "{'page':1,'pageSize':2}").path("value");
            JsonNode second = post(UC + query, "{'page':2,'pageSize':2}").path("value");
            assertEquals(3, first.path("total").asInt(), query);
            assertEquals(2, first.path("rows").size(), query);
            assertEquals(1, second.path("rows").size(), query);
        }
        // The user alone on page 2, the third in order, must be 王五.
        assertEquals("王五", post(UC + "usersQuery", "{'page':2,'pageSize':2}").path("value").path("rows").get(0).path("fullname").asText());
    }

    @Test
    void pushesPrintTheRecord(CapturedOutput output) throws Exception {
        // Each pair is an endpoint name and the body pushed to it.
        String[][] pushes = {{"userPush", "{'id':'u9','account':'zhaoliu'}"}, {"orgPush", "{'id':'o9','name':'财务部'}"},
                {"jobPush", "{'id':'j9','name':'会计'}"}, {"postPush", "{'id':'p9','name':'出纳','orgId':'o9'}"}};
        for (String[] push : pushes) {
            assertEquals("数据处理成功", post(UC + push[0], push[1]).path("message").asText());
        }
        assertTrue(output.getOut().contains("\"id\":\"u9\",\"account\":\"zhaoliu\""));
        // The post record is printed with every property in order, including code, which was not
        // sent and appears as null.
        assertTrue(output.getOut().contains("\"id\":\"p9\",\"code\":null,\"name\":\"出纳\",\"orgId\":\"o9\""));
    }

    @Test
    void ssoAuthAnswersTheUserAndRefusesAnUnknownCode() throws Exception {
        JsonNode user = get(UC + "ssoAuth?code=lisi&service=demo");
        assertEquals("u2", user.path("userId").asText());
        assertEquals("李四", user.path("fullname").asText());
        // The exception is not turned into a response, so MockMvc's perform rethrows it wrapped,
        // and the original is the cause.
        Exception refused = assertThrows(Exception.class, () -> get(UC + "ssoAuth?code=nobody&service=demo"));
        assertInstanceOf(BadCredentialsException.class, refused.getCause());
    }
}
