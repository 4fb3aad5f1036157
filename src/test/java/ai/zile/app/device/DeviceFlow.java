package ai.zile.app.device;

import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.device.bind.DeviceBindActivity;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.login.device.bind.BindDeviceActivity;
import ai.zile.app.schedule.ScheduleFlow;
import ai.zile.app.schedule.task.detail.TaskDetailActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.user.main.UserFragment;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * How a person reaches the device screens: an earlier login kept, the app's start, the device
 * tab, whose bind button opens the scan screen that reads the QR code on the device's screen; the
 * profile tab with the device's control panel and entries.
 */
public final class DeviceFlow {
    private DeviceFlow() {
    }

    /**
     * Logs a parent in on the stand-in; with a bind code the kid's device is bound (for screens
     * opened by their route).
     */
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

    /** The main screen's tab of this navigation item, shown. */
    public static <T extends Fragment> T tab(MainActivity main, int item, Class<T> type) {
        click(main.findViewById(item));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The main screen's device tab, unbound: its bind button, then the scan screen, over the main
     * screen now in the background, reading the QR code the device with this bind code shows: the
     * app goes on to the bind route's screen (the version check).
     */
    public static DeviceBindActivity scan(ActivityController<MainActivity> main, String bindCode) {
        DeviceFragment tab = tab(main.get(), ai.zile.app.R.id.nav_schedule, DeviceFragment.class);
        View promo = tab.getView().findViewById(R.id.recyclerView); // shown once the tab finds no device bound
        Waiting.until(() -> promo.getVisibility() == View.VISIBLE);
        ArrayList<View> buttons = new ArrayList<>();
        tab.getView().findViewsWithText(buttons, tab.getString(R.string.device_bind), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(buttons.get(0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BindDeviceActivity scanner = MainFlow.next(BindDeviceActivity.class);
        main.pause().saveInstanceState(new Bundle()).stop();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        scanner.onQRCodeRead("https://device.example/bind?bindCode=" + bindCode, new PointF[0]);
        Waiting.until(scanner::isFinishing);
        return MainFlow.next(DeviceBindActivity.class);
    }

    /**
     * The app started with a parent logged in (MainFlow.loggedIn), the device of this bind code
     * bound from the device tab and its checks passed: the main screen the app comes back to.
     */
    public static MainActivity bound(String bindCode) {
        ActivityController<MainActivity> main = MainFlow.launch();
        DeviceBindActivity checks = scan(main, bindCode);
        Waiting.until(checks::isFinishing);
        return MainFlow.back(main);
    }

    /**
     * On the device tab, the day's listening task opens its content page, whose push sends the
     * list to the device: the day's song plays there.
     */
    public static void pushTodaysSong(MainActivity main) {
        DeviceFragment tab = tab(main, ai.zile.app.R.id.nav_schedule, DeviceFragment.class);
        click((View) ScheduleFlow.waitListed(tab.getView().findViewById(R.id.framelayout), "Songs week").getParent());
        TaskDetailActivity content = MainFlow.next(TaskDetailActivity.class);
        Waiting.until(() -> content.findViewById(R.id.push) != null);
        click(content.findViewById(R.id.push));
        Waiting.until(() -> StubServer.store().device(PrefUtils.getDuyayaDeviceId()).has("playerState"));
    }

    /** The device's control panel on the profile tab, its status read. */
    public static Fragment panel(MainActivity main) {
        UserFragment profile = tab(main, ai.zile.app.R.id.nav_user, UserFragment.class);
        Fragment[] panel = new Fragment[1];
        Waiting.until(() -> !profile.getChildFragmentManager().getFragments().isEmpty()
                && (panel[0] = profile.getChildFragmentManager().getFragments().get(0)).getView() != null
                && "home".contentEquals(((TextView) panel[0].getView().findViewById(R.id.textViewWifiName)).getText()));
        return panel[0];
    }

    /** A row of the profile tab (once the device's status is read), and the screen it opens. */
    public static <T extends Activity> T fromProfile(MainActivity main, String row, Class<T> screen) {
        panel(main);
        View tapped = MainFlow.shown(main, row);
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();
        click(tapped);
        return MainFlow.next(screen);
    }

    /** A screen that nothing in this version opens, by its class with the extras its callers put in. */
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
