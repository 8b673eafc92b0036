/*
 * Exposes MaterialPurchase records over HTTP under /materialPurchase/v1/. A GET fetches one record
 * by id, and a POST creates or updates a record. Both work through the baseService field that
 * BaseController provides for the MaterialPurchaseManager type argument, and both reply with a
 * successful CommonResult.
 */
package com.branovik.demo.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.util.StringUtil;
import com.branovik.demo.manager.MaterialPurchaseManager;
import com.branovik.demo.model.MaterialPurchase;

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
@RequestMapping("/materialPurchase/v1/")
@ApiGroup(group = "group_demo")
@Api(tags = "物料采购")
public class MaterialPurchaseController extends BaseController<MaterialPurchaseManager, MaterialPurchase> {

    /**
     * 根据id获取物料采购表数据详情
     *
     * @param id
     * @return
     * @throws Exception
     */
    @GetMapping("/getDetail")
    @ApiOperation(value = "根据id获取物料采购表数据详情", httpMethod = "GET", notes = "根据id获取物料采购表数据详情")
    public CommonResult<MaterialPurchase> getDetail(@ApiParam(name = "id", value = "业务对象主键", required = true) @RequestParam(required = true) String id) throws Exception {
        // Whatever baseService.getDetail returns is wrapped as the result value. The id parameter
        // is required, so a missing id is rejected by Spring before this call.
        return CommonResult.ok().value(baseService.getDetail(id));
    }

    /**
     * 新增，更新测试数据
     *
     * @param materialPurchase
     * @return
     * @throws Exception
     */
    @PostMapping("/save")
    @ApiOperation(value = "新增,更新物料采购表数据", httpMethod = "POST", notes = "新增,更新物料采购表数据")
    public CommonResult<String> save(@ApiParam(name = "MaterialPurchase", value = "物料采购表对象", required = true) @RequestBody MaterialPurchase materialPurchase) throws Exception {
        // The id as received picks the message before the save. For example, a null or empty id
        // yields the add-success text, and any other id yields the update-success text.
        String msg = StringUtil.isEmpty(materialPurchase.getId()) ? "添加物料采购表成功" : "更新物料采购表成功";
        baseService.createOrUpdate(materialPurchase);
        // The reply carries only the message, not the stored object. An exception from
        // createOrUpdate propagates instead of reaching this line.
        return CommonResult.ok().message(msg);
    }
}
