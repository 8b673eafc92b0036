// Stand-in for the platform's todo-centre SDK client, which cannot be had here: flows, todo and
// done tasks and copies are kept in memory.
package com.branovik.sdk.feign.service;

import com.branovik.base.util.StringUtil;
import com.branovik.entity.CommonResult;
import com.branovik.vo.CopyDoneVo;
import com.branovik.vo.CopyVo;
import com.branovik.vo.DeleteTaskVo;
import com.branovik.vo.FlowInstanceVo;
import com.branovik.vo.LockOrUnLockVo;
import com.branovik.vo.PageList;
import com.branovik.vo.TaskDoneVo;
import com.branovik.vo.TaskVo;
import com.branovik.vo.TodoQueryVo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class EipTodoSdkService {

    private final Map<String, FlowInstanceVo> flows = new LinkedHashMap<>();
    /** 待办，键为 实例id:任务id */
    private final Map<String, TaskVo> tasks = new LinkedHashMap<>();
    private final Collection<TaskDoneVo> doneTasks = new ArrayList<>();
    private final Map<String, CopyVo> copies = new LinkedHashMap<>();

    public synchronized CommonResult<String> startFlow(FlowInstanceVo flowInstanceVo) {
        if (StringUtil.isEmpty(flowInstanceVo.getInstanceId())) {
            flowInstanceVo.setInstanceId(UUID.randomUUID().toString());
        }
        flows.put(flowInstanceVo.getInstanceId(), flowInstanceVo);
        return new CommonResult<>(true, "发起流程成功", flowInstanceVo.getInstanceId());
    }

    public synchronized CommonResult<String> updateFlow(FlowInstanceVo flowInstanceVo) {
        FlowInstanceVo flow = flows.get(flowInstanceVo.getInstanceId());
        if (flow == null) {
            return new CommonResult<>(false, "流程不存在：" + flowInstanceVo.getInstanceId());
        }
        if (flowInstanceVo.getSubject() != null) {
            flow.setSubject(flowInstanceVo.getSubject());
        }
        if (flowInstanceVo.getStatus() != null) {
            flow.setStatus(flowInstanceVo.getStatus());
        }
        return new CommonResult<>(true, "更新流程成功");
    }

    public synchronized CommonResult<PageList<FlowInstanceVo>> instanceQuery(TodoQueryVo todoQueryVo) {
        return query(flows.values(), FlowInstanceVo::getStartUserId, todoQueryVo);
    }

    public synchronized CommonResult<String> addTask(TaskVo taskVo) {
        taskVo.setLocked(Boolean.TRUE.equals(taskVo.getLocked()));
        tasks.put(taskVo.getInstanceId() + ":" + taskVo.getTaskId(), taskVo);
        return new CommonResult<>(true, "新增待办成功");
    }

    public synchronized CommonResult<Boolean> exist(String instanceId, String taskId) {
        return new CommonResult<>(true, "查询成功", tasks.containsKey(instanceId + ":" + taskId));
    }

    public synchronized CommonResult<PageList<TaskVo>> taskQuery(TodoQueryVo todoQueryVo) {
        return query(tasks.values(), TaskVo::getOwnerId, todoQueryVo);
    }

    public synchronized CommonResult<String> taskToDone(TaskDoneVo vo) {
        TaskVo task = tasks.remove(vo.getInstanceId() + ":" + vo.getTaskId());
        if (task == null) {
            return new CommonResult<>(false, "待办不存在：" + vo.getTaskId());
        }
        vo.setSubject(task.getSubject());
        vo.setOwnerId(task.getOwnerId());
        doneTasks.add(vo);
        return new CommonResult<>(true, "待办已转为已办");
    }

    public synchronized CommonResult<PageList<TaskDoneVo>> taskDoneQuery(TodoQueryVo todoQueryVo) {
        return query(doneTasks, TaskDoneVo::getOwnerId, todoQueryVo);
    }

    public synchronized CommonResult<String> deleteTask(DeleteTaskVo deleteTaskVo) {
        if (tasks.remove(deleteTaskVo.getInstanceId() + ":" + deleteTaskVo.getTaskId()) == null) {
            return new CommonResult<>(false, "待办不存在：" + deleteTaskVo.getTaskId());
        }
        return new CommonResult<>(true, "删除待办成功");
    }

    public synchronized CommonResult<String> lockOrUnLockTask(LockOrUnLockVo vo) {
        TaskVo task = tasks.get(vo.getInstanceId() + ":" + vo.getTaskId());
        if (task == null) {
            return new CommonResult<>(false, "待办不存在：" + vo.getTaskId());
        }
        task.setLocked(Boolean.TRUE.equals(vo.getLock()));
        return new CommonResult<>(true, task.getLocked() ? "锁定成功" : "解锁成功");
    }

    public synchronized CommonResult<String> addCopy(CopyVo copyVo) {
        if (StringUtil.isEmpty(copyVo.getCopyId())) {
            copyVo.setCopyId(UUID.randomUUID().toString());
        }
        copyVo.setHandled(false);
        copies.put(copyVo.getCopyId(), copyVo);
        return new CommonResult<>(true, "新增抄送成功", copyVo.getCopyId());
    }

    public synchronized CommonResult<String> doneCopy(CopyDoneVo vo) {
        CopyVo copy = copies.get(vo.getCopyId());
        if (copy == null) {
            return new CommonResult<>(false, "抄送不存在：" + vo.getCopyId());
        }
        copy.setHandled(true);
        return new CommonResult<>(true, "处理抄送成功");
    }

    public synchronized CommonResult<PageList<CopyVo>> copyQuery(TodoQueryVo todoQueryVo) {
        return query(copies.values(), CopyVo::getUserId, todoQueryVo);
    }

    /**
     * 属于查询用户的记录，按分页取一页
     */
    private <T> CommonResult<PageList<T>> query(Collection<T> all, Function<T, String> user, TodoQueryVo todoQueryVo) {
        return new CommonResult<>(true, "查询成功", PageList.of(all.stream()
                .filter(item -> Objects.equals(user.apply(item), todoQueryVo.getUserId()))
                .collect(Collectors.toList()), todoQueryVo.getPage(), todoQueryVo.getPageSize()));
    }
}
