package ai.zile.app.base.commonservice.user.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The information service the user module provides to other modules through ARouter
 * (/user/service/UserInfoService).
 */
public interface UserInfoService extends IProvider {
}
