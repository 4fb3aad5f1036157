/*
 * Walks the lesson report of section 8 from loading to sharing. The teacher level of section 7 is
 * finished first, and the test waits for its completion report. The report then opens with its
 * publish prompt; confirming it publishes the newest work and changes the publish label. WeChat is
 * installed in the package manager and storage permissions are granted before the share button is
 * tapped, and choosing the share dialog's second tip marks the work shared. Helpers read the kid's
 * reports and works under the store's lock.
 */
package ai.zile.app.course.lesson.sections.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.ScreenShot;
import ai.zile.app.base.dialog.ShareTipsDialog;
import ai.zile.app.course.R;
import ai.zile.app.course.databinding.CourseActivityReportBinding;
import ai.zile.app.course.lesson.sections.Sections;
import ai.zile.app.course.lesson.sections.report.word.ReportActivity;
import ai.zile.app.course.lesson.sections.teacher.AddTeacherActivity;
import ai.zile.app.course.view.ReportTipsDialog;
import ai.zile.stub.server.StubServer;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The lesson report shows the stand-in's report; the child's work is published, then shared to WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest {

    @Test
    public void showsTheReportThenPublishesAndSharesTheWork() throws Exception {
        Sections.serve();
        Sections.start(AddTeacherActivity.class, Sections.open(7));   // the teacher level is done, with three stars, once shown
        // Waiting for the completion event means the report loads with the teacher level already
        // counted.
        Sections.until(() -> reported("section_complete"));
        ReportActivity report = Sections.start(ReportActivity.class, Sections.open(8));
        CourseActivityReportBinding screen = Sections.binding(report);
        Sections.until(() -> ShadowDialog.getLatestDialog() instanceof ReportTipsDialog);   // a first report asks to publish
        Dialog tips = ShadowDialog.getLatestDialog();
        // Before publishing, the label reads the commit-report string; the wait below ends only
        // once that label has changed.
        assertEquals(report.getString(R.string.course_commit_report), screen.tvPublish.getText().toString());
        assertEquals(View.VISIBLE, screen.classIcon.getVisibility());   // the third star

        tips.findViewById(R.id.btnConfirm).performClick();
        // Both checks are needed: the server must hold the published flag, and the screen must
        // have refreshed its label.
        Sections.until(() -> work().has("published") && !screen.tvPublish.getText().toString().equals(report.getString(R.string.course_commit_report)));
        ScreenShot.write(report, null, "course-lesson-report");

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package with WeChat's package name makes the app see WeChat as installed;
        // only the name is set.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.shareButton.performClick();
        Sections.until(() -> ShadowDialog.getLatestDialog() instanceof ShareTipsDialog);
        // Tapping imageViewTips2 in the share dialog is what leads to the work being marked
        // shared.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageViewTips2).performClick();
        Sections.until(() -> work().has("shared"));
    }

    /**
     * Matches the event name anywhere in the reports' string form, so any report that mentions it
     * counts, whatever its section.
     */
    private static boolean reported(String event) {
        synchronized (StubServer.store()) {
            return Sections.kid.reports.toString().contains(event);
        }
    }

    /**
     * Returns the newest work, or an empty object when there is none, so has() returns false
     * instead of throwing.
     */
    private static JsonObject work() {
        synchronized (StubServer.store()) {
            return Sections.kid.works.isEmpty() ? new JsonObject() : Sections.kid.works.get(Sections.kid.works.size() - 1);
        }
    }
}
