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
import ai.zile.app.login.login.SplashActivity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/**
 * J01 start-up (route tables, the JSON service for object extras, push start-up) and J02 the launch
 * screen with its first-start agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static NotifyAgreementDialogFragment waitForAgreement(WelcomeActivity activity) {
        Waiting.until(() -> activity.getSupportFragmentManager()
                .findFragmentByTag(NotifyAgreementDialogFragment.TAG) != null);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(NotifyAgreementDialogFragment.TAG);
        Waiting.until(() -> fragment.getView() != null);
        return (NotifyAgreementDialogFragment) fragment;
    }

    @Test
    public void startUpRegistersRoutesAndProviders() {
        assertTrue(BaseApp.getInstance() != null);
        assertSame(BaseApp.getInstance(), PushManager.getInstance().getApplication());

        // An object extra, as the punch card screen hands its items to the editor, goes as the JSON
        // service's text and comes back as the editor's injector reads it.
        EditItemBean item = new EditItemBean();
        item.setMediaType(1);
        item.setContentString("Picnic");
        Postcard editor = ARouter.getInstance().build("/schedule/fragment/editor").withObject("editData", Collections.singletonList(item));
        SerializationService json = ARouter.getInstance().navigation(SerializationService.class);
        List<EditItemBean> injected = json.parseObject(editor.getExtras().getString("editData"), new TypeWrapper<List<EditItemBean>>() {
        }.getType());
        assertEquals("Picnic", injected.get(0).getContentString());
    }

    @Test
    public void firstStartShowsAgreementWhoseConfirmLeadsToLoginChoice() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        NotifyAgreementDialogFragment dialog = waitForAgreement(controller.get());

        dialog.getView().findViewById(ai.zile.app.R.id.tv_confirm).performClick();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PrefUtils.isFirstStart());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void cancellingTheAgreementClosesTheApp() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        NotifyAgreementDialogFragment dialog = waitForAgreement(controller.get());

        dialog.getView().findViewById(ai.zile.app.R.id.tv_cancel).performClick();

        assertTrue(controller.get().isFinishing());
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(PrefUtils.isFirstStart());
    }

    @Test
    public void laterStartWithNobodyLoggedInGoesToLoginChoice() {
        PrefUtils.setFirstStart(false);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        Waiting.until(activity::isFinishing);

        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
