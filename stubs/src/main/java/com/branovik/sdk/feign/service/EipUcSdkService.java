// Stand-in for the platform's user-centre SDK client, which cannot be had here: it answers from the
// users, organisations, jobs and posts in uc-data.json.
package com.branovik.sdk.feign.service;

import com.branovik.entity.CommonResult;
import com.branovik.vo.OrgJobVo;
import com.branovik.vo.OrgPostVo;
import com.branovik.vo.OrgVo;
import com.branovik.vo.PageList;
import com.branovik.vo.SimSyncVo;
import com.branovik.vo.UserVo;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;

import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Service;

@Service
public class EipUcSdkService {

    private final UcData data;

    public EipUcSdkService() throws IOException {
        data = new ObjectMapper().readValue(new ClassPathResource("uc-data.json").getInputStream(), UcData.class);
    }

    public CommonResult<PageList<UserVo>> usersQuery(SimSyncVo simSyncVo) {
        return page(data.getUsers(), simSyncVo);
    }

    public CommonResult<PageList<OrgVo>> orgsQuery(SimSyncVo simSyncVo) {
        return page(data.getOrgs(), simSyncVo);
    }

    public CommonResult<PageList<OrgJobVo>> jobsQuery(SimSyncVo simSyncVo) {
        return page(data.getJobs(), simSyncVo);
    }

    public CommonResult<PageList<OrgPostVo>> postsQuery(SimSyncVo simSyncVo) {
        return page(data.getPosts(), simSyncVo);
    }

    /**
     * 用户的职务，未知用户没有职务
     */
    public List<OrgJobVo> getJobsByUserId(String userId) {
        List<String> jobIds = data.getUserJobs().getOrDefault(userId, List.of());
        return data.getJobs().stream().filter(job -> jobIds.contains(job.getId())).collect(Collectors.toList());
    }

    public UserVo getUserByAccount(String account) {
        return data.getUsers().stream().filter(user -> user.getAccount().equals(account)).findFirst().orElse(null);
    }

    private <T> CommonResult<PageList<T>> page(List<T> all, SimSyncVo simSyncVo) {
        return new CommonResult<>(true, "查询成功", PageList.of(all, simSyncVo.getPage(), simSyncVo.getPageSize()));
    }

    @Data
    static class UcData {
        private List<UserVo> users;
        private List<OrgVo> orgs;
        private List<OrgJobVo> jobs;
        private List<OrgPostVo> posts;
        private Map<String, List<String>> userJobs;
    }
}
