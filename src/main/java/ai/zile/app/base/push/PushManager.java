package ai.zile.app.base.push;

import android.app.Application;
import android.util.Log;

/**
 * Push start-up. The push service is an outside host that this build does not reach, so init
 * registers nothing remote: it only keeps the application for later use.
 */
public class PushManager {
    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private Application application;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        Log.i(TAG, "push init: no push service registered");
    }

    public Application getApplication() {
        return application;
    }
}
