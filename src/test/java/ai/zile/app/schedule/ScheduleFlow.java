package ai.zile.app.schedule;

import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * What the schedule tests share: a signed-in parent whose kid's device is bound and activated on
 * the stand-in, the schedule tab host as DeviceFragment embeds it, and finding shown text.
 */
public final class ScheduleFlow {
    private ScheduleFlow() {
    }

    /** Signs a parent in on the stand-in, binds the kid's device and stores the session as login does. */
    static Store.Kid signedInWithDevice(String phone) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Store.Account account = StubServer.store().signIn(phone);
        Store.Kid kid = account.kids.get(0);
        kid.deviceId = "device-" + phone;
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setUserId(String.valueOf(account.uid));
        PrefUtils.setKidId(String.valueOf(kid.id));
        PrefUtils.setFamilyId(account.familyId);
        PrefUtils.setDuyayaDeviceId(kid.deviceId);
        return kid;
    }

    /**
     * The schedule tab host, resolved by its route as ARouter's navigation() resolves it, with the
     * extra DeviceFragment passes as its arguments, shown in a screen.
     */
    static FragmentActivity tabHost(boolean isBilingual) throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Postcard postcard = ARouter.getInstance().build("/schedule/fragment/schedule/tab").withBoolean("isBilingual", isBilingual);
        LogisticsCenter.completion(postcard);
        Fragment host = (Fragment) postcard.getDestination().getConstructor().newInstance();
        host.setArguments(postcard.getExtras());
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        return screen;
    }

    /** A fragment route's page shown in a screen, resolved as ARouter's navigation() resolves it. */
    static FragmentActivity page(String path) throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        Fragment page = (Fragment) postcard.getDestination().getConstructor().newInstance();
        page.setArguments(postcard.getExtras());
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return screen;
    }

    /** An activity route's screen, opened by the route as the app opens it. */
    static <T extends android.app.Activity> T screen(Class<T> type, Postcard route) {
        route.navigation(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(type, started()).setup().get();
    }

    /** The latest dialog's button with this text, tapped. */
    static void confirm(String text) {
        Waiting.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        tap(shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** A parent's switched-on event as the stand-in stores it (repeat every day). */
    static JsonObject event(int id, String name, String startAt, String funcType) {
        JsonObject event = new JsonObject();
        event.addProperty("id", id);
        event.addProperty("name", name);
        event.addProperty("startAt", startAt);
        event.addProperty("repeat", "repeat-everyday");
        event.addProperty("funcType", funcType);
        event.addProperty("params", "{\"tips\":\"time to sleep\"}");
        event.addProperty("reminderText", "time to sleep");
        event.addProperty("switchOn", true);
        event.addProperty("creator", "2");
        return event;
    }

    /**
     * Sets up the native graphics (their buffer classes too) on the test's thread first: set up at
     * once from Glide's or the app's threads and this one, the JVM aborts.
     */
    static void nativeGraphicsFirst() {
        android.graphics.Bitmap first = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
        first.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(first.getByteCount()));
    }

    /** Whether a view under root shows text (a toast's view, say, which is never attached here). */
    static boolean hasText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first shown view under root whose text is text, or null. */
    static TextView shown(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits (up to 30 s: the first screen of a test run loads the app) until text is shown. */
    static void waitShown(View root, String text) {
        for (int tries = 1; ; tries++) {
            try {
                Waiting.until(() -> shown(root, text) != null);
                return;
            } catch (AssertionError notYet) {
                if (tries == 3) {
                    throw notYet;
                }
            }
        }
    }

    /** As waitShown, for a row of today's tasks below the day's lessons: the list is swiped up until it shows. */
    public static TextView waitListed(View root, String text) {
        waitShown(root, "三师课");
        Waiting.until(() -> {
            androidx.recyclerview.widget.RecyclerView tasks = root.findViewById(R.id.recyclerView);
            if (shown(root, text) == null) tasks.scrollBy(0, 24);
            return shown(root, text) != null;
        });
        return shown(root, text);
    }

    /** A tap half a second after any earlier one (the app's click listeners drop quicker repeats). */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /** The screen the app started last (a route's navigation may start it from another thread). */
    static Intent started() {
        Intent[] intent = new Intent[1];
        Waiting.until(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }
}
