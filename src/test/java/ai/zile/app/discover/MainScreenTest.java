package ai.zile.app.discover;

import static org.junit.Assert.assertNotNull;

import ai.zile.app.ScreenShot;
import ai.zile.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * J07: the main screen from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Test
    public void mainScreenOpens() throws Exception {
        MainFlow.loggedIn("13900000101");
        MainActivity main = MainFlow.start();
        assertNotNull(main);
        ScreenShot.write(main, null, "main-discover");
    }
}
