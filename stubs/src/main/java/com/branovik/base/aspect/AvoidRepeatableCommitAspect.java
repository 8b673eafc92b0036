// Stand-in for the platform's base framework, which cannot be had here.
package com.branovik.base.aspect;

import com.branovik.base.util.JsonUtil;
import com.branovik.entity.CommonResult;
import com.branovik.uc.api.impl.util.ContextUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 防止重复提交：同一用户以相同参数再次调用 @AvoidRepeatableCommit 的接口，
 * 间隔不到 avoid-repeatable-commit.seconds 秒时不执行，答“请勿重复提交”
 */
@Aspect
@Component
public class AvoidRepeatableCommitAspect {

    private final Map<String, Long> lastCommits = new ConcurrentHashMap<>();

    @Value("${avoid-repeatable-commit.seconds}")
    private long seconds;

    @Around("@annotation(com.branovik.base.annotation.AvoidRepeatableCommit)")
    public Object avoidRepeatableCommit(ProceedingJoinPoint point) throws Throwable {
        String key = ContextUtil.getCurrentUserId() + point.getSignature().toLongString() + JsonUtil.toJson(point.getArgs());
        long now = System.currentTimeMillis();
        lastCommits.values().removeIf(time -> now - time >= seconds * 1000);
        if (lastCommits.putIfAbsent(key, now) != null) {
            return new CommonResult<>(false, "请勿重复提交");
        }
        return point.proceed();
    }
}
