/*
 * Wires three clicks in the remedy-baby-info screen to the activity. The constructor creates three
 * ViewClickCallback objects with source ids 1 to 3 and this binding as handler. A full binding
 * pass attaches them to contentLayout, tvNumber01 and titleView. perform receives the source id,
 * reads the current activity at that moment, and calls finish, setupDialog or submit on it.
 * Setting the activity marks flag 0x1 and notifies but does not reattach listeners, because
 * perform reads the field afresh on each click.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.device.R;
import ai.zile.app.device.generated.callback.ViewClickCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScheduleActivityRemedyBabyInfoBindingImpl extends ScheduleActivityRemedyBabyInfoBinding implements ViewClickCallback.ViewClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 7 are views found only by id. Slots 1 to 3 are not in this table, and the
        // constructor clears their tags after lookup.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.viewDivider0, 6);
        sViewsWithIds.put(R.id.tvNumber02, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback2;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback1;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback3;

    public ScheduleActivityRemedyBabyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, three tagged views at 1 to 3, and four id'd views at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleActivityRemedyBabyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the lookup tags on titleView, the root, contentLayout and tvNumber01. setRootTag
        // then stores this binding on the root.
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.tvNumber01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickCallback(this, 2);
        mCallback1 = new ViewClickCallback(this, 1);
        mCallback3 = new ViewClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests before attaching click listeners. The
                // initial all-ones mask also contains it, so listeners are bound on the first pass
                // and after any full invalidate.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (ai.zile.app.device.BR.activity == variableId) {
            setActivity((ai.zile.app.device.punchcard.RemedyBabyInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.device.punchcard.RemedyBabyInfoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Flag 0x1 marks the activity as changed. executeBindings does not test this bit, so a
            // new activity takes effect only through perform reading this.activity at click time.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that activity changed, then
        // schedules a rebind.
        notifyPropertyChanged(ai.zile.app.device.BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.device.punchcard.RemedyBabyInfoActivity activity = this.activity;
        // Example: after invalidateAll the mask is 0x2, 0x2 & 0x2 is non-zero, and all three
        // listeners are attached. After only setActivity the mask is 0x1, 0x1 & 0x2 is 0, and
        // nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.titleView, mCallback3);
            BindingAdapters.bindViewOnClick(this.contentLayout, mCallback1);
            BindingAdapters.bindViewOnClick(this.tvNumber01, mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void perform(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the number given to each ViewClickCallback; an unknown id falls through
        // the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                ai.zile.app.device.punchcard.RemedyBabyInfoActivity activity = this.activity;



                // A click before setActivity, or after the activity is set to null, is ignored
                // instead of throwing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Reached by a click on contentLayout, which is bound to mCallback1.
                    activity.finish();
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                ai.zile.app.device.punchcard.RemedyBabyInfoActivity activity = this.activity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Reached by a click on tvNumber01, which is bound to mCallback2.
                    activity.setupDialog();
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                ai.zile.app.device.punchcard.RemedyBabyInfoActivity activity = this.activity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Reached by a click on titleView, which is bound to mCallback3.
                    activity.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
