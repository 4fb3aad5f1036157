/*
 * Changes the current day of content list 1001 from two screens opened by route and expects the
 * kid's stored progress under "1001" to become "2". Each test taps a day row, confirms with "确定"
 * and polls the store. The progress-list test also expects its screen to finish afterwards.
 * StubServer is shared by both tests, which sign in different kids.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;

import ai.zile.app.Waiting;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A content list's days are listed with the kid's progress, and a change of the current day
 * is stored on the stand-in: from the study list, and from the progress list that nothing in this
 * version opens, by its route.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressTest {
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void dayIsChangedAndStored() throws Exception {
        Store.Kid kid = ScheduleFlow.signedInWithDevice("13900000041");
        // contentListId 1001 is the key the stored progress is read under below.
        android.app.Activity screen = ScheduleFlow.screen(ai.zile.app.schedule.bilingual.list.BilingualStudyListActivity.class,
                ARouter.getInstance().build("/schedule/bilingual/study/list").withInt("contentListId", 1001).withString("scheduleName", "Songs week"));
        View root = screen.getWindow().getDecorView();
        ScheduleFlow.waitShown(root, "Bingo");
        // The tap goes to the Bingo title's parent row. The store then records day "2", compared
        // as a string.
        ScheduleFlow.tap((View) ScheduleFlow.shown(root, "Bingo").getParent());
        ScheduleFlow.confirm("确定");
        Waiting.until(() -> "2".equals(kid.contentProgress.get("1001")));
    }

    @Test
    public void dayIsChangedFromTheProgressList() throws Exception {
        Store.Kid kid = ScheduleFlow.signedInWithDevice("13900000141");
        // This route carries a "type" extra of "bilingual" besides the id and name the study list
        // gets.
        android.app.Activity screen = ScheduleFlow.screen(ai.zile.app.schedule.change.progress.ChangeScheduleProgressActivity.class,
                ARouter.getInstance().build("/schedule/bilingual/list").withInt("contentListId", 1001)
                        .withString("scheduleName", "Songs week").withString("type", "bilingual"));
        View root = screen.getWindow().getDecorView();
        // The row is found by its label "第2天", the same day the store must record.
        ScheduleFlow.waitShown(root, "第2天");
        ai.zile.app.ScreenShot.write(screen, null, "schedule-progress-list");
        ScheduleFlow.tap((View) ScheduleFlow.shown(root, "第2天").getParent());
        ScheduleFlow.confirm("确定");
        Waiting.until(() -> "2".equals(kid.contentProgress.get("1001")));
        // This screen must also close itself once the change is stored.
        Waiting.until(screen::isFinishing);
    }
}
