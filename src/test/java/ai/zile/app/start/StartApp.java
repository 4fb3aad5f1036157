package ai.zile.app.start;

import static org.junit.Assert.assertNotNull;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): starts the backend stand-in, points the app's own server setting at
 * it, launches the manifest's launcher activity through the app's Application and writes what it
 * shows to target/start.png. Run with `mvn -Pstart test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String server = StubServer.start();
        PrefUtils.setBaseApiUrl(server);
        PrefUtils.setBaseH5Url(server + "/index.html#"); // the form of the app's presets: pages follow the #

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();

        // The launch screen waits a second before it shows the agreement (first start) or moves on.
        Thread.sleep(1500);
        Waiting.until(() -> true);
        Dialog dialog = null;
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                dialog = ((DialogFragment) fragment).getDialog();
            }
        }
        File png = ScreenShot.write(activity, dialog, "start");
        System.out.println("start: " + activity.getClass().getName() + " shown, picture in " + png.getAbsolutePath());
        assertNotNull(dialog);
    }
}
