/*
 * Exercises the child profile screen, opened for result from the profile tab, against accounts
 * kept in StubServer's Store. openFromTab clicks the child's name on the tab, builds
 * BabyInfoActivity from the intent the tab started, and waits until the name field is filled. pick
 * sets picker wheels by position and confirms. Edits are checked in the Store's kid info JSON and
 * again in a reopened screen after the result is handed back to the tab. Other cases cover a
 * refused empty name, an emoji dropped from the name field, and an album result delivered to a
 * recreated screen leading to a crop request.
 */
package ai.zile.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.user.baby.BabyInfoActivity;
import ai.zile.app.user.databinding.UserActivityBabyInfoBinding;
import ai.zile.app.user.main.UserFragment;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The child's profile, opened from the profile tab: name, birthday and city changed and
 * saved on the stand-in, shown again when reopened; an empty name is refused with the app's own
 * message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BabyInfoTest {

    /**
     * Runs once after all of the class's tests have finished.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * A non-empty name field marks the profile as loaded; callers edit or read fields only after
     * this returns.
     */
    private static BabyInfoActivity openFromTab(UserFragment tab) {
        UserFlow.click(UserFlow.tappable(tab.getView().findViewById(R.id.tv_baby_name)));
        Intent intent = UserFlow.startedForResult(tab.getActivity());
        BabyInfoActivity baby = Robolectric.buildActivity(BabyInfoActivity.class, intent).setup().get();
        Waiting.until(() -> ((EditText) baby.findViewById(R.id.editTextName)).length() > 0);
        return baby;
    }

    /** Picks in the wheels of the picker now shown, then taps its confirm button. */
    private static void pick(BabyInfoActivity baby, int wheelsId, int... values) {
        // The picker is searched from the window's decor view, so it is found even when it is
        // attached outside the activity's content layout.
        ViewGroup wheels = baby.getWindow().getDecorView().findViewById(wheelsId);
        // Values go to wheels in child order. For the date picker, the values 2019, 3, 8 set the
        // year, month and day wheels. When fewer values than wheels are given, only the leading
        // wheels change.
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        // The confirm button is looked up in the wheels' parent, the picker's own layout, not in
        // the screen.
        UserFlow.click(((View) wheels.getParent()).findViewById(R.id.screen_sure));
    }

    @Test
    public void editedProfileIsSavedAndShownAgain() throws Exception {
        // The account is kept so the stored kid JSON can be read after saving.
        Store.Account account = UserFlow.loggedIn("13900000102");
        UserFragment tab = UserFlow.openProfileTab();
        // "Tom" on the tab shows the tab has loaded before the profile is opened.
        Waiting.until(() -> UserFlow.texts(tab.getView()).contains("Tom"));
        BabyInfoActivity baby = openFromTab(tab);
        ScreenShot.write(baby, null, "user-baby-info");

        UserActivityBabyInfoBinding screen = UserFlow.binding(baby);
        // tvSave is the birthday field and tvAction the city field, as the reopened screen's text
        // shows; clicking each opens the picker that pick then fills.
        screen.editName.setText("小红");
        UserFlow.click(screen.tvSave);
        pick(baby, R.id.timepicker, 2019, 3, 8);
        UserFlow.click(screen.tvAction);
        // Only the first wheel of the option picker is set, to position 1; the city stored for
        // that choice is asserted below.
        pick(baby, R.id.optionspicker, 1);
        UserFlow.click(screen.btnSubmit);

        // Submitting saves and then finishes the screen, so the Store is read only after
        // finishing.
        Waiting.until(baby::isFinishing);
        assertEquals("保存宝宝信息成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = account.kids.get(0).info;
        assertEquals("小红", stored.get("name").getAsString());
        // The birthday is stored zero-padded: year 2019, month 3 and day 8 become "2019-03-08".
        assertEquals("2019-03-08", stored.get("birthday").getAsString());
        assertEquals("上海市", stored.get("city").getAsString());
        // Robolectric does not deliver activity results on its own. The finished screen's code and
        // intent are handed to the tab's activity, as a return to the tab would do.
        shadowOf(tab.getActivity()).receiveResult(baby.getIntent(), shadowOf(baby).getResultCode(), shadowOf(baby).getResultIntent());

        // A fresh screen instance must show the saved name, date and city, not values left from
        // the first instance.
        BabyInfoActivity again = openFromTab(tab);
        UserActivityBabyInfoBinding shown = UserFlow.binding(again);
        assertEquals("小红", shown.editName.getText().toString());
        assertEquals("2019-03-08", shown.tvSave.getText().toString());
        assertTrue(shown.tvAction.getText().toString().contains("上海市"));
    }

    @Test
    public void aPictureChosenWhileTheScreenWasRecreatedGoesToTheCropper() {
        UserFlow.loggedIn("13900000111");
        // Storage permission and a mounted external storage are set before the album is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserFragment tab = UserFlow.openProfileTab();
        Waiting.until(() -> UserFlow.texts(tab.getView()).contains("Tom"));
        UserFlow.click(UserFlow.tappable(tab.getView().findViewById(R.id.tv_baby_name)));
        ActivityController<BabyInfoActivity> controller = Robolectric.buildActivity(BabyInfoActivity.class, UserFlow.startedForResult(tab.getActivity())).setup();
        BabyInfoActivity baby = controller.get();
        // Tapping imgBack is what shows the picture choice dialog, which is then found by its tag.
        UserFlow.click(UserFlow.<UserActivityBabyInfoBinding>binding(baby).imgBack);
        DialogFragment choice = (DialogFragment) baby.getSupportFragmentManager().findFragmentByTag("PicSelectDialogFragment");
        UserFlow.click(choice.getView().findViewById(R.id.textViewSelectAlbum));
        // The album request is captured before recreation; its request code is later delivered to
        // the new instance, which must still handle it.
        Intent album = UserFlow.startedForResult(baby);

        // The system re-creates the screen while the album is open.
        BabyInfoActivity recreated = controller.recreate().get();
        Uri picked = Uri.parse("content://media/external/images/2");
        // An arbitrary media URI stands for the picked picture; only its identity is checked in
        // the crop request.
        shadowOf(recreated).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));

        Intent crop = UserFlow.startedForResult(recreated);
        // The recreated screen must send the album's URI on to the system crop action.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());
    }

    @Test
    public void emptyNameIsRefused() {
        // Province, city and area are filled, so the name is the one field left empty when
        // submitting.
        Store.Account account = UserFlow.loggedIn("13900000103");
        account.kids.get(0).info.addProperty("province", "北京市");
        account.kids.get(0).info.addProperty("city", "北京市");
        account.kids.get(0).info.addProperty("area", "东城区");
        UserFragment tab = UserFlow.openProfileTab();
        BabyInfoActivity baby = openFromTab(tab);

        UserActivityBabyInfoBinding screen = UserFlow.binding(baby);
        screen.editName.setText("");
        UserFlow.click(screen.btnSubmit);

        // The screen shows its own message, stays open, and the stored name keeps its earlier
        // value.
        assertEquals("宝宝昵称不可以为空噢~", ShadowToast.getTextOfLatestToast());
        assertFalse(baby.isFinishing());
        assertEquals("小明", account.kids.get(0).info.get("name").getAsString());
    }

    @Test
    public void emojiTypedIntoTheNameIsDropped() {
        UserFlow.loggedIn("13900000109");
        UserActivityBabyInfoBinding screen = UserFlow.binding(openFromTab(UserFlow.openProfileTab()));

        // The escape is a single emoji written as a surrogate pair. The name field's filter must
        // reject it and leave the existing name unchanged.
        screen.editName.append("\uD83D\uDE00");

        assertEquals("小明", screen.editName.getText().toString());
    }
}
