/*
 * Serves the demo business table over REST under /bizDemo/v1/. It hands each call to the
 * BizDemoManager that BaseController holds as baseService and wraps the outcome in CommonResult:
 * getDetail returns one record looked up by id, and save stores a record and reports whether it
 * was added or updated.
 */
package com.branovik.demo.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.demo.constants.DemoApiGroupConsts;
import com.branovik.demo.manager.BizDemoManager;
import com.branovik.demo.model.BizDemo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：业务示例表 处理器
 * </pre>
 */

@RestController
@RequestMapping("/bizDemo/v1/")
@ApiGroup(group = {DemoApiGroupConsts.GROUP_DEMO})
@Api(tags="业务示例")
public class BizDemoController extends BaseController<BizDemoManager, BizDemo> {

   @GetMapping("/getDetail")
   @ApiOperation(value = "根据id获取业务示例表数据详情", httpMethod = "GET", notes = "根据id获取业务示例表数据详情")
   public CommonResult<BizDemo> getDetail(@ApiParam(name = "id", value = "业务对象主键", required = true)
                                    @RequestParam(required = true) String id) throws Exception {
       // The record returned by the manager is placed in the result as its value, so the client
       // receives the entity itself.
       return CommonResult.ok().value(baseService.getDetail(id));
   }

   @PostMapping("/save")
   @ApiOperation(value = "新增,更新业务示例表数据", httpMethod = "POST", notes = "新增,更新业务示例表数据")
   public CommonResult<String> save(@ApiParam(name = "BizDemo", value = "业务示例表对象", required = true)
                            @RequestBody BizDemo bizDemo) throws Exception {
       // The message is fixed before saving and depends only on the incoming id: a body with an
       // empty id gets the "added" text, and a body with an id gets the "updated" text.
       String msg = StringUtil.isEmpty(bizDemo.getId()) ? "添加业务示例表成功" : "更新业务示例表成功";
       // If createOrUpdate throws, the exception leaves the method and no success message is
       // built.
       baseService.createOrUpdate(bizDemo);

       return CommonResult.ok().message(msg);
   }

}
