/*
 * Signs a phone in on the stub server, opens the profile tab through UserFlow and checks what the
 * tab shows for the account that UserFlow.loggedIn filled in. The first test waits for the child's
 * English name, writes a screenshot, then checks the parent's nickname and the shape of the age
 * label. The second test signs the same phone in again before opening the tab, so the token the
 * app holds no longer matches and the nickname label must end as the login text.
 */
package ai.zile.app.user;

import static org.junit.Assert.assertTrue;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.user.databinding.UserFragmentBinding;
import ai.zile.app.user.main.UserFragment;
import ai.zile.stub.server.StubServer;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The profile tab, reached from the app's start, shows the parent and the child as the
 * stand-in holds them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProfileTabTest {

    /**
     * Stops the stub server that UserFlow.loggedIn starts, once, after every test in the class has
     * run.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void showsParentAndChildFromTheStandIn() throws Exception {
        UserFlow.loggedIn("13900000101");

        UserFragment tab = UserFlow.openProfileTab();

        // Tom is the English name loggedIn gives the child, so waiting for it means the profile
        // has loaded before the screenshot and the checks below.
        Waiting.until(() -> UserFlow.texts(tab.getView()).contains("Tom"));
        ScreenShot.write(tab.getActivity(), null, "user-profile-tab");
        assertTrue(UserFlow.texts(tab.getView()).contains("Mum Li"));
        // The age depends on today's date against the birthday 2018-05-20, so only its shape is
        // checked: digits, the year word, digits, the month word.
        assertTrue(((TextView) tab.getView().findViewById(R.id.tv_baby_age)).getText().toString().matches("\\d+岁\\d+个月"));
    }

    @Test
    public void aTokenReplacedByALaterSignInEndsInTheLoginLabel() throws Exception {
        UserFlow.loggedIn("13900000102");
        // The same phone signs in again elsewhere, so the token the app holds is no longer valid.
        StubServer.store().signIn("13900000102");

        UserFragment tab = UserFlow.openProfileTab();

        // The binding's root is the first child of the fragment's view, so that child is what
        // getBinding looks up.
        UserFragmentBinding binding = DataBindingUtil.getBinding(((ViewGroup) tab.getView()).getChildAt(0));
        Waiting.until(() -> "登录/注册".equals(binding.tvNickname.getText().toString()));
    }
}
