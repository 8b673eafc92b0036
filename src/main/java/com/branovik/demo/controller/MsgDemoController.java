/*
 * Test endpoints for a message centre under /msg/test/v1/, each calling the injected
 * EipMessageSdkService and returning its CommonResult as is. sendMsg first looks up the template
 * list and, when that succeeds with entries, the variables of the first template, printing both to
 * standard output. It then sends the request body without a template, whatever those lookups
 * returned. The query, read and handled endpoints pass their arguments straight through.
 */
package com.branovik.demo.controller;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.JsonUtil;
import com.branovik.entity.CommonResult;
import com.branovik.sdk.feign.service.EipMessageSdkService;
import com.branovik.vo.JmsMessage;
import com.branovik.vo.MessageQueryVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/msg/test/v1/")
@ApiGroup(group = "group_demo")
@Api(tags = "测试消息中心接口")
public class MsgDemoController {

    @Resource
    EipMessageSdkService eipMessageSdkService;

    @PostMapping("/sendMsg")
    @ApiOperation(value = "发送消息", httpMethod = "POST", notes = "发送消息")
    public CommonResult<String> sendMsg(@ApiParam(name = "msg", value = "消息对象", required = true) @RequestBody JmsMessage msgVo) throws Exception {
        // 打印模板列表及第一个模板的变量，然后不使用模板发送消息
        CommonResult<List> result =  eipMessageSdkService.getTemplateList();
        // Printed with print, not println, so successive outputs run together on one line.
        System.out.print(JsonUtil.toJson(result));
        // The variable lookup runs only when the template call reports success and returns a
        // non-empty list. Otherwise it is skipped and sending still goes ahead.
        if(result.getState() && BeanUtils.isNotEmpty(result.getValue())){
            // Only the first template is inspected. Converting it to a JsonNode lets its "key"
            // field be read whatever the list's element type is.
            JsonNode node = JsonUtil.toJsonNode(result.getValue().get(0));
            CommonResult<List> varsResult = eipMessageSdkService.getTplVarsByKey(node.get("key").asText());
            // The variables are printed only when their lookup reports success.
            if(varsResult.getState()){
                System.out.print(JsonUtil.toJson(varsResult));
            }
        }
        // The message is sent without a template, and nothing fetched above is added to msgVo.
        return eipMessageSdkService.sendMsgNoTemplate(msgVo);
    }

    /**
     * 查询消息
     *
     * @param messageQueryVo
     * @return
     * @throws Exception
     */
    @PostMapping("/innerMsgQuery")
    @ApiOperation(value = "查询内部消息", httpMethod = "POST", notes = "查询内部消息")
    public CommonResult<List> innerMsgQuery(@ApiParam(name = "messageQueryVo", value = "消息查询对象", required = true) @RequestBody MessageQueryVo messageQueryVo) throws Exception {
        // The query object is forwarded unchanged, and the service's list result is returned as
        // is.
        return eipMessageSdkService.innerMsgQuery(messageQueryVo);
    }

    /**
     * 消息已读
     *
     * @param msgId
     * @param userId
     * @return
     * @throws Exception
     */
    @GetMapping("/msgRead")
    @ApiOperation(value = "消息置为已阅（内部消息）", httpMethod = "GET", notes = "消息置为已阅（内部消息）")
    public CommonResult<String> msgRead(@ApiParam(name = "msgId", value = "消息id", required = true)
                                        @RequestParam String msgId,
                                        @ApiParam(name = "userId", value = "用户id", required = true) @RequestParam String userId) throws Exception {

        // Both ids are required request parameters, so Spring rejects a request missing either one
        // before the service is called.
        return eipMessageSdkService.msgRead(msgId, userId);
    }

    @GetMapping("/msgHandled")
    @ApiOperation(value = "消息置为已处理（内部消息）", httpMethod = "GET", notes = "消息置为已处理（内部消息）")
    public CommonResult<String> msgHandled(@ApiParam(name = "msgId", value = "消息id", required = true)
                                           @RequestParam String msgId,
                                           @ApiParam(name = "userId", value = "用户id", required = true) @RequestParam String userId) throws Exception {
        // Same inputs as msgRead but calls the service's handled operation, so read and handled
        // are set by separate requests.
        return eipMessageSdkService.msgHandled(msgId, userId);
    }
}
