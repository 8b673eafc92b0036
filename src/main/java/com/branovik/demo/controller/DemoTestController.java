/*
 * Exposes DemoTest records over HTTP under /demoTest/v1/. One GET reads a record by id, and one
 * POST inserts or updates a record. Both delegate to the baseService field inherited from
 * BaseController, which is typed by the DemoTestManager parameter, and both wrap the outcome in a
 * successful CommonResult.
 */
package com.branovik.demo.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.demo.manager.DemoTestManager;
import com.branovik.demo.model.DemoTest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/demoTest/v1/")
@ApiGroup(group = "group_demo")
@Api(tags = "业务示例2")
public class DemoTestController extends BaseController<DemoTestManager, DemoTest> {

    /**
     * 根据id获取示例演示数据详情
     *
     * @param id
     * @return
     * @throws Exception
     */
    @GetMapping("/getDetail")
    @ApiOperation(value = "根据id获取示例演示数据详情", httpMethod = "GET", notes = "根据id获取示例演示数据详情")
    public CommonResult<DemoTest> getDetail(@ApiParam(name = "id", value = "业务对象主键", required = true) @RequestParam(required = true) String id) throws Exception {
        // The value from baseService.getDetail goes unchanged into the result. The id is required,
        // so Spring rejects a request without it before this method runs.
        return CommonResult.ok().value(baseService.getDetail(id));
    }

    /**
     * 新增，更新测试数据
     *
     * @param demoTest
     * @return
     * @throws Exception
     */
    @PostMapping("/save")
    @ApiOperation(value = "新增,更新示例演示数据", httpMethod = "POST", notes = "新增,更新示例演示数据")
    public CommonResult<String> save(@ApiParam(name = "DemoTest", value = "示例演示对象", required = true) @RequestBody DemoTest demoTest) throws Exception {
        // The message is chosen from the id as the caller sent it, before createOrUpdate runs. For
        // example, a body with no id or an empty id gets the add message, and a body with an id
        // gets the update message.
        String msg = StringUtil.isEmpty(demoTest.getId()) ? "添加示例演示成功" : "更新示例演示成功";
        baseService.createOrUpdate(demoTest);
        // Only the message is returned, not the saved record. If createOrUpdate throws, this line
        // is skipped and the exception leaves the method.
        return CommonResult.ok().message(msg);
    }
}
