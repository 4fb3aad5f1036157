package ai.zile.app.base;

import android.app.Application;

/**
 * A module's start-up hook. BaseApp creates one of each module's implementations and calls
 * attachApplication from attachBaseContext, then initApplication from onCreate.
 */
public interface IComponentApplication {
    void attachApplication(Application application);

    void initApplication(Application application);
}
