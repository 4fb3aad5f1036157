/*
 * Binds the login schedule screen and routes taps on the container back to the activity. The
 * constructor maps five views and builds one PositionClickListener with id 1 that calls back into
 * this binding. Because invalidateAll sets bit 0x2, the first executeBindings attaches that
 * listener to the container through BindingAdapters.bindViewOnClick. A later tap arrives in
 * onItemViewClick, which reads whatever activity setActivity stored at that moment and calls its
 * onBackPressed.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;
import ai.zile.app.schedule.login.LoginScheduleActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleLoginScheduleBindingImpl extends ScheduleLoginScheduleBinding implements PositionClickListener.ViewClickHandler{
    private static final ViewDataBinding.IncludedLayouts includedLayouts=null;
    private static final SparseIntArray viewsIds = new SparseIntArray();
    static {
        // Ids fill slots 2 to 4. Slot 0 is the root, and slot 1 is the container, which is located
        // without an id, giving the array length of 5 passed below.
        viewsIds.put(R.id.recyclerViewSchedule, 2);
        viewsIds.put(R.id.relativeTitle, 3);
        viewsIds.put(R.id.tvTitle, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private final ViewClickConsumer backClickListener;

    // 所有变量会被置脏的标志
    private long dirtyFlags=-1;
    public ScheduleLoginScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,includedLayouts,viewsIds));
    }
    private ScheduleLoginScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(RecyclerView) bindings[2],(FrameLayout) bindings[1],(RelativeLayout) bindings[3],(TextView) bindings[4]);

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        container.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((LoginScheduleActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable LoginScheduleActivity Activity) {
        this.mActivity=Activity;
        synchronized(this) {
            // OR-ing bit 0x1 keeps any pending 0x2 from invalidateAll, so calling setActivity
            // before the first rebind does not stop the click listener from being attached.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginScheduleActivity Activity =this.mActivity;


        // Only the full-invalidate bit attaches the listener. A rebind caused by setActivity alone
        // (0x1) skips this step, because the listener looks up the activity at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.container, backClickListener);
        }
    }

    @Override
    public final void onItemViewClick(int viewId, View view) {

        LoginScheduleActivity mActivity = this.mActivity;
        // Because of this check, a tap before setActivity, or after the activity is set to null,
        // does nothing.
        boolean mActivityJavaLangObjectNull = (mActivity) != (null);
        if (mActivityJavaLangObjectNull) {


            mActivity.onBackPressed();
        }
    }
}
