// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 锁定（lock 为 true）或解锁待办的参数
 */
@Data
public class LockOrUnLockVo {
    private String instanceId;
    private String taskId;
    private Boolean lock;
}
