// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import lombok.Data;

/**
 * 抄送
 */
@Data
public class CopyVo {
    private String copyId;
    private String instanceId;
    private String subject;
    private String userId;
    private Boolean handled;
}
