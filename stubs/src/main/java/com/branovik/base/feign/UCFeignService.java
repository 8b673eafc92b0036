// Stand-in for the platform's user-centre Feign client, which cannot be had here: it answers from
// the user-centre stand-in's data.
package com.branovik.base.feign;

import com.branovik.sdk.feign.service.EipUcSdkService;
import com.branovik.vo.OrgJobVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class UCFeignService {

    @Resource
    EipUcSdkService eipUcSdkService;

    public List<OrgJobVo> getJobsByUserId(String userId) {
        return eipUcSdkService.getJobsByUserId(userId);
    }
}
