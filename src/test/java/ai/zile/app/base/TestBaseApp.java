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
 * from an earlier test don't act on this test's events.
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
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ARouter.openLog();
        // Screens of earlier tests are never destroyed and stay subscribed to the app's event bus
        // (a static): each test gets a bus of its own, so their reloads and routes stay out of it.
        try {
            Field bus = Class.forName("ai.zile.app.base.bus.RxBus").getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
