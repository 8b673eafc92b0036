// Stand-in for a value object of the platform's SDK, which cannot be had here.
package com.branovik.vo;

import java.util.List;

import lombok.Data;

/**
 * 消息：发送人、接收人的用户 id、标题与内容
 */
@Data
public class JmsMessage {
    private String subject;
    private String content;
    private String senderId;
    private List<String> receivers;
}
