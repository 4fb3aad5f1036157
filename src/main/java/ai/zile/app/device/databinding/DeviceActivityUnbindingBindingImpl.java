/*
 * Binds the unbinding screen's layout to an UnBindingActivity through the Android data binding
 * library. The constructor finds the views once through mapBindings, hands most of them to the
 * base class, and creates two click callbacks whose source ids, 1 and 2, choose the branch taken
 * in perform. The first rebind pass, scheduled by invalidateAll, attaches those callbacks to the
 * description text and the back text. After that, each click reads the current activity field and
 * calls onBackPressed or showUnbindDialog on it. The dirty-flag field is shared between the
 * setters and executeBindings and is only touched under this object's lock.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.device.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceActivityUnbindingBindingImpl extends DeviceActivityUnbindingBinding implements ai.zile.app.device.generated.callback.ViewClickCallback.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to 2
        // are taken by the root and views found by tag, so the id-only views land in 3 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.textViewSn, 4);
        sViewsWithIds.put(R.id.imageViewConnection, 5);
        sViewsWithIds.put(R.id.imageViewHead, 6);
        sViewsWithIds.put(R.id.textViewPhone, 7);
        sViewsWithIds.put(R.id.textViewTips, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionText;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer confirmListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer backListener;
    /**
     * Bit 0x1 marks a new activity and 0x4 forces a full pass. The start value of -1 is
     * overwritten with 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DeviceActivityUnbindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, two tagged views at 1 and 2, and the six ids listed above at
        // 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DeviceActivityUnbindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.backText.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view later.
        setRootTag(root);
        // listeners
        this.confirmListener = new ai.zile.app.device.generated.callback.ViewClickCallback(this, 2);
        this.backListener = new ai.zile.app.device.generated.callback.ViewClickCallback(this, 1);
        // Runs after both listeners exist, so the first pass never attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the activity bit on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than activity or viewModel is refused with false, so the caller can tell
        // the variable was not taken.
        if (ai.zile.app.device.BindingIds.activity == variableId) {
            setActivity((ai.zile.app.device.setting.binding.UnBindingActivity) variable);
        } else if (ai.zile.app.device.BindingIds.viewModel == variableId) {
            setModel((ai.zile.app.device.setting.binding.UnBindingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.device.setting.binding.UnBindingActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Only the activity bit is set here. executeBindings tests just 0x4, so a later
            // activity change does not re-attach listeners; none is needed, because perform reads
            // the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ai.zile.app.device.BindingIds.activity);
        super.requestRebind();
    }

    public void setModel(@Nullable ai.zile.app.device.setting.binding.UnBindingModel Model) {
        // Stores the model without marking anything dirty or scheduling a rebind.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so every change is reported as not affecting the
        // bindings.
        switch (localFieldId) {
            case 0: {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that fires during this pass
            // leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.device.setting.binding.UnBindingActivity activity = this.activity;
        // Example: after construction and setActivity the flags are 0x5, and 0x5 & 0x4 is
        // non-zero, so both click adapters run once. A later setActivity alone gives 0x1, which
        // skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.bindViewOnClick(this.descriptionText, confirmListener);
            BindingAdapters.bindViewOnClick(this.backText, backListener);
        }
    }

    @Override
    public final void perform(int sourceId, android.view.View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                ai.zile.app.device.setting.binding.UnBindingActivity activity = this.activity;


                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                // With no activity set, the back click does nothing.
                if (activityJavaLangObjectNull) {


                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                ai.zile.app.device.setting.binding.UnBindingActivity activity = this.activity;


                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                // Same rule for the confirm click: a null activity makes it a no-op.
                if (activityJavaLangObjectNull) {


                    activity.showUnbindDialog();
                }
                break;
            }
        }
    }

}
