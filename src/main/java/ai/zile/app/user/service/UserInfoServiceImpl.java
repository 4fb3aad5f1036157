/*
 * Service registered with ARouter at its path so that other modules can look it up; init only
 * keeps the context it receives.
 */
package ai.zile.app.user.service;

import ai.zile.app.base.commonservice.user.service.UserInfoService;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * @function: 个人中心Module提供信息服务
 */
@Route(name = "个人中心Module提供信息服务", path = "/user/service/UserInfoService")
public class UserInfoServiceImpl implements UserInfoService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
