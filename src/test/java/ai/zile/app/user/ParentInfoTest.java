/*
 * Tests the parent profile screen, opened for result by a tap on the profile tab's avatar. A
 * picture change goes through the album or the camera and then a crop request. cropTo writes the
 * given bytes to the crop's output URI and returns RESULT_OK, after which the screen uploads the
 * file. storedAvatar reads the uploaded bytes back from StubServer's files by the last path
 * segment of the stored avatar URL. Results are handed back to the tab by hand. The WeChat case
 * binds through LoginFlow's authorization answer and checks the binding on the open screen and on
 * a reopened one.
 */
package ai.zile.app.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.user.databinding.UserActivityParentInfoBinding;
import ai.zile.app.user.main.UserFragment;
import ai.zile.app.user.parent.ParentInfoActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The parent's profile, opened from the profile tab: a new name and a new avatar (picked in
 * the album, cropped, uploaded to the stand-in's storage) are stored on the stand-in and the tab
 * shows the name on return; WeChat bound there shows bound, also when the profile is opened
 * again, and the session goes on with the token the binding gave.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentInfoTest {

    /**
     * Runs once after all of the class's tests have finished.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** The parent's profile, opened by a tap on the avatar of the profile tab. */
    private static ParentInfoActivity openParentInfo(UserFragment tab) {
        // The avatar tap starts the profile for result; that intent is taken from the tab's
        // activity and built into the screen.
        UserFlow.click(tab.getView().findViewById(R.id.iv_avatar));
        return Robolectric.buildActivity(ParentInfoActivity.class, UserFlow.startedForResult(tab.getActivity())).setup().get();
    }

    /**
     * The system cropper that the screen started writes the picture where asked and hands it
     * back; returns the cropper's request.
     */
    private static Intent cropTo(ParentInfoActivity screen, byte[] picture) throws Exception {
        // The crop is the screen's latest request. Its EXTRA_OUTPUT path is written directly, and
        // the result carries no data, so the screen must read the picture from that file.
        Intent crop = UserFlow.startedForResult(screen);
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), picture);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        return crop;
    }

    /** The bytes of the avatar that the stand-in stores for the parent. */
    private static byte[] storedAvatar(Store.Account account) {
        // The file key is the text after the last slash: ".../files/a1.png" gives "a1.png". With
        // no slash, lastIndexOf gives -1, so the whole URL is used.
        String avatar = account.parent.get("avatarUrl").getAsString();
        return StubServer.store().files.get(avatar.substring(avatar.lastIndexOf('/') + 1)).bytes;
    }

    @Test
    public void nameAndAvatarAreChangedAndStored() throws Exception {
        Store.Account account = UserFlow.loggedIn("13900000104");
        // Storage permission and mounted external storage are set before the album path is taken.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserFragment tab = UserFlow.openProfileTab();
        // The tab must show the current nickname before the profile is opened from it.
        Waiting.until(() -> UserFlow.texts(tab.getView()).contains("Mum Li"));
        ParentInfoActivity parent = openParentInfo(tab);
        UserActivityParentInfoBinding screen = UserFlow.binding(parent);
        // Waiting for the loaded name means the name typed next replaces it, rather than being
        // overwritten by it.
        Waiting.until(() -> "Mum Li".equals(screen.etNickName.getText().toString()));

        screen.etNickName.setText("王妈妈");
        UserFlow.click(UserFlow.tappable(screen.ivAvatar));
        DialogFragment choice = (DialogFragment) parent.getSupportFragmentManager().findFragmentByTag("PicSelectDialogFragment");
        UserFlow.click(choice.getView().findViewById(R.id.textViewSelectAlbum));
        // The album hands back a picture, the system cropper writes the cropped one where asked.
        Intent album = UserFlow.startedForResult(parent);
        // An arbitrary media URI stands for the album's picture; the cropper's output, not this
        // URI, supplies the bytes.
        shadowOf(parent).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        // A short arbitrary byte array; it is only compared byte for byte with what the server
        // stored.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        cropTo(parent, picture);

        // After the toast, both the typed name and the cropped picture must be stored, so one save
        // carries both.
        Waiting.until(() -> "修改信息成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王妈妈", account.parent.get("nickName").getAsString());
        assertArrayEquals(picture, storedAvatar(account));
        // The new avatar URL must also be cached in preferences under this key.
        assertEquals(account.parent.get("avatarUrl").getAsString(), PrefUtils.getString2("sp_cache_user_avatarurl"));

        // Back finishes the screen with a result, which is handed to the tab so it shows the new
        // name.
        parent.onBackPressed();
        shadowOf(tab.getActivity()).receiveResult(parent.getIntent(), shadowOf(parent).getResultCode(), shadowOf(parent).getResultIntent());
        assertTrue(UserFlow.texts(tab.getView()).contains("王妈妈"));
    }

    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedBecomesTheAvatar() throws Exception {
        Store.Account account = UserFlow.loggedIn("13900000110");
        // The nickname is set in the Store before login data is shown, so the screen has a known
        // name to wait for.
        account.parent.addProperty("nickName", "李妈妈");
        // Camera permission lets the take-photo choice start the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserFragment tab = UserFlow.openProfileTab();
        Waiting.until(() -> UserFlow.texts(tab.getView()).contains("李妈妈"));
        UserFlow.click(tab.getView().findViewById(R.id.iv_avatar));
        ActivityController<ParentInfoActivity> controller = Robolectric.buildActivity(ParentInfoActivity.class, UserFlow.startedForResult(tab.getActivity())).setup();
        ParentInfoActivity parent = controller.get();
        UserActivityParentInfoBinding screen = UserFlow.binding(parent);
        Waiting.until(() -> "李妈妈".equals(screen.etNickName.getText().toString()));
        UserFlow.click(UserFlow.tappable(screen.ivAvatar));
        DialogFragment choice = (DialogFragment) parent.getSupportFragmentManager().findFragmentByTag("PicSelectDialogFragment");
        UserFlow.click(choice.getView().findViewById(R.id.textViewTakePhoto));
        // The camera request, with its EXTRA_OUTPUT URI, is captured before the screen is
        // recreated.
        Intent camera = UserFlow.startedForResult(parent);

        // The system re-creates the screen while the camera app is open.
        ParentInfoActivity recreated = controller.recreate().get();
        UserActivityParentInfoBinding shown = UserFlow.binding(recreated);
        Waiting.until(() -> "李妈妈".equals(shown.etNickName.getText().toString()));
        // The camera result has no data, so the recreated screen must still know the output URI it
        // asked the camera to write.
        shadowOf(recreated).receiveResult(camera, Activity.RESULT_OK, null);
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 4, 5, 6};
        Intent crop = cropTo(recreated, picture);
        // The crop must read from the camera's output URI, which shows the URI survived
        // recreation.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());

        Waiting.until(() -> "修改信息成功".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(picture, storedAvatar(account));
    }

    @Test
    public void wechatBoundInTheProfileStaysBoundAndTheSessionGoesOn() {
        Store.Account account = UserFlow.loggedIn("13900000108");
        // Makes WeChat appear installed, so the bind tap can start authorization.
        LoginFlow.installWechat();
        UserFragment tab = UserFlow.openProfileTab();
        Waiting.until(() -> UserFlow.texts(tab.getView()).contains("Mum Li"));
        ParentInfoActivity parent = openParentInfo(tab);
        UserActivityParentInfoBinding screen = UserFlow.binding(parent);
        // The hint strings distinguish the not-bound and bound states; the screen starts not
        // bound.
        Waiting.until(() -> parent.getString(R.string.user_hint_wechat_no).equals(screen.tvWechat.getText().toString()));

        UserFlow.click(screen.tvWechat);
        // Auth code "bind-code-1" must end up as the open id "wx-bind-code-1" on the account.
        LoginFlow.answerAuth("bind-code-1");
        Waiting.until(() -> parent.getString(R.string.user_hint_wechat_yes).equals(screen.tvWechat.getText().toString()));
        assertEquals("wx-bind-code-1", account.wxOpenId);

        // A name saved after binding, through the back press, must reach the Store, so requests
        // still succeed with the token the binding returned.
        screen.etNickName.setText("李妈妈");
        parent.onBackPressed();
        Waiting.until(() -> "李妈妈".equals(account.parent.get("nickName").getAsString()));

        // The reopened screen must show the bound hint as soon as its name has loaded.
        ParentInfoActivity again = openParentInfo(tab);
        UserActivityParentInfoBinding reopened = UserFlow.binding(again);
        Waiting.until(() -> "李妈妈".equals(reopened.etNickName.getText().toString()));
        assertEquals(again.getString(R.string.user_hint_wechat_yes), reopened.tvWechat.getText().toString());
    }
}
