/*
 * Drives one parent's check-in for the day from the device tab to sharing, then checks that an
 * empty check-in is refused. The main test keeps the stub server's kid record, and reads its info,
 * deviceId and checkIns to check what the app sent. Robolectric only records the screens the app
 * starts. So each screen is built by hand from its recorded intent, and each screen result is
 * handed back with receiveResult. The card's intent is kept so that the card can be reopened later
 * on the same day.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.device.DeviceFlow;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.login.LoginFlow;
import ai.zile.app.schedule.punchcard.PunchCardActivity;
import ai.zile.app.schedule.punchcard.dialog.PunchCardDialog;
import ai.zile.app.schedule.punchcard.editor.NewEditorActivity;
import ai.zile.app.schedule.punchcard.editor.RecyclerListAdapter;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * With a device bound, the day's song pushed to it from the device tab's schedule and a
 * cartoon from discover home, the tab opens the day's check-in, which lists that song under its
 * album and the cartoon. Its family-fun part gets a paragraph in the item editor (text, and a picture
 * from the device's files), the draft is saved, then the check-in is submitted: the stand-in holds
 * it and the share dialog shows the check-in's share page; shared, the card has the cartoon's cover. An empty check-in is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class PunchCardTest {
    /**
     * Typed into the editor's text dialog, then expected on the card screen, on the reopened card
     * and inside the saved customParams.
     */
    private static final String PARAGRAPH = "We jumped in muddy puddles";
    /**
     * Expected centre pixel of the shared thumbnail, compared with near rather than equality
     * because the picture goes through JPEG.
     */
    private static final int CARTOON_COVER = 0xffe53935; // stubs/server/files/cover-cartoon-1.jpg
    /**
     * Its shadow supplies the started intents, the latest popup window and granted permissions to
     * the tests, and it gives the clipboard service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so it comes before any screen or picture decoder touches native
     * graphics.
     */
    @Before
    public void graphicsFirst() {
        ScheduleFlow.nativeGraphicsFirst();
    }

    @Test
    public void deviceTabOpensTheDaysCheckInWhichIsEditedSavedSubmittedAndShared() throws Exception {
        // The returned kid is the stub server's record, and later steps change and read it
        // directly.
        Store.Kid kid = MainFlow.loggedIn("13900000044");
        kid.info.addProperty("semesterNo", "3"); // the child's profile, filled in before
        kid.info.addProperty("studentNo", "12");
        kid.info.addProperty("englishName", "Amy");
        List<String> punchStates = new ArrayList<>();
        // Subscribed before the device is bound and the tab opened, so a value posted on channel
        // 31 while they load is caught; the wait before tapping the check-in button depends on it.
        RxBus.getInstance().observe(31, String.class).subscribe(punchStates::add);
        MainActivity main = DeviceFlow.bound("PC44");
        DeviceFlow.pushTodaysSong(main);
        // Read back from the stub device's player state, so the test does not fix which song was
        // pushed; the card must list this same name.
        String song = StubServer.store().device(kid.deviceId).getAsJsonObject("playerState").get("audioName").getAsString();
        DeviceFlow.click(main.findViewById(ai.zile.app.R.id.nav_discover)); // a cartoon of discover home, pushed too
        // The cartoon's clickable item is the first child of the row that holds the "Cartoon 1"
        // title.
        DeviceFlow.click(((ViewGroup) MainFlow.shown(main, "Cartoon 1").getParent()).getChildAt(0));
        // Waits until the stub device reports the cartoon state, so both pushes have reached the
        // server before the tab is opened.
        Waiting.until(() -> "cartoon".equals(StubServer.store().device(kid.deviceId).get("deviceState").getAsString()));
        DeviceFragment tab = DeviceFlow.tab(main, ai.zile.app.R.id.nav_schedule, DeviceFragment.class);
        Waiting.until(() -> !punchStates.isEmpty());
        DeviceFlow.click(tab.getView().findViewById(R.id.PunchCard));
        // Other schedule screens may be started first, and started() discards them until a
        // PunchCardActivity intent comes.
        Intent opened = started(PunchCardActivity.class);
        PunchCardActivity card = Robolectric.buildActivity(PunchCardActivity.class, opened).setup().get();
        View screen = card.getWindow().getDecorView();
        ScheduleFlow.waitShown(screen, song);
        ScheduleFlow.waitShown(screen, "Cartoon 1");
        assertTrue(ScheduleFlow.hasText(screen, "Songs week"));
        // Built from the semesterNo, studentNo and englishName added to the kid's info above.
        assertTrue(ScheduleFlow.hasText(screen, "3期 No.12号 Amy"));
        ScreenShot.write(card, null, "punch-card");

        ScheduleFlow.tap(card.findViewById(R.id.editor));
        // The editor is started for a result; the recorded request is kept so its result can be
        // returned to the card.
        ShadowActivity.IntentForResult toEditor = shadowOf(card).getNextStartedActivityForResult();
        NewEditorActivity editor = Robolectric.buildActivity(NewEditorActivity.class, toEditor.intent).setup().get();
        RecyclerView paragraphs = editor.findViewById(R.id.recyclerView);
        // Flushes queued main-looper work so the list has bound its first holder; without it
        // findViewHolderForAdapterPosition(0) can return null.
        idle();
        ScheduleFlow.tap(paragraphs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bottom_add));
        // The add button opens a popup, and its action_text entry chooses a text paragraph.
        ScheduleFlow.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.action_text));
        idle();
        // The text entry opens as a DialogFragment found by its tag; its view holds the edit field
        // and the confirm button.
        View editDialog = ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("editDialogFragment")).getView();
        ((TextView) editDialog.findViewById(R.id.edit)).setText(PARAGRAPH);
        ScheduleFlow.tap(editDialog.findViewById(R.id.tv_main_preview));
        idle();
        // Storage permission is granted and external storage reported mounted before the picture
        // holder is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ScheduleFlow.tap(paragraphs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.holder));
        ShadowActivity.IntentForResult toAlbum = shadowOf(editor).getNextStartedActivityForResult();
        // The editor must ask for a picture through a pick intent; the file Uri of photo() is then
        // returned as the chosen picture.
        assertEquals(Intent.ACTION_PICK, toAlbum.intent.getAction());
        shadowOf(editor).receiveResult(toAlbum.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        RecyclerListAdapter edited = (RecyclerListAdapter) paragraphs.getAdapter();
        // The picture reaches the first content item some time after the result, so the test polls
        // until imageSrc is set.
        Waiting.until(() -> edited.getContentItems().get(0).getImageSrc() != null);
        ScreenShot.write(editor, null, "punch-editor");
        editor.onBackPressed();
        // Back finishes the editor with a result code and intent, which are passed to the card by
        // hand because Robolectric does not deliver them.
        shadowOf(card).receiveResult(toEditor.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        ScheduleFlow.waitShown(screen, PARAGRAPH);

        ScheduleFlow.tap(card.findViewById(R.id.save));
        // Saving closes the card, so its finishing marks the end of the save.
        Waiting.until(card::isFinishing);
        // The stub server keys check-ins by the day's ISO date string, the same form that
        // LocalDate.toString gives.
        JsonObject checkIn = kid.checkIns.get(LocalDate.now().toString());
        assertEquals("SAVED", checkIn.get("status").getAsString());
        assertTrue(checkIn.get("customParams").getAsString().contains(PARAGRAPH));
        // The saved customParams must carry both the paragraph text and the picture source the
        // editor set.
        assertTrue(checkIn.get("customParams").getAsString().contains(edited.getContentItems().get(0).getImageSrc()));

        // A fresh card from the same intent must load the saved draft from the server and show the
        // paragraph again.
        PunchCardActivity again = Robolectric.buildActivity(PunchCardActivity.class, opened).setup().get();
        ScheduleFlow.waitShown(again.getWindow().getDecorView(), PARAGRAPH);
        ScheduleFlow.tap(again.findViewById(R.id.submit));
        // Submitting opens the share dialog, and the status is checked only after that.
        Waiting.until(() -> ShadowDialog.getLatestDialog() instanceof PunchCardDialog);
        assertEquals("PUBLISHED", checkIn.get("status").getAsString());
        PunchCardDialog share = (PunchCardDialog) ShadowDialog.getLatestDialog();
        String checkId = checkIn.get("checkId").getAsString();
        // The dialog's web view must have loaded the success page for this check-in's id.
        assertTrue(shadowOf((WebView) share.findViewById(R.id.showdiarys)).getLastLoadedUrl().endsWith("/checkInSuccess?checkId=" + checkId));
        ScreenShot.write(again, share, "punch-share");
        LoginFlow.installWechat(); // shared to a friend, the card has the day's cartoon's cover once it has loaded
        // Each poll taps the share button again and reads a new request, so the test retries until
        // the cover has loaded into the card.
        Waiting.until(() -> near(sharedPicture(share), CARTOON_COVER));
        ScheduleFlow.tap(ScheduleFlow.shown(share.getWindow().getDecorView(), "复制链接"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link points at the check-in page, not at the success page the dialog shows.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/checkIn?checkId=" + checkId));
    }

    @Test
    public void anEmptyCheckInIsNotSubmitted() throws Exception {
        Store.Kid kid = DeviceFlow.loggedIn("13900000144", null);
        // One date string serves as the route's date extra and as the store key checked below.
        String yesterday = LocalDate.now().minusDays(1).toString();
        PunchCardActivity card = ScheduleFlow.screen(PunchCardActivity.class, ARouter.getInstance()
                .build("/schedule/fragment/punchcard").withString("date", yesterday).withString("No", "3期 No.12号 Amy"));
        // The empty card shows this placeholder, which also means the screen has loaded.
        ScheduleFlow.waitShown(card.getWindow().getDecorView(), "暂无内容,请点击编辑添加...");
        ScheduleFlow.tap(card.findViewById(R.id.submit));
        idle();
        // The refusal is shown only as a toast, read through Robolectric's toast shadow.
        assertEquals("当前内容为空，请编辑后再提交喔～", ShadowToast.getTextOfLatestToast());
        // The store must already hold an entry for yesterday, or this line fails with a
        // NullPointerException; it must have no status, so nothing was saved or submitted.
        assertFalse(kid.checkIns.get(yesterday).has("status"));
        // A refused submit leaves the card open.
        assertFalse(card.isFinishing());
    }

    /** The next screen the app started of this type (the schedule pages may start others first). */
    private Intent started(Class<? extends Activity> type) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        Waiting.until(() -> {
            // Each poll takes one intent off the recorded queue, so non-matching intents are
            // consumed and lost for later calls.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The picture of the card that the share dialog's 微信好友 hands to WeChat: its colour. */
    private int sharedPicture(PunchCardDialog share) {
        ScheduleFlow.tap(ScheduleFlow.shown(share.getWindow().getDecorView(), "微信好友"));
        // The share button starts an activity whose extras are the WeChat request bundle;
        // Req.fromBundle rebuilds the message from it.
        Intent toWechat = shadowOf(app).getNextStartedActivity();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(toWechat.getExtras());
        byte[] thumb = req.message.thumbData;
        Bitmap picture = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        // The centre pixel is read, away from the edges where scaling and JPEG blur colours most.
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /** Two colours alike but for JPEG's small changes. */
    private static boolean near(int a, int b) {
        // Sums the absolute red, green and blue differences and ignores alpha; channels that
        // differ by 3, 4 and 2 give 9 and match, while 5, 5 and 5 give 15 and fail.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 12;
    }

    /** A photo in the device's files. */
    private File photo() throws Exception {
        // A solid colour, so any part of the photo that is cropped or scaled keeps the same
        // colour.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 160, 220));
        // Written to the app's external pictures directory, which the storage permission and
        // mounted state above make usable.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "park.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void idle() {
        // Runs every task that is queued on the main looper right away.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
