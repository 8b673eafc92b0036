/*
 * Checks save, update and detail for the three record endpoints. Each run saves a record under a
 * random name and finds its id in the database by that name. It then saves again with that id and
 * a changed name, and checks the new name both in the database and through getDetail. A detail
 * request for an unknown id still succeeds, with a null value.
 */
package com.branovik.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RecordsTest extends JobTest {

    @Autowired
    JdbcTemplate jdbc;

    @Test
    void bizDemoSaveUpdateAndGet() throws Exception {
        // The column and the JSON field have the same name here. Only material_purchase differs:
        // column material_name, field materialName.
        saveUpdateGet("/bizDemo/v1/", "业务示例表", "biz_demo", "name", "name");
    }

    @Test
    void demoTestSaveUpdateAndGet() throws Exception {
        saveUpdateGet("/demoTest/v1/", "示例演示", "demo_test", "name", "name");
    }

    @Test
    void materialPurchaseSaveUpdateAndGet() throws Exception {
        saveUpdateGet("/materialPurchase/v1/", "物料采购表", "material_purchase", "material_name", "materialName");
    }

    @Test
    void unknownIdAnswersSuccessWithNoValue() throws Exception {
        JsonNode result = get("/materialPurchase/v1/getDetail?id=no-such-id");
        assertTrue(result.path("state").asBoolean());
        // Success with a null value, not a failed result, is expected when no row has the id.
        assertTrue(result.path("value").isNull());
    }

    private void saveUpdateGet(String base, String what, String table, String column, String field) throws Exception {
        // A random name identifies the inserted row, because only the save message is checked, not
        // the response value.
        String name = UUID.randomUUID().toString();
        // A body without an id must give the "添加…成功" message, i.e. an insert.
        assertEquals("添加" + what + "成功", post(base + "save", "{'" + field + "':'" + name + "'}").path("message").asText());
        // The table and column names come from the test methods and are joined into the SQL. The
        // name is bound as a parameter.
        String id = jdbc.queryForObject("SELECT id FROM " + table + " WHERE " + column + " = ?", String.class, name);

        String changed = name + "-2";
        // The same endpoint with an id present must update instead. For example, name "abc"
        // becomes "abc-2", and the row count by id stays one.
        JsonNode update = post(base + "save", "{'id':'" + id + "','" + field + "':'" + changed + "'}");
        assertEquals("更新" + what + "成功", update.path("message").asText());
        assertEquals(changed, jdbc.queryForObject("SELECT " + column + " FROM " + table + " WHERE id = ?", String.class, id));

        JsonNode detail = get(base + "getDetail?id=" + id);
        assertTrue(detail.path("state").asBoolean());
        assertEquals(id, detail.path("value").path("id").asText());
        // The JSON field name, not the column name, is read from the detail.
        assertEquals(changed, detail.path("value").path(field).asText());
    }
}
