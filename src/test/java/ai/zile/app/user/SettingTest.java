/*
 * Opens the settings screen from the profile tab and checks two of its actions against what
 * PrefUtils holds afterwards. Logout is confirmed in a dialog fragment: it clears the login flag
 * and the token, keeps the API base URL on the stub server, finishes the screen and starts
 * SplashActivity. The server dialog is opened directly, because its row is hidden in this build:
 * it saves the API and H5 base URLs that were entered and finishes the screen. Each test signs in
 * its own phone number.
 */
package ai.zile.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.login.login.SplashActivity;
import ai.zile.app.user.databinding.UserActivitySettingBinding;
import ai.zile.app.user.main.UserFragment;
import ai.zile.app.user.setting.SettingActivity;
import ai.zile.stub.server.StubServer;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen, opened from the profile tab: logout clears the login and returns to
 * the login choice screen; the server switch saves the new base URLs for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Stops the stub server that UserFlow.loggedIn starts, once, after all tests.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * Finds the view that shows the settings text and climbs to its nearest clickable ancestor,
     * because the text view itself may not take taps. It taps that view, then builds the
     * SettingActivity the tap started, and fails if any other activity was started.
     */
    private static SettingActivity openSettings() {
        UserFragment tab = UserFlow.openProfileTab();
        UserFlow.click(UserFlow.tappable(UserFlow.withText(tab.getView(), "设置")));
        return UserFlow.started(SettingActivity.class);
    }

    @Test
    public void logoutClearsTheLoginAndReturnsToLoginChoice() {
        UserFlow.loggedIn("13900000106");
        SettingActivity settings = openSettings();
        UserActivitySettingBinding screen = UserFlow.binding(settings);
        assertEquals(View.VISIBLE, screen.logoutButton.getVisibility());

        UserFlow.click(screen.logoutButton);
        // The confirm step is a dialog fragment found by its tag, and the logout only runs when
        // its confirm view is tapped.
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("LogoutDialogFragment");
        UserFlow.click(confirm.getView().findViewById(R.id.textViewConfirm));

        assertFalse(PrefUtils.isLogin());
        assertNull(PrefUtils.getAccessToken());
        // Only the login state is cleared: the API base URL that loggedIn set survives the logout.
        assertEquals(StubServer.baseUrl(), PrefUtils.getBaseApiUrl());
        assertTrue(settings.isFinishing());
        // openSettings already took the SettingActivity start off the queue, so the next start
        // left is the login choice screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverSwitchSavesBaseUrlsAndRestarts() {
        UserFlow.loggedIn("13900000107");
        SettingActivity settings = openSettings();
        // The switch row shows in debug and develop builds only; this is a release build, so the
        // row's action is taken directly.
        assertEquals(View.GONE, UserFlow.<UserActivitySettingBinding>binding(settings).phoneRow.getVisibility());
        settings.showServerSelectDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText api = ((TextInputLayout) dialog.findViewById(ai.zile.app.base.R.id.apiInputLayout)).getEditText();
        EditText h5 = ((TextInputLayout) dialog.findViewById(ai.zile.app.base.R.id.h5InputLayout)).getEditText();

        api.setText("http://localhost:" + StubServer.baseUrl().replaceAll(".*:", "") + " ");
        h5.setText("http://localhost:8080/h5/index.html#");
        UserFlow.click(dialog.findViewById(ai.zile.app.base.R.id.btn));

        assertEquals("http://localhost:" + StubServer.baseUrl().replaceAll(".*:", ""), PrefUtils.getBaseApiUrl());
        assertEquals("http://localhost:8080/h5/index.html#", PrefUtils.getBaseH5Url());
        // The screen may finish on a later looper turn after the save, so the test waits for it
        // instead of checking at once.
        Waiting.until(settings::isFinishing);
        assertFalse(dialog.isShowing());
    }
}
