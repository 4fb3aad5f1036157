/*
 * Checks that DataBindingUtil builds the notify-agreement binding from its layout in two ways.
 * Inflated without a parent, the binding's view fields are the same views found by id, the button
 * texts come from string resources, and the root is tied back to the binding. Inflated into a
 * parent, the root becomes the parent's first child. The first test also follows the pending
 * bindings set by the constructor through an idle of the main looper, then an explicit invalidate
 * and execute.
 */
package ai.zile.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.R;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The committed bindings of the app module, made from their layouts by DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingTest {

    @Test
    public void notifyAgreementBindingInflatesWithItsViewsAndBindsOnTheNextTurn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppFragmentNotifyAgreementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.app_fragment_notify_agreement, null, false);

        // inflate is declared to return the abstract binding type, so this checks that the
        // generated Impl class for this layout is what was built.
        assertTrue(binding instanceof AppFragmentNotifyAgreementBindingImpl);
        assertSame(binding.getRoot().findViewById(R.id.tv_content), binding.tvContent);
        assertSame(binding.getRoot().findViewById(R.id.tv_cancel), binding.tvCancel);
        assertSame(binding.getRoot().findViewById(R.id.tv_confirm), binding.tvConfirm);
        assertEquals(activity.getString(R.string.app_notify_agreement_cancel), binding.tvCancel.getText().toString());
        assertEquals(activity.getString(R.string.app_notify_agreement_confirm), binding.tvConfirm.getText().toString());
        // the layout/..._0 tag found the binding class; the binding cleared it and took the root
        assertNull(binding.getRoot().getTag());
        // getBinding and bind both return the existing instance, so binding a root that is already
        // bound makes no second binding.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));

        // the constructor's invalidateAll runs executeBindings on the next turn of the main looper
        assertTrue(binding.hasPendingBindings());
        // Robolectric's main looper runs queued work only when idled, so this is where the
        // constructor's pending binding pass actually executes.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
        // invalidateAll marks every binding dirty again; executePendingBindings then runs the pass
        // synchronously, with no looper idle needed.
        binding.invalidateAll();
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void inflatingIntoAParentBindsTheAddedRoot() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // With attachToParent true the inflated root is added to parent, and the returned binding
        // still wraps that same root.
        AppFragmentNotifyAgreementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.app_fragment_notify_agreement, parent, true);

        assertSame(parent.getChildAt(0), binding.getRoot());
        assertSame(binding.tvConfirm, parent.findViewById(R.id.tv_confirm));
    }
}
