/*
 * Drives ChangeScheduleActivity through three paths and checks what lands in the kid's stored
 * events. The first test opens the editor from the tab host's add button and fills name, voice
 * text, time, Monday and Wednesday, then saves. It then reopens the new row to rename it, switch
 * it off and delete it, polling the store after each step. The second builds the editor directly
 * for an album event and expects the "请选择内容" message when no content is picked. The third edits a
 * preloaded bilingual-audio event. Editors started from the list are rebuilt from the started
 * intent by opened().
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.Waiting;
import ai.zile.app.schedule.change.ChangeScheduleActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the schedule page an event is created with a start time and days, shows in the list,
 * is edited, switched off and deleted, each change stored on the stand-in; saving an event whose
 * content is not picked shows the app's message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventEditorTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void eventIsCreatedEditedSwitchedOffAndDeleted() throws Exception {
        Store.Kid kid = ScheduleFlow.signedInWithDevice("13900000036");
        // A preexisting event, so the new one is stored at index 1 and the count goes from 1 to 2.
        kid.events.add(ScheduleFlow.event(StubServer.store().nextId(), "Bedtime story", "20:30", "alarm"));
        FragmentActivity tab = ScheduleFlow.tabHost(false);
        View list = tab.getWindow().getDecorView();
        ScheduleFlow.waitShown(list, tab.getString(R.string.schedule_add));
        ScheduleFlow.shown(list, tab.getString(R.string.schedule_add)).performClick();

        ChangeScheduleActivity editor = opened();
        editor.findViewById(R.id.a003).performClick();
        ((EditText) editor.findViewById(R.id.editTextScheduleName)).setText("Wake up");
        ((EditText) editor.findViewById(R.id.editTextVoice)).setText("good morning");
        // The time picker is confirmed without being turned, so whatever time it shows is saved.
        // Only the HH:mm shape is checked below.
        editor.showTimePicker();
        editor.findViewById(R.id.screen_sure).performClick();
        editor.showRepeatPicker();
        // The day picker is a dialog, taken as the latest one Robolectric recorded.
        Dialog days = ShadowDialog.getLatestDialog();
        days.findViewById(R.id.relativeMon).performClick();
        days.findViewById(R.id.relativeWed).performClick();
        days.findViewById(R.id.textViewConfirm).performClick();
        ScreenShot.write(editor, null, "schedule-event-editor");
        ScheduleFlow.tap(editor.findViewById(R.id.btnConfirm));
        // Saving runs asynchronously, so the test polls until the stored list grows from 1 to 2.
        Waiting.until(() -> kid.events.size() == 2);
        JsonObject stored = kid.events.get(1);
        // Monday and Wednesday were tapped, and the stored repeat is "1,3". Days are numbered from
        // Monday as 1 and joined by commas in order.
        assertEquals("1,3", stored.get("repeat").getAsString());
        assertTrue(stored.get("startAt").getAsString().matches("\\d\\d:\\d\\d"));
        ScheduleFlow.waitShown(list, "Wake up");

        ScheduleFlow.tap((View) ScheduleFlow.shown(list, "Wake up").getParent());
        ChangeScheduleActivity edit = opened();
        ((EditText) edit.findViewById(R.id.editTextScheduleName)).setText("Wake up now");
        ScheduleFlow.tap(edit.findViewById(R.id.btnConfirm));
        // Index 1 is still this event, so the rename updates it in place instead of adding a
        // third.
        Waiting.until(() -> "Wake up now".equals(kid.events.get(1).get("name").getAsString()));

        ScheduleFlow.waitShown(list, "Wake up now");
        ScheduleFlow.tap((View) ScheduleFlow.shown(list, "Wake up now").getParent());
        ChangeScheduleActivity switchOff = opened();
        ((SwitchButton) switchOff.findViewById(R.id.ivScheduleStatus)).setChecked(false);
        Waiting.until(() -> !kid.events.get(1).get("switchOn").getAsBoolean());

        // The delete button is found by its shown text, taken from the app's own string resource.
        View delete = ScheduleFlow.shown(switchOff.getWindow().getDecorView(), switchOff.getString(R.string.schedule_delete));
        ScheduleFlow.tap(delete);
        // Delete needs a confirm in a dialog. Afterwards only the one preloaded event remains.
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewConfirm).performClick();
        Waiting.until(() -> kid.events.size() == 1);
    }

    @Test
    public void savingWithoutContentShowsTheAppsMessage() throws Exception {
        ScheduleFlow.signedInWithDevice("13900000136");
        // Built directly from an intent rather than from the list, and no content is picked before
        // saving.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), ChangeScheduleActivity.class)
                .putExtra("type", 0).putExtra("isSystemSchedule", 1).putExtra("funcType", "album");
        ChangeScheduleActivity editor = Robolectric.buildActivity(ChangeScheduleActivity.class, add).setup().get();
        ((EditText) editor.findViewById(R.id.editTextScheduleName)).setText("Stories");
        ((EditText) editor.findViewById(R.id.editTextVoice)).setText("story time");
        editor.showTimePicker();
        editor.findViewById(R.id.screen_sure).performClick();
        editor.showRepeatPicker();
        Dialog days = ShadowDialog.getLatestDialog();
        days.findViewById(R.id.relativeFri).performClick();
        days.findViewById(R.id.textViewConfirm).performClick();
        ScheduleFlow.tap(editor.findViewById(R.id.btnConfirm));
        // The message may arrive as plain toast text or inside a custom toast view, so either form
        // is accepted.
        Waiting.until(() -> "请选择内容".equals(ShadowToast.getTextOfLatestToast())
                || ShadowToast.getLatestToast() != null && ScheduleFlow.hasText(ShadowToast.getLatestToast().getView(), "请选择内容"));
        // The editor stays open after the refused save.
        assertFalse(editor.isFinishing());
    }

    @Test
    public void anEditedBilingualEventIsSaved() throws Exception {
        Store.Kid kid = ScheduleFlow.signedInWithDevice("13900000236");
        JsonObject event = ScheduleFlow.event(StubServer.store().nextId(), "Daily songs", "18:30", "bilingual-audio");
        // params holds a JSON string, not a nested object, naming content list 1001. albumDetail
        // gives the event an album name.
        event.addProperty("params", "{\"contentListId\":1001}");
        JsonObject album = new JsonObject();
        album.addProperty("albumName", "Songs week");
        event.add("albumDetail", album);
        kid.events.add(event);
        // The same JSON is turned into ScheduleEventListBean with Gson and passed as the event
        // being edited, so the editor and the store start from the same data.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ChangeScheduleActivity.class)
                .putExtra("type", 1).putExtra("isSystemSchedule", 1).putExtra("isLogin", true).putExtra("funcType", "bilingual-audio")
                .putExtra("scheduleEventListBean", new com.google.gson.Gson().fromJson(event, ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean.class));
        ChangeScheduleActivity editor = Robolectric.buildActivity(ChangeScheduleActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.editTextScheduleName)).setText("Night songs");
        ScheduleFlow.tap(editor.findViewById(R.id.btnConfirm));
        // Only one event is stored, so the edit must update index 0.
        Waiting.until(() -> "Night songs".equals(kid.events.get(0).get("name").getAsString()));
    }

    /**
     * Takes the intent returned by ScheduleFlow.started() and checks it targets
     * ChangeScheduleActivity. It then builds a fresh instance from that intent, and setup()
     * creates, starts and resumes it before it is returned.
     */
    private static ChangeScheduleActivity opened() {
        Intent intent = ScheduleFlow.started();
        assertEquals(ChangeScheduleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChangeScheduleActivity.class, intent).setup().get();
    }
}
