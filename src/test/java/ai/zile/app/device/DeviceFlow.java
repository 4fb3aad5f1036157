package ai.zile.app.device;

import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.base.utils.PrefUtils;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * How a person reaches the device screens: logged in (the stand-in's account, kid and, when asked,
 * a bound device), the device tab's fragments by their routes in a host like the main screen's.
 */
public final class DeviceFlow {
    private DeviceFlow() {
    }

    /** Logs a parent in on the stand-in; with a bind code the kid's device is bound. */
    public static Store.Kid loggedIn(String phone, String bindCode) {
        StubServer.start();
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        Store.Account account = StubServer.store().signIn(phone);
        Store.Kid kid = account.kids.get(0);
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setKidId(String.valueOf(kid.id));
        PrefUtils.setFamilyId(account.familyId);
        PrefUtils.setLogin(true);
        PrefUtils.setFirstStart(false);
        PrefUtils.setLoadDeviceStatus(true);
        if (bindCode != null) {
            kid.deviceId = "device-" + bindCode;
            StubServer.store().device(kid.deviceId);
            PrefUtils.setDuyayaDeviceId(kid.deviceId);
        }
        return kid;
    }

    /** The fragment of a route, shown as the main screen's pager shows its current tab. */
    public static Fragment show(String route) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity host = controller.get();
        host.setTheme(ai.zile.app.R.style.AppTheme);
        controller.setup();
        FrameLayout frame = new FrameLayout(host);
        frame.setId(View.generateViewId());
        host.setContentView(frame);
        Fragment fragment = (Fragment) ARouter.getInstance().build(route).navigation();
        host.getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
        fragment.setUserVisibleHint(true);
        idle();
        return fragment;
    }

    /** A screen opened by its class with the extras its callers put in. */
    public static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** A tap a second after the last one (the app ignores rapid repeated taps). */
    public static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
