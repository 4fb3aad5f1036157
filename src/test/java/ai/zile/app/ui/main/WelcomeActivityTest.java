/*
 * Checks application start-up and the launch screen's first-start flow. waitForAgreement waits
 * until the agreement dialog fragment is both added under its tag and has a view, because both
 * appear only after setup returns. Each agreement test clicks confirm or cancel, then reads the
 * next started activity and the first-start preference. Confirm must lead to SplashActivity and
 * clear the flag, also after recreation. Cancel must finish without starting anything and keep the
 * flag set. A later start with the flag cleared must finish toward SplashActivity.
 */
package ai.zile.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.Waiting;
import ai.zile.app.base.BaseApp;
import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.base.push.PushManager;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.discover.MainFlow;
import ai.zile.app.login.login.SplashActivity;
import ai.zile.app.schedule.punchcard.editor.NewEditorActivity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/**
 * Start-up (route tables, the JSON service for object extras, push start-up) and the launch
 * screen with its first-start agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Two waits are needed: the fragment can be found by its tag before its view is created, and
     * callers click views inside it.
     */
    private static NotifyAgreementDialogFragment waitForAgreement(WelcomeActivity activity) {
        Waiting.until(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(NotifyAgreementDialogFragment.TAG) != null);
        // The fragment is looked up again outside the first lambda so the second wait and the
        // return share one reference.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(NotifyAgreementDialogFragment.TAG);
        Waiting.until(() -> fragment.getView() != null);
        return (NotifyAgreementDialogFragment) fragment;
    }

    @Test
    public void startUpRegistersRoutesAndProviders() {
        // The application's instance exists and the push manager holds that same object, so push
        // start-up ran with the application.
        assertTrue(BaseApp.getInstance() != null);
        assertSame(BaseApp.getInstance(), PushManager.getInstance().getApplication());

        // An object extra, as the punch card screen hands its items to the editor, goes as the JSON
        // service's text; the editor's injector reads it back into its items, which it shows.
        EditItemBean item = new EditItemBean();
        // Only the content string is checked below; the media type just fills the bean the way the
        // punch card screen would.
        item.setMediaType(1);
        item.setContentString("Picnic");
        // withObject turns the list into text through the router's JSON service, so this only
        // reaches the editor with its item if that service is registered at start-up.
        ARouter.getInstance().build("/schedule/fragment/editor").withObject("editData", Collections.singletonList(item))
                .navigation(BaseApp.getInstance());
        // The editor's editData field is read directly to show the injector rebuilt the bean from
        // the text, not only that a string arrived.
        NewEditorActivity editor = MainFlow.next(NewEditorActivity.class);
        assertEquals("Picnic", editor.editData.get(0).getContentString());
        // Also checks that the item is displayed, not just held in the field.
        MainFlow.shown(editor, "Picnic");
    }

    @Test
    public void firstStartShowsAgreementWhoseConfirmLeadsToLoginChoice() {
        // Robolectric gives each test fresh preferences, so this launch is a first start and the
        // agreement is expected.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        NotifyAgreementDialogFragment dialog = waitForAgreement(controller.get());

        dialog.getView().findViewById(ai.zile.app.R.id.tv_confirm).performClick();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Confirm must clear the first-start flag so later launches take the other branch, as the
        // last test does.
        assertFalse(PrefUtils.isFirstStart());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void agreementShownAgainAfterTheScreenIsRecreatedStillLeadsOn() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitForAgreement(controller.get());

        // recreate destroys the activity and builds a new one. The dialog must be found again,
        // because the earlier fragment belongs to the destroyed instance.
        controller.recreate();
        NotifyAgreementDialogFragment dialog = waitForAgreement(controller.get());
        dialog.getView().findViewById(ai.zile.app.R.id.tv_confirm).performClick();

        // The restored dialog's confirm must still start SplashActivity from the new activity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheAgreementClosesTheApp() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        NotifyAgreementDialogFragment dialog = waitForAgreement(controller.get());

        // Cancel is the other button of the same dialog.
        dialog.getView().findViewById(ai.zile.app.R.id.tv_cancel).performClick();

        assertTrue(controller.get().isFinishing());
        // Null means no activity was started. The first-start flag stays true, so the next launch
        // shows the agreement again.
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(PrefUtils.isFirstStart());
    }

    @Test
    public void laterStartWithNobodyLoggedInGoesToLoginChoice() {
        // Clearing the flag first selects the later-start branch; no login is set up, so no
        // account is present.
        PrefUtils.setFirstStart(false);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // Finishing happens after setup returns, so the test polls for it before reading the
        // started intent.
        Waiting.until(activity::isFinishing);

        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
