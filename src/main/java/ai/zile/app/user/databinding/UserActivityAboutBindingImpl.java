/*
 * Binds the about screen's layout to an AboutActivity. It finds the views in the inflated tree,
 * then wires five clickable views to activity actions through IndexedViewConsumer objects, each
 * carrying a fixed index. Every click lands in onIndexedView, which switches on that index and
 * calls the matching activity method. mDirtyFlags, guarded by this object's lock, records what
 * changed, and executeBindings takes and clears it. The click consumers are attached only when the
 * all-views bit 0x2 is set, which invalidateAll does at construction, and the activity is read at
 * click time rather than bound into the views.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.listeners.IndexedViewConsumer;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserActivityAboutBindingImpl extends UserActivityAboutBinding implements IndexedViewConsumer.IndexedViewHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; slots 6
     * to 10 follow the tagged views, which fill slots 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.ic_launcher, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
        sViewsWithIds.put(R.id.tv_wechat, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout rowFirst;
    @NonNull
    private final android.widget.RelativeLayout rowSecond;
    @NonNull
    private final android.widget.RelativeLayout rowThird;
    @NonNull
    private final android.widget.RelativeLayout rowFourth;
    // listeners
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer backListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer secondListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer fifthListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer thirdListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer fourthListener;
    // property
    private long mDirtyFlags = -1L;

    public UserActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 is the size of the bindings array, one slot for each view from 0 to 10; mapBindings
        // walks the root's tree and fills each slot from the view's binding tag or from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UserActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no local fields are observed, so onFieldChange never has work; the view
        // arguments are cast from their slots, e.g. slot 7 is the ImageView and slot 1 the
        // FrameLayout used as layoutBack.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.rowFirst = (android.widget.RelativeLayout) bindings[2];
        this.rowFirst.setTag(null);
        this.rowSecond = (android.widget.RelativeLayout) bindings[3];
        this.rowSecond.setTag(null);
        this.rowThird = (android.widget.RelativeLayout) bindings[4];
        this.rowThird.setTag(null);
        this.rowFourth = (android.widget.RelativeLayout) bindings[5];
        this.rowFourth.setTag(null);
        this.layoutBack.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Each consumer carries the index that onIndexedView switches on: 1 for the back
        // container, 2 to 5 for the four rows.
        this.backListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 1);
        this.secondListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 2);
        this.fifthListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 5);
        this.thirdListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 3);
        this.fourthListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 4);
        // Sets the all-views flag so that the first executeBindings attaches the click consumers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them: 0x2 alone is enough, because it is the
            // only bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit counts as pending, including the initial -1 that is held until
            // invalidateAll runs.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.activity is accepted; any other id returns false, so the caller learns that this
        // layout has no such variable.
        if (BR.activity == variableId) {
            setActivity((ai.zile.app.user.about.AboutActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.user.about.AboutActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x1 is not tested by executeBindings, so a new activity does not rebind the
            // click consumers; they read the activity field when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so flags set by another thread after
            // this point wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        ai.zile.app.user.about.AboutActivity activity = this.activity;
        // Example: after construction dirtyFlags is 0x2 and all five consumers are attached; after
        // a lone setActivity it is 0x1 and nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.rowFirst, this.secondListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.rowSecond, this.thirdListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.rowThird, this.fourthListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.rowFourth, this.fifthListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.layoutBack, this.backListener);
        }
    }

    @Override
    public final void onIndexedView(int index, android.view.View view) {
        // Index to view to action: 1 layoutBack onBackPressed, 2 rowFirst openAboutPage, 3
        // rowSecond openHomePage, 4 rowThird copyText, 5 rowFourth dialPhone. Each case copies the
        // field to a local and skips the call when no activity is set.
        switch (index) {
            case 3: {
                ai.zile.app.user.about.AboutActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.openHomePage();
                }

                break;
            }
            case 5: {
                ai.zile.app.user.about.AboutActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.dialPhone();
                }

                break;
            }
            case 4: {
                ai.zile.app.user.about.AboutActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.copyText();
                }

                break;
            }
            case 2: {
                ai.zile.app.user.about.AboutActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.openAboutPage();
                }

                break;
            }
            case 1: {
                ai.zile.app.user.about.AboutActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.onBackPressed();
                }

                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): activity
    //   flag 1 (0x2L): null
    // end
    // setter: setActivity(ai.zile.app.user.about.AboutActivity)
    // [End] flag mapping

}
