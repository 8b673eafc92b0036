// Stand-in for the platform's message-centre SDK client, which cannot be had here: inner messages
// are kept in memory, and the templates come from msg-templates.json.
package com.branovik.sdk.feign.service;

import com.branovik.base.util.BeanUtils;
import com.branovik.entity.CommonResult;
import com.branovik.vo.JmsMessage;
import com.branovik.vo.MessageQueryVo;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import lombok.Data;

import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;

@Service
public class EipMessageSdkService {

    private final List<Map<String, Object>> templates;
    private final List<InnerMessage> messages = new CopyOnWriteArrayList<>();

    public EipMessageSdkService() throws IOException {
        templates = new ObjectMapper().readValue(new ClassPathResource("msg-templates.json").getInputStream(),
                new TypeReference<List<Map<String, Object>>>() {});
    }

    @SuppressWarnings("rawtypes")
    public CommonResult<List> getTemplateList() {
        return new CommonResult<>(true, "查询成功", templates);
    }

    @SuppressWarnings("rawtypes")
    public CommonResult<List> getTplVarsByKey(String key) {
        return templates.stream().filter(tpl -> Objects.equals(tpl.get("key"), key)).findFirst()
                .map(tpl -> new CommonResult<List>(true, "查询成功", (List) tpl.get("vars")))
                .orElseGet(() -> new CommonResult<>(false, "模板不存在：" + key));
    }

    /**
     * 每个接收人各得一条内部消息，共用一个消息 id
     */
    public CommonResult<String> sendMsgNoTemplate(JmsMessage msg) {
        if (!BeanUtils.isNotEmpty(msg.getReceivers())) {
            return new CommonResult<>(false, "消息没有接收人");
        }
        String msgId = UUID.randomUUID().toString();
        for (String receiver : msg.getReceivers()) {
            InnerMessage inner = new InnerMessage();
            inner.setId(msgId);
            inner.setSubject(msg.getSubject());
            inner.setContent(msg.getContent());
            inner.setSenderId(msg.getSenderId());
            inner.setReceiverId(receiver);
            inner.setSendTime(new Date());
            messages.add(inner);
        }
        return new CommonResult<>(true, "发送成功", msgId);
    }

    @SuppressWarnings("rawtypes")
    public CommonResult<List> innerMsgQuery(MessageQueryVo messageQueryVo) {
        return new CommonResult<>(true, "查询成功", messages.stream()
                .filter(m -> m.getReceiverId().equals(messageQueryVo.getUserId())).collect(Collectors.toList()));
    }

    public CommonResult<String> msgRead(String msgId, String userId) {
        return mark(msgId, userId, msg -> msg.setRead(true), "消息已阅");
    }

    public CommonResult<String> msgHandled(String msgId, String userId) {
        return mark(msgId, userId, msg -> msg.setHandled(true), "消息已处理");
    }

    /**
     * 标记一个用户的那条消息，没有时答 state false
     */
    private CommonResult<String> mark(String msgId, String userId, Consumer<InnerMessage> marker, String done) {
        InnerMessage msg = messages.stream().filter(m -> m.getId().equals(msgId) && m.getReceiverId().equals(userId))
                .findFirst().orElse(null);
        if (msg == null) {
            return new CommonResult<>(false, "消息不存在：" + msgId);
        }
        marker.accept(msg);
        return new CommonResult<>(true, done);
    }

    @Data
    public static class InnerMessage {
        private String id;
        private String subject;
        private String content;
        private String senderId;
        private String receiverId;
        private Date sendTime;
        private boolean read;
        private boolean handled;
    }
}
