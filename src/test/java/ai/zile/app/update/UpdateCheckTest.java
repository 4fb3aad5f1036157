package ai.zile.app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.discover.main.DiscoverFragment;
import ai.zile.stub.server.StubServer;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update check: the course shop page, the first time it loads after the app's start, asks
 * the stand-in for the newest version with the app's version tag; the stand-in's newer version
 * comes up in the app's update dialog with its change log.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateCheckTest {

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theFirstLoadAfterTheStartOffersTheNewerVersion() throws Exception {
        MainFlow.loggedIn("13900000055");
        PrefUtils.setAppStartStatus(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(ai.zile.app.R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverFragment()).commitNow();

        Waiting.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New stories in the player", ((TextView) dialog.findViewById(R.id.tv_content_dialog)).getText().toString());
        assertFalse(PrefUtils.isAppStartStatus());
        ScreenShot.write(host, dialog, "update-dialog");
    }
}
