/*
 * Concrete game-result binding that wires three clickable views to the bound GameResultActivity.
 * mapBindings fills an eight-slot array. The constructor pulls views out by index, creates three
 * ClickConsumer listeners with source ids 1 to 3, and invalidates. On the first executeBindings
 * pass the 0x4 bit attaches those listeners through BindingAdapters.bindViewOnClick. Each click
 * returns through onItemClick, which calls onBackPressed, reportExit or reportNext on the current
 * activity according to the source id.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickConsumer;
import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity;
import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CourseActivityGameResultBindingImpl extends CourseActivityGameResultBinding implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fix where mapBindings places the id-only views: trophy at 4 and stars at 5, 6
        // and 7. Slots 0 to 3 hold the root, sharedImage, sharedText and resultText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_trophy, 4);
        sViewsWithIds.put(R.id.iv_star1, 5);
        sViewsWithIds.put(R.id.iv_star2, 6);
        sViewsWithIds.put(R.id.iv_star3, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ImageView sharedImage;
    @NonNull
    private final TextView sharedText;
    // listeners
    private final ViewClickConsumer retryListener;
    private final ViewClickConsumer nextListener;
    private final ViewClickConsumer backListener;

    public CourseActivityGameResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the root plus seven views, matching the highest index, 7, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CourseActivityGameResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order matters. The superclass gets the stars from 5, 6 and 7, the trophy from
        // 4 and the result text from 3, so changing sViewsWithIds without changing these casts
        // would hand over the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sharedImage = (android.widget.ImageView) bindings[1];
        this.sharedImage.setTag(null);
        this.sharedText = (android.widget.TextView) bindings[2];
        this.sharedText.setTag(null);
        // resultText is a superclass field, so its tag is cleared here. The star and trophy views
        // are left as mapped.
        this.resultText.setTag(null);
        setRootTag(root);
        // listeners
        this.retryListener = new ClickConsumer(this, 2);
        this.nextListener = new ClickConsumer(this, 3);
        this.backListener = new ClickConsumer(this, 1);
        // Replaces the all-ones start value with 0x4 so that the first pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets only 0x4, the listener bit. 0x1 belongs to setActivity
                // and is not included.
                mDirtyFlags = 0x4L;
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
        if (BindingVariables.activity == variableId) {
            setActivity((GameResultActivity) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((GameResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable GameResultActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 records the change. executeBindings acts only on 0x4, so a new activity does
            // not re-attach listeners. The click cases pick up the new value by reading
            // this.activity when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }
    /**
     * Stores the reference only. No flag is set and no rebind is requested, so nothing updates
     * when the view model changes.
     */
    public void setViewModel(@Nullable GameResultViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and resets them atomically, so bits set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity activity = this.activity;
        // Only invalidateAll sets 0x4. For example, a later setActivity leaves dirtyFlags at 0x1,
        // 0x1 & 0x4 is 0, and the block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            // sharedImage goes to back (id 1), sharedText to retry/reportExit (id 2) and
            // resultText to next/reportNext (id 3).
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.sharedImage, this.backListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.sharedText, this.retryListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.resultText, this.nextListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity) != (null);
                // A click that arrives before setActivity, or after the activity is set to null,
                // is dropped.
                if (activityJavaLangObjectNull) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Source id 2 comes from retryListener, which is attached to sharedText.
                    activity.reportExit();
                }
                break;
            }
            case 3: {
                ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Source id 3 comes from nextListener, which is attached to resultText.
                    activity.reportNext();
                }
                break;
            }
            default:
                // Ids other than 1 to 3 are ignored.
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
