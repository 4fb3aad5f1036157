package ai.zile.app.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.player.backplayer.AudioPlayer;
import ai.zile.app.player.backplayer.AudioService;
import ai.zile.app.player.main.AudioPlayerActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.ui.main.WelcomeActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The way a logged-in person reaches the main screen: the app's start with the login of an
 * account on the stand-in kept from before; and the player as a web page opens it.
 */
public final class MainFlow {
    private MainFlow() {
    }

    /**
     * Signs the phone in on the stand-in and keeps the login as the app does after a login; the
     * app's server settings point at the stand-in as the start sets them.
     */
    public static Store.Kid loggedIn(String phone) {
        StubServer.start();
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        PrefUtils.setBaseH5Url(StubServer.baseUrl() + "/index.html#"); // as the start sets it
        Store.Account account = StubServer.store().signIn(phone);
        Store.Kid kid = account.kids.get(0);
        kid.info.addProperty("name", "Mia");
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setKidId(String.valueOf(kid.id));
        PrefUtils.setUserId(String.valueOf(account.uid));
        PrefUtils.setFamilyId(account.familyId);
        PrefUtils.setLogin(true);
        PrefUtils.setFirstStart(false);
        return kid;
    }

    /** The tab routes of the main screen other than discover home. */
    static final String[] OTHER_TABS = {"/course/fragment/course", "/device/fragment/device", "/user/fragment/user"};

    /**
     * Stands in for a tab whose module is not in the build yet: the main screen casts each tab's
     * route to a Fragment and can't open without it. A tab whose route resolves keeps its own
     * fragment, so this does nothing once the course, device and user modules are in.
     */
    public static class PendingTab extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText(getTag());
            return text;
        }
    }

    private static void standInForTabsNotInBuild() {
        for (String path : OTHER_TABS) {
            try {
                LogisticsCenter.completion(ARouter.getInstance().build(path));
            } catch (NoRouteFoundException e) {
                String group = path.split("/")[1];
                ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(
                        RouteType.FRAGMENT, PendingTab.class, path, group, null, -1, Integer.MIN_VALUE)));
            }
        }
    }

    /** The views under root that show this text. */
    public static java.util.List<View> withText(View root, String text) {
        java.util.List<View> found = new java.util.ArrayList<>();
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(withText(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    /** Waits until the screen shows the text and gives its first view. */
    public static View shown(android.app.Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        Waiting.until(() -> !withText(root, text).isEmpty());
        return withText(root, text).get(0);
    }

    /** The activity the app started last, built from the intent it was started with. */
    public static <T extends android.app.Activity> T next(Class<T> type) {
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * The main screen the app went back to: one instance (its launch mode is singleTask), brought
     * to the front with the screens above it closed, as the host does with the intent it was sent.
     */
    public static MainActivity back(ActivityController<MainActivity> main) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return main.restart().newIntent(next).resume().get();
    }

    /**
     * The player as a web page's bridge opens it (WebJsBridge.openPlayer: an album and the index
     * to start at), with the system's side of binding its service; the album's audio is 60 s long.
     */
    public static AudioPlayerActivity player(String albumId, int index) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                StubServer.baseUrl() + "/files/audio-1.mp3"), new ShadowMediaPlayer.MediaInfo(60_000, 10));
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioService.class), service.new MyBinder());
        ARouter.getInstance().build("/player/path_audio_player")
                .withString("WebMsg", "{\"audioIndex\":" + index + ",\"albumId\":\"" + albumId + "\"}").navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        AudioPlayerActivity player = Robolectric.buildActivity(AudioPlayerActivity.class, opened).setup().get();
        Waiting.until(() -> AudioPlayer.getInstance().getQueue().size() > index);
        service.onBind(opened);
        return player;
    }

    /** The app's start hands over to the main screen. */
    public static MainActivity start() {
        return launch().get();
    }

    /** The app's start hands over to the main screen, whose controller sends it to the background. */
    public static ActivityController<MainActivity> launch() {
        standInForTabsNotInBuild();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Waiting.until(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }
}
