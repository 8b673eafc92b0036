// Stand-in for the platform's process-engine SDK client, which is not rebuilt here: process
// instances, their tasks and opinions are kept in memory, and every answer comes from earlier calls.
package com.branovik.sdk.feign.service;

import com.branovik.base.util.StringUtil;
import com.branovik.entity.AssignParamObject;
import com.branovik.entity.CommonResult;
import com.branovik.entity.query.QueryFilter;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.vo.BpmProcessInstanceVo;
import com.branovik.vo.CopyToParamVo;
import com.branovik.vo.DoEndParamObjectVo;
import com.branovik.vo.DoNextParamObjectVo;
import com.branovik.vo.PageList;
import com.branovik.vo.RevokeParamObjectVo;
import com.branovik.vo.StartFlowParamObjectVo;
import com.branovik.vo.StartResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Data;

import org.springframework.stereotype.Service;
import org.springframework.web.util.HtmlUtils;

@Service
public class EipRuntimeSdkService {

    private static final String RUNNING = "running";
    private static final String COMPLETED = "completed";
    private static final String ENDED = "ended";
    private static final String REVOKED = "revoked";

    private final Map<String, BpmProcessInstanceVo> instances = new LinkedHashMap<>();
    private final Map<String, BpmTask> tasks = new LinkedHashMap<>();
    private final Map<String, List<Opinion>> opinions = new LinkedHashMap<>();

    public synchronized CommonResult<StartResult> start(StartFlowParamObjectVo vo) {
        if (StringUtil.isEmpty(vo.getDefId())) {
            return new CommonResult<>(false, "流程定义id不能为空");
        }
        BpmProcessInstanceVo inst = new BpmProcessInstanceVo();
        inst.setId(UUID.randomUUID().toString());
        inst.setProcDefId(vo.getDefId());
        inst.setSubject(vo.getSubject());
        inst.setCreatorId(vo.getStartUserId());
        inst.setStatus(RUNNING);
        inst.setData(vo.getData());
        inst.setCreateTime(new Date());
        instances.put(inst.getId(), inst);
        BpmTask task = new BpmTask();
        task.setId(UUID.randomUUID().toString());
        task.setInstId(inst.getId());
        task.setName("审批");
        task.setAssignee(vo.getStartUserId());
        task.setStatus(RUNNING);
        tasks.put(task.getId(), task);
        addOpinion(inst.getId(), null, vo.getStartUserId(), "start", "发起流程");
        StartResult result = new StartResult();
        result.setInstId(inst.getId());
        return new CommonResult<>(true, "启动流程成功", result);
    }

    public synchronized CommonResult<List<BpmTask>> getTasksByInstId(String instId) {
        if (!instances.containsKey(instId)) {
            return new CommonResult<>(false, "流程实例不存在：" + instId);
        }
        return new CommonResult<>(true, "查询成功", tasksOf(instId, false));
    }

    public synchronized CommonResult<BpmProcessInstanceVo> getInstanceByInstId(String instId) {
        BpmProcessInstanceVo inst = instances.get(instId);
        return inst == null ? new CommonResult<>(false, "流程实例不存在：" + instId) : new CommonResult<>(true, "查询成功", inst);
    }

    /**
     * 流程实例列表，给了流程定义id时只含该定义的实例
     */
    public synchronized CommonResult<PageList> getInstDetailList(QueryFilter queryFilter, String defId) {
        List<BpmProcessInstanceVo> list = instances.values().stream()
                .filter(inst -> StringUtil.isEmpty(defId) || defId.equals(inst.getProcDefId())).collect(Collectors.toList());
        return new CommonResult<>(true, "查询成功", PageList.of(list, queryFilter.getPage(), queryFilter.getPageSize()));
    }

    /**
     * 完成任务，实例没有未完成的任务时结束
     */
    public synchronized CommonResult<String> complete(DoNextParamObjectVo vo) {
        BpmTask task = openTask(vo.getTaskId());
        if (task == null) {
            return new CommonResult<>(false, "任务不存在或已处理：" + vo.getTaskId());
        }
        task.setStatus(COMPLETED);
        addOpinion(task.getInstId(), task.getId(), task.getAssignee(),
                StringUtil.isEmpty(vo.getActionName()) ? "agree" : vo.getActionName(), vo.getOpinion());
        if (tasksOf(task.getInstId(), true).isEmpty()) {
            BpmProcessInstanceVo inst = instances.get(task.getInstId());
            inst.setStatus(COMPLETED);
            inst.setEndTime(new Date());
        }
        return new CommonResult<>(true, "任务处理成功");
    }

    public synchronized CommonResult<String> delegate(AssignParamObject assignParamObject, String leaderId) {
        BpmTask task = openTask(assignParamObject.getTaskId());
        if (task == null) {
            return new CommonResult<>(false, "任务不存在或已处理：" + assignParamObject.getTaskId());
        }
        addOpinion(task.getInstId(), task.getId(), task.getAssignee(), "delegate",
                "转办给" + assignParamObject.getUserId() + "：" + assignParamObject.getOpinion());
        task.setAssignee(assignParamObject.getUserId());
        return new CommonResult<>(true, "转办成功");
    }

    public synchronized CommonResult<String> transToMore(CopyToParamVo copyToParam) {
        if (!instances.containsKey(copyToParam.getInstanceId())) {
            return new CommonResult<>(false, "流程实例不存在：" + copyToParam.getInstanceId());
        }
        addOpinion(copyToParam.getInstanceId(), null, ContextUtil.getCurrentUserId(), "copyTo",
                "抄送给" + copyToParam.getUserIds() + "：" + copyToParam.getOpinion());
        return new CommonResult<>(true, "抄送成功");
    }

    public synchronized CommonResult<String> revokeInstance(RevokeParamObjectVo vo) {
        return end(vo.getInstanceId(), REVOKED, vo.getCause());
    }

    public synchronized CommonResult<String> doEndProcess(DoEndParamObjectVo vo) {
        return end(vo.getInstanceId(), ENDED, vo.getEndReason());
    }

    public synchronized CommonResult<String> doEndProcessById(String id, String reason) {
        return end(id, ENDED, reason);
    }

    public synchronized CommonResult<List<Opinion>> instanceFlowOpinions(String instId, String taskId, boolean isCommu, boolean isRelFlow, boolean isRequest) {
        if (!instances.containsKey(instId)) {
            return new CommonResult<>(false, "流程实例不存在：" + instId);
        }
        return new CommonResult<>(true, "查询成功", opinions.get(instId));
    }

    /**
     * 流程图渲染器不在此重建：答一段写明实例状态与待办任务的 SVG
     */
    public synchronized CommonResult<String> getBpmImage(String defId, String bpmnInstId, String taskId, String proInstId) {
        BpmTask task = tasks.get(taskId);
        BpmProcessInstanceVo inst = instances.get(StringUtil.isEmpty(proInstId) && task != null ? task.getInstId() : proInstId);
        if (inst == null) {
            return new CommonResult<>(false, "流程实例不存在：" + proInstId);
        }
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"480\" height=\"200\">");
        svg.append("<text x=\"10\" y=\"20\">").append(HtmlUtils.htmlEscape(inst.getSubject() + "：" + inst.getStatus())).append("</text>");
        int y = 20;
        for (BpmTask open : tasksOf(inst.getId(), true)) {
            y += 20;
            svg.append("<text x=\"10\" y=\"").append(y).append("\">")
                    .append(HtmlUtils.htmlEscape(open.getName() + "（" + open.getAssignee() + "）")).append("</text>");
        }
        return new CommonResult<>(true, "查询成功", svg.append("</svg>").toString());
    }

    public synchronized CommonResult<String> taskDetailBo(String taskId, String reqParams, String leaderId) {
        BpmTask task = tasks.get(taskId);
        if (task == null) {
            return new CommonResult<>(false, "任务不存在：" + taskId);
        }
        return new CommonResult<>(true, "查询成功", instances.get(task.getInstId()).getData());
    }

    public synchronized CommonResult<String> getInstFormAndBO(String proInstId, String nodeId) {
        BpmProcessInstanceVo inst = instances.get(proInstId);
        return inst == null ? new CommonResult<>(false, "流程实例不存在：" + proInstId) : new CommonResult<>(true, "查询成功", inst.getData());
    }

    private CommonResult<String> end(String instId, String status, String reason) {
        BpmProcessInstanceVo inst = instances.get(instId);
        if (inst == null || !RUNNING.equals(inst.getStatus())) {
            return new CommonResult<>(false, "流程实例不存在或已结束：" + instId);
        }
        tasksOf(instId, true).forEach(task -> task.setStatus(status));
        inst.setStatus(status);
        inst.setEndTime(new Date());
        addOpinion(instId, null, ContextUtil.getCurrentUserId(), status, reason);
        return new CommonResult<>(true, "流程已结束");
    }

    private BpmTask openTask(String taskId) {
        BpmTask task = tasks.get(taskId);
        return task != null && RUNNING.equals(task.getStatus()) ? task : null;
    }

    private List<BpmTask> tasksOf(String instId, boolean openOnly) {
        return tasks.values().stream().filter(task -> task.getInstId().equals(instId))
                .filter(task -> !openOnly || RUNNING.equals(task.getStatus())).collect(Collectors.toList());
    }

    private void addOpinion(String instId, String taskId, String userId, String action, String text) {
        Opinion opinion = new Opinion();
        opinion.setTaskId(taskId);
        opinion.setUserId(userId);
        opinion.setAction(action);
        opinion.setOpinion(text);
        opinion.setTime(new Date());
        opinions.computeIfAbsent(instId, key -> new ArrayList<>()).add(opinion);
    }

    @Data
    public static class BpmTask {
        private String id;
        private String instId;
        private String name;
        private String assignee;
        private String status;
    }

    @Data
    public static class Opinion {
        private String taskId;
        private String userId;
        private String action;
        private String opinion;
        private Date time;
    }
}
