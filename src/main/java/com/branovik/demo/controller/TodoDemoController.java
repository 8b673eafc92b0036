package com.branovik.demo.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.OpenApi;
import com.branovik.entity.CommonResult;
import com.branovik.sdk.feign.service.EipTodoSdkService;
import com.branovik.vo.CopyDoneVo;
import com.branovik.vo.CopyVo;
import com.branovik.vo.DeleteTaskVo;
import com.branovik.vo.FlowInstanceVo;
import com.branovik.vo.LockOrUnLockVo;
import com.branovik.vo.PageList;
import com.branovik.vo.TaskDoneVo;
import com.branovik.vo.TaskVo;
import com.branovik.vo.TodoQueryVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/todo/test/v1/")
@ApiGroup(group = "group_demo")
@Api(tags = "测试待办中心接口")
public class TodoDemoController {

    /**
     * Injected by resource lookup. Each endpoint does nothing but call this service, so no checks
     * on the input are made in this class.
     */
    @Resource
    EipTodoSdkService eipTodoSdkService;

    /**
     * 发起流程
     *
     * @param flowInstanceVo
     * @return
     */
    @RequestMapping(value = "/startFlow", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "发起流程", provide = true)
    @ApiOperation(value = "发起流程", httpMethod = "POST", notes = "发起流程")
    public CommonResult startFlow(
        @ApiParam(name = "flowInstanceVo", value = "参数对象", required = true)
        @RequestBody FlowInstanceVo flowInstanceVo) throws Exception {
        // The raw CommonResult return type leaves the payload untyped for callers; they get
        // whatever the service puts in it.
        return eipTodoSdkService.startFlow(flowInstanceVo);
    }

    /**
     * 更新流程
     *
     * @param flowInstanceVo
     * @return
     */
    @RequestMapping(value = "/updateFlow", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "更新流程", provide = true)
    @ApiOperation(value = "更新流程", httpMethod = "POST", notes = "更新流程")
    public CommonResult updateFlow(
        @ApiParam(name = "flowInstanceVo", value = "参数对象", required = true)
        @RequestBody FlowInstanceVo flowInstanceVo) throws Exception {
        // Takes the same FlowInstanceVo type as startFlow; only the service operation called
        // differs.
        return eipTodoSdkService.updateFlow(flowInstanceVo);
    }

    /**
     * 删除待办
     *
     * @param deleteTaskVo
     * @return
     */
    @RequestMapping(value = "/deleteTask", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "删除待办", provide = true)
    @ApiOperation(value = "删除待办", httpMethod = "POST", notes = "删除待办")
    public CommonResult deleteTask(
            @ApiParam(name = "vo", value = "参数", required = true)
            @RequestBody DeleteTaskVo deleteTaskVo) throws Exception {
        // The DeleteTaskVo body is passed through untouched, so the service alone decides which
        // tasks it matches.
        return eipTodoSdkService.deleteTask(deleteTaskVo);
    }

    /**
     * 待办转已办
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/taskToDone", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "待办转已办", provide = true)
    @ApiOperation(value = "待办转已办", httpMethod = "POST", notes = "待办转已办")
    public CommonResult taskToDone(
            @ApiParam(name = "filter", value = "查询参数", required = true)
            @RequestBody TaskDoneVo vo) throws Exception {
        // TaskDoneVo is also the element type of taskDoneQuery pages, so a record sent here has
        // the same shape as the done records read back there.
        return eipTodoSdkService.taskToDone(vo);
    }

    /**
     * 新增抄送
     *
     * @param copyVo
     * @return
     */
    @RequestMapping(value = "/addCopy", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "新增抄送", provide = true)
    @ApiOperation(value = "新增抄送", httpMethod = "POST", notes = "新增抄送")
    public CommonResult addCopy(
            @ApiParam(name = "copyVo", value = "查询参数", required = true)
            @RequestBody CopyVo copyVo) throws Exception {
        // CopyVo is likewise the element type of copyQuery pages, so an added copy matches the
        // records that query returns.
        return eipTodoSdkService.addCopy(copyVo);
    }

    /**
     * 处理抄送
     *
     * @param vo
     * @return
     */
    @RequestMapping(value = "/doneCopy", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "处理抄送", provide = true)
    @ApiOperation(value = "处理抄送", httpMethod = "POST", notes = "处理抄送")
    public CommonResult doneCopy(
            @ApiParam(name = "vo", value = "请求对象", required = true)
            @RequestBody CopyDoneVo vo) throws Exception {
        // The CopyDoneVo body goes to the service as is, and its raw CommonResult is returned
        // unchanged.
        return eipTodoSdkService.doneCopy(vo);
    }

    /**
     * 新增任务(非审批类型)
     *
     * @param taskVo
     * @return
     */
    @RequestMapping(value = "/addTask", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "新增任务(非审批类型))", provide = true)
    @ApiOperation(value = "新增任务(非审批类型)", httpMethod = "POST", notes = "新增任务(非审批类型)")
    public CommonResult addTask(
            @ApiParam(name = "taskVo", value = "参数", required = true)
            @RequestBody TaskVo taskVo) throws Exception {
        // TaskVo is also the element type of taskQuery pages, so a task added here has the same
        // shape as the tasks returned there.
        return eipTodoSdkService.addTask(taskVo);
    }

    /**
     * 待办是否存在
     *
     * @param instanceId
     * @param taskId
     * @return
     */
    @RequestMapping(value = "/task/exist", method = RequestMethod.GET, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "待办是否存在", provide = true)
    @ApiOperation(value = "待办是否存在", httpMethod = "GET", notes = "待办是否存在")
    public CommonResult<Boolean> exist(
            @ApiParam(name = "instanceId", value = "参数", required = true)
            @RequestParam String instanceId,
            @ApiParam(name = "taskId", value = "参数", required = true)
            @RequestParam String taskId) throws Exception {
        // Both parameters are required by default, so a request missing either one gets an error
        // from Spring before this call. The result wraps a Boolean.
        return eipTodoSdkService.exist(instanceId, taskId);
    }

    /**
     * 我发起的流程
     *
     * @param instanceVo
     * @return
     */
    @RequestMapping(value = "/instanceQuery", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "我发起的流程", provide = true)
    @ApiOperation(value = "我发起的流程", httpMethod = "POST", notes = "我发起的流程")
    public CommonResult<PageList<FlowInstanceVo>> instanceQuery(
            @ApiParam(name = "instanceId", value = "参数", required = true)
            @RequestBody TodoQueryVo instanceVo) throws Exception {
        return eipTodoSdkService.instanceQuery(instanceVo);
    }

    /**
     * 待办查询
     *
     * @param todoQueryVo
     * @return
     */
    @RequestMapping(value = "/taskQuery", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "待办查询接口", provide = true)
    @ApiOperation(value = "待办查询接口", httpMethod = "POST", notes = "待办查询接口")
    public CommonResult<PageList<TaskVo>> taskQuery(
            @ApiParam(name = "instanceId", value = "参数", required = true)
            @RequestBody TodoQueryVo todoQueryVo) throws Exception {
        return eipTodoSdkService.taskQuery(todoQueryVo);
    }

    /**
     * 已办查询
     *
     * @param todoQueryVo
     * @return
     */
    @RequestMapping(value = "/taskDoneQuery", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "已办查询接口", provide = true)
    @ApiOperation(value = "已办查询接口", httpMethod = "POST", notes = "已办查询接口")
    public CommonResult<PageList<TaskDoneVo>> taskDoneQuery(
            @ApiParam(name = "instanceId", value = "参数", required = true)
            @RequestBody TodoQueryVo todoQueryVo) throws Exception {
        // Same query input again, and the result is a page of completed tasks as TaskDoneVo.
        return eipTodoSdkService.taskDoneQuery(todoQueryVo);
    }

    /**
     * 锁定或解锁任务
     *
     * @param vo
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/task/lockOrUnLockTask", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "锁定或解锁任务", provide = true)
    @ApiOperation(value = "锁定或解锁任务", httpMethod = "GET", notes = "锁定或解锁任务")
    public CommonResult<String> lockOrUnLockTask(
            @ApiParam(name = "instanceId", value = "参数", required = true)
            @RequestBody LockOrUnLockVo vo
    ) throws Exception {

        // One LockOrUnLockVo body serves both locking and unlocking, and it is forwarded
        // unchanged. The result carries a String.
        return eipTodoSdkService.lockOrUnLockTask(vo);
    }

    /**
     * 传阅查询接口
     *
     * @param todoQueryVo
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/copyQuery", method = RequestMethod.POST, produces = {"application/json; charset=utf-8"})
    @OpenApi(description = "传阅查询接口", provide = true)
    @ApiOperation(value = "传阅查询接口", httpMethod = "POST", notes = "传阅查询接口")
    public CommonResult<PageList<CopyVo>> copyQuery(
            @ApiParam(name = "todoQueryVo", value = "参数", required = true)
            @RequestBody TodoQueryVo todoQueryVo
    ) throws Exception {
        return eipTodoSdkService.copyQuery(todoQueryVo);
    }
}
