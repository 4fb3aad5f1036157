package ai.zile.app.base;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app's own BaseApp, as Robolectric starts it for each test (it takes Test + the application's
 * name in the same package). ARouter keeps the application it was first started with for the whole
 * JVM, while each test has its own: before each test it is pointed at this test's application, as
 * on a phone, where the process has one. The event bus is new for each test too, so screens left
 * from an earlier test don't act on this test's events; and the time of the last tap, which the
 * app compares with a clock that starts again with each test (AppUtils.isNotRapidClick), is cleared.
 */
public class TestBaseApp extends BaseApp implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
            Field bus = ai.zile.app.base.bus.RxBus.class.getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field lastClick = ai.zile.app.base.utils.AppUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ARouter.openLog();
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
