/*
 * Exposes demo REST endpoints under /uc/test/v1/ for the user center. The four query endpoints
 * take a SimSyncVo filter from the JSON body, hand it to EipUcSdkService and return its paged
 * result unchanged. The four push endpoints deserialize a user, org, job or post object, print it
 * as JSON to standard output and answer with a fixed success result without storing or forwarding
 * it. ssoAuth passes a login code and service to EipAuthSdkService and returns the resolved user
 * info.
 */
package com.branovik.demo.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.annotation.OpenApi;
import com.branovik.base.util.JsonUtil;
import com.branovik.entity.CommonResult;
import com.branovik.sdk.feign.service.EipAuthSdkService;
import com.branovik.sdk.feign.service.EipUcSdkService;
import com.branovik.vo.OrgJobVo;
import com.branovik.vo.OrgPostVo;
import com.branovik.vo.OrgVo;
import com.branovik.vo.PageList;
import com.branovik.vo.SimSyncVo;
import com.branovik.vo.SsoUserInfoVo;
import com.branovik.vo.UserVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;

import javax.annotation.Resource;

import org.apache.http.client.ClientProtocolException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/uc/test/v1/")
@ApiGroup(group = "group_demo")
@Api(tags = "测试用户中心接口")
public class UcDemoController{


    @Resource
    EipUcSdkService eipUcSdkService;
    @Resource
    EipAuthSdkService eipAuthSdkService;

    /**
     * Returns the SDK's CommonResult as is, so paging and success flags come from the user center;
     * any exception from the call propagates to Spring's error handling.
     */
    @RequestMapping(value = "usersQuery",method ={RequestMethod.POST}, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "用户查询接口", httpMethod = "POST",notes = "用户查询接口")
    @OpenApi(description = "用户查询接口")
    public CommonResult<PageList<UserVo>> usersQuery(@ApiParam(name = "simSyncVo",value = "查询对象") @RequestBody SimSyncVo simSyncVo) throws Exception {
        return eipUcSdkService.usersQuery(simSyncVo);
    }

    /**
     * Same pass-through as usersQuery, with the same SimSyncVo filter type, but for organizations.
     */
    @RequestMapping(value = "orgsQuery",method ={RequestMethod.POST}, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "组织查询接口", httpMethod = "POST",notes = "组织查询接口")
    @OpenApi(description = "组织查询接口")
    public CommonResult<PageList<OrgVo>> orgsQuery(@ApiParam(name = "simSyncVo",value = "查询对象") @RequestBody SimSyncVo simSyncVo) throws Exception {
        return eipUcSdkService.orgsQuery(simSyncVo);
    }

    /**
     * Pass-through for jobs; the filter object is shared with the other query endpoints.
     */
    @RequestMapping(value = "jobsQuery",method ={RequestMethod.POST}, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "职务查询接口", httpMethod = "POST",notes = "职务查询接口")
    @OpenApi(description = "职务查询接口")
    public CommonResult<PageList<OrgJobVo>> jobsQuery(@ApiParam(name = "simSyncVo",value = "查询对象") @RequestBody SimSyncVo simSyncVo) throws Exception {
        return eipUcSdkService.jobsQuery(simSyncVo);
    }

    /**
     * Pass-through for posts, returning OrgPostVo pages.
     */
    @RequestMapping(value = "postsQuery",method ={RequestMethod.POST}, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "岗位查询接口", httpMethod = "POST",notes = "岗位查询接口")
    @OpenApi(description = "岗位查询接口")
    public CommonResult<PageList<OrgPostVo>> postsQuery(@ApiParam(name = "simSyncVo",value = "查询对象") @RequestBody SimSyncVo simSyncVo) throws Exception {
        return eipUcSdkService.postsQuery(simSyncVo);
    }


    /**
     * Acknowledges a pushed user: the body is only logged, and the reply is success with a fixed
     * message whatever the content.
     */
    @RequestMapping(value = "userPush",method ={RequestMethod.POST}, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "用户发布接口", httpMethod = "POST",notes = "用户发布接口")
    @OpenApi(description = "用户发布接口")
    public CommonResult<String> userPush(@ApiParam(name = "userVo",value = "用户发布对象") @RequestBody UserVo userVo) throws Exception {
        // print adds no line break, so output of consecutive pushes runs together on one line.
        System.out.print("用户发布接口："+JsonUtil.toJson(userVo));
        return new CommonResult<>(true,"数据处理成功");
    }

    /**
     * Same log-and-acknowledge handling as userPush, for organizations.
     */
    @RequestMapping(value = "orgPush",method ={RequestMethod.POST}, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "组织发布接口", httpMethod = "POST",notes = "组织发布接口")
    @OpenApi(description = "组织发布接口")
    public CommonResult<String> orgPush(@ApiParam(name = "userVo",value = "组织发布对象") @RequestBody OrgVo orgVo) throws Exception {
        System.out.print("组织发布接口："+JsonUtil.toJson(orgVo));
        return new CommonResult<>(true,"数据处理成功");
    }

    /**
     * Same log-and-acknowledge handling, for jobs.
     */
    @RequestMapping(value = "jobPush",method ={RequestMethod.POST}, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "职务发布接口", httpMethod = "POST",notes = "职务发布接口")
    @OpenApi(description = "职务发布接口")
    public CommonResult<String> jobPush(@ApiParam(name = "jobVo",value = "职务发布对象") @RequestBody OrgJobVo jobVo) throws Exception {
        System.out.print("职务发布接口："+JsonUtil.toJson(jobVo));
        return new CommonResult<>(true,"数据处理成功");
    }

    /**
     * Same log-and-acknowledge handling, for posts.
     */
    @RequestMapping(value = "postPush",method ={RequestMethod.POST}, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "岗位发布接口", httpMethod = "POST",notes = "岗位发布接口")
    @OpenApi(description = "岗位发布接口")
    public CommonResult<String> postPush(@ApiParam(name = "postVo",value = "岗位发布对象") @RequestBody OrgPostVo postVo) throws Exception {
        System.out.print("岗位发布接口："+JsonUtil.toJson(postVo));
        return new CommonResult<>(true,"数据处理成功");
    }

    @RequestMapping(value = "ssoAuth",method ={RequestMethod.GET}, produces = "application/json; charset=utf-8")
    @ApiOperation(value = "登录系统-单点登录", httpMethod = "GET",notes = "登录系统-单点登录")
    public SsoUserInfoVo ssoAuth(@RequestParam String code , @RequestParam String service) throws AuthenticationException, ClientProtocolException, IOException {
        // Exchanges the code for the user's info; authentication and HTTP failures declared on the
        // method propagate to the caller.
        SsoUserInfoVo userInfo=eipAuthSdkService.getAuthUserInfo(code, service);
        System.out.print(JsonUtil.toJson(userInfo));
        return userInfo;
    }

}
