/*
 * Base class for the endpoint tests. It boots the whole Spring application and sends each request
 * through MockMvc. The test fails unless the status is 200, and the response body is parsed into a
 * Jackson tree that subclasses inspect with path().
 */
package com.branovik.demo;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * 通过 MockMvc 调用整个服务（MariaDB 与各替身）；请求体里的单引号当作双引号
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class JobTest {

    @Autowired
    protected MockMvc mvc;

    protected JsonNode get(String url) throws Exception {
        return call(MockMvcRequestBuilders.get(url));
    }

    protected JsonNode post(String url, String json) throws Exception {
        // Every single quote becomes a double quote, so test bodies need no escaping. A literal
        // apostrophe can only survive as part of a \' sequence, which turns into \".
        return call(MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"')));
    }

    private JsonNode call(RequestBuilder request) throws Exception {
        // Decoding explicitly as UTF-8 keeps the Chinese messages intact. Without a charset, the
        // mock response falls back to its own encoding, which is ISO-8859-1 when none is set.
        String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return new ObjectMapper().readTree(body);
    }
}
