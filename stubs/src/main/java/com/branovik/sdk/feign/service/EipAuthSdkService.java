// Sign-in stand-in for the platform's single sign-on service, which is not rebuilt here: the code
// is taken as a user's account, and a code that names no user is refused.
package com.branovik.sdk.feign.service;

import com.branovik.vo.SsoUserInfoVo;
import com.branovik.vo.UserVo;

import javax.annotation.Resource;

import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.AuthenticationException;
import org.springframework.stereotype.Service;

@Service
public class EipAuthSdkService {

    @Resource
    EipUcSdkService eipUcSdkService;

    public SsoUserInfoVo getAuthUserInfo(String code, String service) throws AuthenticationException {
        UserVo user = eipUcSdkService.getUserByAccount(code);
        if (user == null) {
            throw new BadCredentialsException("单点登录认证失败：" + code);
        }
        SsoUserInfoVo userInfo = new SsoUserInfoVo();
        userInfo.setUserId(user.getId());
        userInfo.setAccount(user.getAccount());
        userInfo.setFullname(user.getFullname());
        userInfo.setEmail(user.getEmail());
        return userInfo;
    }
}
