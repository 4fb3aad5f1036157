/*
 * Performs logout for the settings screen: the repository logout, then clearing app data, closing
 * every activity in the stack, and routing to the splash page.
 */
package ai.zile.app.user.setting;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.utils.ActivityStack;
import ai.zile.app.base.utils.AppUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 用户设置ViewModel
 * */
public class SettingModel extends BaseViewModel {

    public SettingModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public SettingRepository createRepository() {
        return new SettingRepository();
    }


    /**
     * Order matters: data is cleared and the old activities are finished before navigation, so the
     * splash page starts after the old screens are closed.
     */
    public void logout() {
        ((SettingRepository)repository).logout();
        //清除数据
        AppUtils.clearAll();
        //清除Activity
        ActivityStack.getInstance().finishAll();
        //返回到登录页面
        ARouter.getInstance().build("/login/splash/").navigation();
    }

}
