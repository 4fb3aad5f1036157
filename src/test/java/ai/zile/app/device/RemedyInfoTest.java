package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.bus.RxBus;
import ai.zile.app.device.databinding.ScheduleActivityRemedyBabyInfoBinding;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.device.punchcard.RemedyBabyInfoActivity;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.schedule.punchcard.PunchCardActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.stub.server.Store;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Checking in from the device tab (a device bound) while the kid has no semester: the tab
 * opens the info screen, where the semester is picked from the stand-in's choices and the number
 * typed; the tab saves both on the stand-in and goes on to the punch card, which shows the kid's
 * number.
 */
@RunWith(RobolectricTestRunner.class)
public class RemedyInfoTest {

    @Test
    public void missingInfoIsCompletedSavedAndCheckInGoesOn() {
        Store.Kid kid = MainFlow.loggedIn("13900000255");
        kid.info.addProperty("englishName", "Leo"); // the child's profile, filled in before
        MainActivity main = DeviceFlow.bound("DR55");
        List<String> punchStates = new ArrayList<>();
        RxBus.getInstance().observe(31, String.class).subscribe(punchStates::add);
        DeviceFragment tab = DeviceFlow.tab(main, ai.zile.app.R.id.nav_schedule, DeviceFragment.class);
        Waiting.until(() -> !punchStates.isEmpty()); // the schedule posts the day's check-in state
        DeviceFlow.click(tab.getView().findViewById(R.id.PunchCard));
        ShadowActivity host = shadowOf(tab.getActivity());
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        Waiting.until(() -> { // the schedule pages of the tab may have started other screens first
            ShadowActivity.IntentForResult next = host.getNextStartedActivityForResult();
            if (next != null && RemedyBabyInfoActivity.class.getName().equals(next.intent.getComponent().getClassName())) opened[0] = next;
            return opened[0] != null;
        });
        ShadowActivity.IntentForResult remedy = opened[0];

        RemedyBabyInfoActivity info = Robolectric.buildActivity(RemedyBabyInfoActivity.class, remedy.intent).setup().get();
        ScheduleActivityRemedyBabyInfoBinding form = DataBindingUtil.getBinding(
                ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0));
        DeviceFlow.click(form.tvNumber01);
        Waiting.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog semesters = ShadowDialog.getLatestDialog();
        RecyclerView choices = semesters.findViewById(R.id.recyclerView);
        DeviceFlow.idle();
        DeviceFlow.click(((ViewGroup) choices.findViewHolderForAdapterPosition(1).itemView).getChildAt(0));
        form.tvNumber02.setText("17");
        DeviceFlow.click(form.titleView);
        assertTrue(info.isFinishing());

        host.receiveResult(remedy.intent, 111, shadowOf(info).getResultIntent());
        Waiting.until(() -> ShadowToast.showedToast("保存宝宝信息成功"));
        assertEquals("2024B", kid.info.get("semesterNo").getAsString());
        assertEquals("17", kid.info.get("studentNo").getAsString());
        PunchCardActivity card = MainFlow.next(PunchCardActivity.class);
        MainFlow.shown(card, "2024B期 No.17号 Leo");
    }
}
