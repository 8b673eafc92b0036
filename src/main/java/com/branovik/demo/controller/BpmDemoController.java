/*
 * Exposes a test REST API under /bpm/test/v1/ for process runtime operations. Each handler
 * forwards its arguments to the method of the same purpose on the injected EipRuntimeSdkService
 * and returns that call's CommonResult unchanged. The handlers keep no state. Their only work is
 * turning optional request parameters into plain values: empty strings for getBpmImage, false for
 * the opinion-history flags, and null in every other case. The POST handlers that start, end,
 * revoke or complete flows carry AvoidRepeatableCommit, and each handler has an OpenApi
 * description, some of them with provide = true.
 */
package com.branovik.demo.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.AvoidRepeatableCommit;
import com.branovik.base.annotation.OpenApi;
import com.branovik.demo.constants.DemoApiGroupConsts;
import com.branovik.entity.AssignParamObject;
import com.branovik.entity.CommonResult;
import com.branovik.entity.query.QueryFilter;
import com.branovik.sdk.feign.service.EipRuntimeSdkService;
import com.branovik.vo.BpmProcessInstanceVo;
import com.branovik.vo.CopyToParamVo;
import com.branovik.vo.DoEndParamObjectVo;
import com.branovik.vo.DoNextParamObjectVo;
import com.branovik.vo.PageList;
import com.branovik.vo.RevokeParamObjectVo;
import com.branovik.vo.StartFlowParamObjectVo;
import com.branovik.vo.StartResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/bpm/test/v1/")
@ApiGroup(group = {DemoApiGroupConsts.GROUP_DEMO})
@Api(tags = "测试流程中心接口")
public class BpmDemoController {

    // Spring resolves @Resource by field name first and then by type. Every handler calls through
    // this field, and none of them checks it for null.
    @Resource
    EipRuntimeSdkService eipRuntimeSdkService;

    /**
     * 客户端启动流程
     */
    @RequestMapping(value = "start", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "客户端启动流程", httpMethod = "POST", notes = "客户端启动流程")
    @OpenApi(description = "客户端启动流程", provide = true)
    @AvoidRepeatableCommit
    public CommonResult<StartResult> start(@ApiParam(name = "startFlowParamObjectVo", value = "流程启动参数", required = true) @RequestBody StartFlowParamObjectVo startFlowParamObjectVo) throws Exception {
        // The start parameters are passed whole, with no local checks, and the service's start
        // result is returned exactly as received.
        return eipRuntimeSdkService.start(startFlowParamObjectVo);
    }

    /**
     * 通过实例id获取任务列表
     */
    @RequestMapping(value = "getTasksByInstId", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "通过实例id获取任务列表", httpMethod = "GET", notes = "通过实例id获取任务列表")
    @OpenApi(description = "通过实例id获取任务列表", provide = true)
    public CommonResult getTasksByInstId(@ApiParam(name = "instId", value = "实例id", required = true) @RequestParam("instId") String instId) throws Exception {
        // The raw CommonResult return type means the element type of the task list is not checked
        // at compile time here.
        return eipRuntimeSdkService.getTasksByInstId(instId);
    }

    /**
     * 获取流程图
     */
    @RequestMapping(value = "getBpmImage", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取流程图", httpMethod = "GET", notes = "获取流程图")
    @OpenApi(description = "获取流程图", provide = true)
    public CommonResult<String> getBpmImage(@ApiParam(name = "defId", value = "流程定义id") @RequestParam Optional<String> defId,
                                            @ApiParam(name = "bpmnInstId", value = "bpmnInstId") @RequestParam Optional<String> bpmnInstId,
                                            @ApiParam(name = "taskId", value = "taskId") @RequestParam Optional<String> taskId,
                                            @ApiParam(name = "proInstId", value = "proInstId") @RequestParam Optional<String> proInstId) throws Exception {
        // A missing id becomes an empty string here, not null. For example, a call with only
        // taskId=t1 passes ("", "", "t1", ""), and the service then decides which id selects the
        // diagram.
        return eipRuntimeSdkService.getBpmImage(defId.orElse(""), bpmnInstId.orElse(""), taskId.orElse(""), proInstId.orElse(""));
    }

    /**
     * 流程审批历史（页面数据）
     */
    @RequestMapping(value = "instanceFlowOpinions", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "流程审批历史（页面数据）", httpMethod = "GET", notes = "流程审批历史")
    @OpenApi(description = "流程审批历史（页面数据）", provide = true)
    public CommonResult opinionHistory(@ApiParam(name = "instId", value = "流程实例id", required = true) @RequestParam Optional<String> instId,
                                       @ApiParam(name = "taskId", value = "任务id", required = false) @RequestParam Optional<String> taskId,
                                       @ApiParam(name = "isCommu", value = "是否包含沟通", required = false) @RequestParam Optional<Boolean> isCommu,
                                       @ApiParam(name = "isRelFlow", value = "是否相关流程", required = false) @RequestParam Optional<Boolean> isRelFlow,
                                       @ApiParam(name = "isRequest", value = "是否在我的请求处调用", required = false) @RequestParam Optional<Boolean> isRequest) throws Exception {
        // instId is marked required only in the Swagger docs, and Spring treats an Optional
        // parameter as not required. A call with only ?instId=i1 therefore forwards (i1, null,
        // false, false, false).
        return eipRuntimeSdkService.instanceFlowOpinions(instId.orElse(null), taskId.orElse(null), isCommu.orElse(false), isRelFlow.orElse(false), isRequest.orElse(false));
    }

    /**
     * 人工终止流程
     */
    @RequestMapping(value = "doEndProcess", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "人工终止流程", httpMethod = "POST", notes = "人工终止流程")
    @AvoidRepeatableCommit
    @OpenApi(description = "人工终止流程", provide = true)
    public CommonResult<String> doEndProcess(@ApiParam(name = "doEndParamObject", value = "流程终止对象") @RequestBody DoEndParamObjectVo doEndParamObjectVo) throws Exception {
        // By @RequestBody's default a body is required, so a request without one fails binding
        // before this line runs.
        return eipRuntimeSdkService.doEndProcess(doEndParamObjectVo);
    }

    /**
     * 根据实例id获取实例对象
     */
    @RequestMapping(value = "getInstanceByInstId", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据实例id获取实例对象", notes = "根据实例id获取实例对象", httpMethod = "GET")
    @OpenApi(description = "根据实例id获取实例对象")
    public CommonResult<BpmProcessInstanceVo> getInstanceByInstId(@ApiParam(name = "instId", value = "实例id", required = true) @RequestParam("instId") String instId) throws Exception {
        // instId is a required query parameter, so a request that omits it is rejected during
        // binding and never reaches the service.
        return eipRuntimeSdkService.getInstanceByInstId(instId);
    }

    /**
     * 根据实例id撤回流程（撤销）
     */
    @RequestMapping(value = "revokeInstance", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据实例id撤回流程（撤销）", httpMethod = "POST", notes = "根据实例id撤回流程（撤销）")
    @AvoidRepeatableCommit
    @OpenApi(description = "根据实例id撤回流程（撤销）", provide = true)
    public CommonResult<String> revokeInstance(@ApiParam(required = true, name = "revokeParamObject", value = "流程撤销对象") @RequestBody RevokeParamObjectVo revokeParamObjectVo) throws Exception {
        // The whole revoke object is forwarded, and the service picks the instance to revoke from
        // its contents.
        return eipRuntimeSdkService.revokeInstance(revokeParamObjectVo);
    }

    /**
     * 任务转办
     */
    @RequestMapping(value = "delegate", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "任务转办", httpMethod = "POST", notes = "任务转办")
    @OpenApi(description = "任务转办")
    public CommonResult<String> delegate(@ApiParam(required = true, name = "assignParamObject", value = "任务转办参数") @RequestBody AssignParamObject assignParamObject, @ApiParam(name = "leaderId", value = "领导id", required = false) @RequestParam(required = false) Optional<String> leaderId) throws Exception {
        // leaderId is optional, and when it is absent null is forwarded next to the assignment
        // object.
        return eipRuntimeSdkService.delegate(assignParamObject, leaderId.orElse(null));
    }

    /**
     * 获取任务的详情
     */
    @RequestMapping(value = "taskDetailBo", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取任务的详情", httpMethod = "GET", notes = "获取任务的详情")
    @OpenApi(description = "获取任务的详情")
    public CommonResult<String> taskDetailBo(
            @ApiParam(name = "taskId", value = "任务id", required = true) @RequestParam String taskId,
            @ApiParam(name = "reqParams", value = "请求参数", required = true) @RequestParam String reqParams,
            @ApiParam(name = "leaderId", value = "代为处理的领导id", required = false) @RequestParam(required = false) Optional<String> leaderId) throws Exception {
        // taskId and reqParams are plain required strings. Only leaderId may be missing, in which
        // case null is passed as the third argument.
        return eipRuntimeSdkService.taskDetailBo(taskId, reqParams, leaderId.orElse(null));
    }

    /**
     * 处理任务
     */
    @RequestMapping(value = "complete", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "处理任务", httpMethod = "POST", notes = "处理任务")
    @AvoidRepeatableCommit
    @OpenApi(description = "处理任务", provide = true)
    public CommonResult<String> complete(@ApiParam(name = "doNextParamObject", value = "流转参数对象", required = true) @RequestBody DoNextParamObjectVo doNextParamObjectVo) throws Exception {
        // The whole flow-transition object goes to the service, and its result is returned as is.
        return eipRuntimeSdkService.complete(doNextParamObjectVo);
    }

    /**
     * 抄送转发
     */
    @RequestMapping(value = "transToMore", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "抄送转发", httpMethod = "POST", notes = "抄送转发")
    @OpenApi(description = "抄送转发")
    public CommonResult<String> transToMore(@ApiParam(required = true, name = "copyToParam", value = "抄送转发参数对象") @RequestBody CopyToParamVo copyToParam) throws Exception {
        // The copy-forward parameters are forwarded whole, with no handling here.
        return eipRuntimeSdkService.transToMore(copyToParam);
    }

    /**
     * 查询流程实例列表
     */
    @RequestMapping(value = "getInstDetailList", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "查询流程实例列表", httpMethod = "POST", notes = "查询流程实例列表")
    @OpenApi(description = "查询流程实例列表")
    public CommonResult<PageList> getInstDetailList(@ApiParam(required = true, name = "queryFilter", value = "查询参数对象") @RequestBody QueryFilter queryFilter, @ApiParam(required = true, name = "defId", value = "流程定义id") @RequestParam Optional<String> defId) throws Exception {
        // defId is documented as required but declared Optional, so a missing defId reaches the
        // service as null together with the query filter.
        return eipRuntimeSdkService.getInstDetailList(queryFilter, defId.orElse(null));
    }

    /**
     * 根据流程实例ID终止流程
     */
    @RequestMapping(value = "doEndProcessById", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据流程实例ID终止流程", httpMethod = "GET", notes = "根据流程实例ID终止流程")
    @OpenApi(description = "根据流程实例ID终止流程", provide = true)
    public CommonResult<String> doEndProcessById(@ApiParam(name = "id", required = true, value = "流程实例id") @RequestParam String id, @ApiParam(name = "reason", required = false, value = "终止原因") @RequestParam Optional<String> reason) throws Exception {
        // Ends the instance named by the id query parameter. A missing reason is forwarded as
        // null, so ?id=x1 becomes (x1, null).
        return eipRuntimeSdkService.doEndProcessById(id, reason.orElse(null));
    }

    /**
     * 获取流程实例的表单和数据
     */
    @RequestMapping(value = "getInstFormAndBO", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "获取流程实例的表单和数据", notes = "获取流程实例的表单和数据", httpMethod = "GET")
    @OpenApi(description = "获取流程实例的表单和数据", provide = true)
    public CommonResult<String> getInstFormAndBO(@ApiParam(name = "proInstId", value = "流程实例id") @RequestParam Optional<String> proInstId,
                                                 @ApiParam(name = "nodeId", value = "任务节点id") @RequestParam Optional<String> nodeId) throws Exception {
        // Either id may be absent and is then passed as null. For example, ?proInstId=p1 forwards
        // (p1, null).
        return eipRuntimeSdkService.getInstFormAndBO(proInstId.orElse(null), nodeId.orElse(null));
    }

}
