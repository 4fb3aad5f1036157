/*
 * Plugs the push module into the application lifecycle. initApplication starts the shared
 * PushManager with the Application, while attachApplication does nothing.
 */
package ai.zile.app.push;

import ai.zile.app.base.IComponentApplication;
import ai.zile.app.base.push.PushManager;

import android.app.Application;

/**
 * 推送应用代理类
 */
public class PushApplicationImpl implements IComponentApplication {

    @Override
    public void initApplication(Application application) {
        PushManager.getInstance().init(application);
    }

    @Override
    public void attachApplication(Application application) {

    }
}
