/*
 * Routes analytics setup and lookups to the one instance returned by SensorsTracker.getInstance().
 * init, configure and reset forward to its init, login2 and logout2. Each getter returns that same
 * object typed as a different tracker interface, so every caller shares its state.
 */
package ai.zile.app.base.analytics;

import ai.zile.app.base.analytics.events.EventTracker;
import ai.zile.app.base.analytics.events.EventTracker2;
import ai.zile.app.base.analytics.events.PlaybackTracker;
import ai.zile.app.base.analytics.events.SessionTracker;
import ai.zile.app.base.analytics.events.TrackSink;

import android.content.Context;

public class ServiceFacade {

    /**
     * 配置Tracker入口的全局配置，须要在任何Tracker调用之前配置
     */
    public static void init(Context context) {
        SensorsTracker.getInstance().init(context);
    }

    /**
     * 配置Tracker入口的运行配置参数，如登录、反登录方法调用后配置的一些参数。
     */
    public static void configure(String userId) {
        SensorsTracker.getInstance().login2(userId);
    }

    public static void reset() {
        SensorsTracker.getInstance().logout2();
    }

    /**
     * All five getters return the same object; the declared type only limits which methods a
     * caller sees.
     */
    public static EventTracker getPrimaryService() {
        return SensorsTracker.getInstance();
    }

    public static PlaybackTracker getSecondaryService() {
        return SensorsTracker.getInstance();
    }

    public static TrackSink getTertiaryService() {
        return SensorsTracker.getInstance();
    }


    public static SessionTracker getQuaternaryService() {
        return SensorsTracker.getInstance();
    }

    public static EventTracker2 getQuinaryService() {
        return SensorsTracker.getInstance();
    }
}
