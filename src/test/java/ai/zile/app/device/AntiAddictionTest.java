/*
 * Drives the anti-addiction screens with a logged-in parent and a bound device on the stub server.
 * The first test switches on course windows and the use-time limit, picks a window and a minute
 * value, and saves. It then reopens the screen to read the rows back. After that it builds the
 * allowed-use screen directly, adds an 18:00 to 19:30 window through the time screen's result, and
 * lists the stored value again. The second test seeds a limit whose minutes are null and checks
 * the default shown. Row positions shift as switches turn on, so item counts are awaited before
 * rows are read.
 */
package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.device.indulge.AntiAddictionActivity;
import ai.zile.app.device.indulge.timeduration.AllowUseTimeActivity;
import ai.zile.app.device.indulge.timesetting.SettingTimeActivity;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Anti-addiction, opened from the profile tab with a device bound: a course window and a
 * use-time limit set on the screen are saved on the stand-in and read back when it opens again; an
 * allowed-use window added through the time screen (which nothing in this version opens) is stored
 * as the device's setting and listed from it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // all seven rows on the screen
public class AntiAddictionTest {

    @Test
    public void windowsAndLimitsAreSavedAndReadBack() {
        Store.Kid kid = MainFlow.loggedIn("13900000253");
        MainActivity main = DeviceFlow.bound("DA53");
        // fromProfile waits for the control panel to read the device status before tapping the
        // row, so the screen opens for a device already known.
        AntiAddictionActivity wallow = DeviceFlow.fromProfile(main, "防沉迷", AntiAddictionActivity.class);
        RecyclerView rows = wallow.findViewById(R.id.recyclerView);
        // Three rows exist before any switch is on. Each click below grows the list, so every row
        // lookup goes through row(), which idles first.
        Waiting.until(() -> rows.getAdapter().getItemCount() == 3);
        DeviceFlow.click(row(rows, 0).findViewById(R.id.switchBtn)); // course windows on: their add row appears
        // Row 1 is the add row that appeared with the switch; its first child takes the tap that
        // opens the time picker dialog.
        DeviceFlow.click(((ViewGroup) row(rows, 1)).getChildAt(0));
        Dialog picker = ShadowDialog.getLatestDialog();
        wheels(picker.findViewById(R.id.timepicker), 8, 0, 9, 0);
        DeviceFlow.click(picker.findViewById(R.id.screen_sure));
        DeviceFlow.click(row(rows, 4).findViewById(R.id.switchBtn)); // use-time limit on: its minute rows appear
        DeviceFlow.click(row(rows, 5));
        Dialog minutes = ShadowDialog.getLatestDialog();
        ((NumberPicker) minutes.findViewById(R.id.number)).setValue(3); // "20"
        DeviceFlow.click(minutes.findViewById(R.id.screen_sure));
        DeviceFlow.click(wallow.findViewById(R.id.tv_save));
        // Saving goes through a request, so the wait ends only once the stub server's device
        // record holds the setting.
        Waiting.until(() -> StubServer.store().device(kid.deviceId).has("wallowSetting"));

        RecyclerView again = DeviceFlow.fromProfile(main, "防沉迷", AntiAddictionActivity.class).findViewById(R.id.recyclerView);
        // Seven rows after reopening means both switches came back on with their extra rows, so
        // the saved setting was read from the stub server.
        Waiting.until(() -> again.getAdapter().getItemCount() == 7);
        assertEquals("8:00", ((TextView) row(again, 2).findViewById(R.id.start)).getText().toString());
        assertEquals("20", ((TextView) row(again, 5).findViewById(R.id.minute)).getText().toString());

        // Built directly with the allowUse extra rather than through another screen.
        AllowUseTimeActivity allowed = DeviceFlow.open(AllowUseTimeActivity.class, new Intent().putExtra("allowUse", true));
        DeviceFlow.click(allowed.findViewById(R.id.tv_add_time));
        // The add tap starts the time screen for a result. Robolectric only records that start, so
        // the screen is built by hand from the captured intent.
        ShadowActivity.IntentForResult add = shadowOf(allowed).getNextStartedActivityForResult();
        SettingTimeActivity time = Robolectric.buildActivity(SettingTimeActivity.class, add.intent).setup().get();
        DeviceFlow.click(time.findViewById(R.id.tv_start_time));
        // wheels() fills only the visible NumberPickers, in order: 18 goes to the hour wheel and 0
        // to the minute wheel.
        wheels(time.findViewById(R.id.timepicker), 18, 0);
        DeviceFlow.click(time.findViewById(R.id.screen_sure));
        DeviceFlow.click(time.findViewById(R.id.tv_end_time));
        wheels(time.findViewById(R.id.timepicker), 19, 30);
        DeviceFlow.click(time.findViewById(R.id.screen_sure));
        DeviceFlow.click(time.findViewById(R.id.btn_save));
        // Delivers the time screen's result intent to the allowed-use screen, as the system would
        // when the time screen finishes; that result is what triggers the save awaited next.
        shadowOf(allowed).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(time).getResultIntent());
        JsonObject device = StubServer.store().device(kid.deviceId);
        Waiting.until(() -> device.has("allowCartoonTime"));

        // Gson with a raw ArrayList reads the stored JSON array into a list. The list is passed
        // back as the allowUseTime extra, so the screen renders the stored value rather than its
        // own state.
        ArrayList<String> stored = new Gson().fromJson(device.get("allowCartoonTime"), ArrayList.class);
        RecyclerView listed = DeviceFlow.open(AllowUseTimeActivity.class, new Intent().putExtra("allowUseTime", stored)).findViewById(R.id.recyclerView);
        DeviceFlow.idle();
        // The 18:00 to 19:30 window picked above comes back as the first row's text.
        assertEquals("每天 18:00-19:30", ((TextView) row(listed, 0).findViewById(R.id.tv_use_time_duration)).getText().toString());
    }

    @Test
    public void aStoredUseTimeLimitWithoutItsMinutesShowsTheDefaults() {
        Store.Kid kid = MainFlow.loggedIn("13900000256");
        MainActivity main = DeviceFlow.bound("DA56");
        // The limit is switched on but useTimeLimit is written as explicit JSON null, straight
        // into the device record before the screen opens.
        JsonObject stored = new JsonObject();
        stored.addProperty("enableUseTimeLimit", true);
        stored.add("useTimeLimit", JsonNull.INSTANCE);
        StubServer.store().device(kid.deviceId).add("wallowSetting", stored);

        RecyclerView rows = DeviceFlow.fromProfile(main, "防沉迷", AntiAddictionActivity.class).findViewById(R.id.recyclerView);
        // Five rows means the enabled limit's minute rows are shown even though no minutes were
        // stored.
        Waiting.until(() -> rows.getAdapter().getItemCount() == 5);
        // With no stored minutes, the minute row falls back to 30.
        assertEquals("30", ((TextView) row(rows, 3).findViewById(R.id.minute)).getText().toString());
    }

    /** Turns the shown wheels of a picker (hours, minutes, ...) to the values. */
    private static void wheels(ViewGroup picker, int... values) {
        // i visits every child, while v advances only on a visible NumberPicker, so values map in
        // order onto the shown wheels. Hidden wheels are skipped, and passing fewer values than
        // there are shown wheels throws ArrayIndexOutOfBoundsException.
        for (int i = 0, v = 0; i < picker.getChildCount(); i++) {
            View wheel = picker.getChildAt(i);
            if (wheel instanceof NumberPicker && wheel.getVisibility() == View.VISIBLE) {
                ((NumberPicker) wheel).setValue(values[v++]);
            }
        }
    }

    private static View row(RecyclerView rows, int position) {
        // Idling first lets the RecyclerView lay out rows added by the last click.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and
        // itemView would then throw NullPointerException. The h800dp qualifier keeps all seven
        // rows on screen for this reason.
        DeviceFlow.idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
