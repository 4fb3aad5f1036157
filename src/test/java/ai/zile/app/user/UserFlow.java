package ai.zile.app.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.ui.main.WelcomeActivity;
import ai.zile.app.user.main.UserFragment;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The way a person reaches the user module's screens: an earlier login on the stand-in, the app's
 * start, the main screen, its profile tab; and what the screen they tapped opened.
 */
final class UserFlow {
    private UserFlow() {
    }

    /** An account on the stand-in with the parent's and child's info, logged in as the app keeps it. */
    static Store.Account loggedIn(String phone) {
        StubServer.start();
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        Store.Account account = StubServer.store().signIn(phone);
        account.parent.addProperty("nickName", "Mum Li");
        Store.Kid kid = account.kids.get(0);
        kid.info.addProperty("name", "小明");
        kid.info.addProperty("englishName", "Tom");
        kid.info.addProperty("birthday", "2018-05-20");
        kid.info.addProperty("gender", 1);
        kid.info.addProperty("relation", "妈妈");
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setKidId(String.valueOf(kid.id));
        PrefUtils.setUserId(String.valueOf(account.uid));
        PrefUtils.setFirstStart(false);
        PrefUtils.setLogin(true);
        return account;
    }

    /** An empty tab in place of a module that is not yet in the build. */
    public static class BlankTab extends Fragment {
    }

    /**
     * The main screen's other tabs come from modules that may still be left out of the build:
     * their routes then lead to an empty tab.
     */
    private static void otherTabs() {
        for (String path : new String[]{"/discover/fragment/home", "/course/fragment/course", "/device/fragment/device"}) {
            try {
                LogisticsCenter.completion(ARouter.getInstance().build(path));
            } catch (NoRouteFoundException e) {
                ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(RouteType.FRAGMENT,
                        BlankTab.class, path, path.split("/")[1], null, -1, Integer.MIN_VALUE)));
            }
        }
    }

    /** The app's start with someone logged in, on to the main screen and its profile tab. */
    static UserFragment openProfileTab() {
        otherTabs();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Waiting.until(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        click(main.findViewById(ai.zile.app.R.id.nav_user));
        // The pager scrolls to the tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) tab = (UserFragment) fragment;
        }
        assertEquals(true, tab != null);
        return tab;
    }

    /** The activity the last tap started, built and shown. */
    static <T extends android.app.Activity> T started(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Every text shown in a view tree. */
    static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) texts.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }

    /** The data binding of an activity's screen. */
    static <T extends androidx.databinding.ViewDataBinding> T binding(android.app.Activity activity) {
        return androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The view in a tree that shows this text. */
    static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The nearest view from this one up that takes taps. */
    static View tappable(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /** The activity the fragment's last tap started for a result, and that intent. */
    static Intent startedForResult(android.app.Activity host) {
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    /** A tap a second after the last one (the app ignores rapid repeated taps). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
