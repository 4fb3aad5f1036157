/*
 * Connects the listen-and-choose screen's layout to its activity. The title text follows the
 * activity's observable scoreText, the close image calls replayListen and the back image calls
 * onBackPressed. Setters and observer callbacks set bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits under the lock to refresh only the views they
 * cover. Bit 0x1 marks a scoreText change, 0x2 a new activity and 0x8 a full invalidation, which
 * is the only bit that attaches the click listeners. The click handlers read the activity at click
 * time, so a click before setActivity does nothing.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickListener;
import ai.zile.app.course.lesson.sections.game.choose.ListenChooseActivity;
import ai.zile.app.course.lesson.sections.game.choose.ListenChooseViewModel;
import ai.zile.app.course.lesson.sections.game.choose.view.ListenChooseView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

public class CourseActivityListenChooseBindingImpl extends CourseActivityListenChooseBinding implements ClickListener.ListenerAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the fixed slots 4, 5 and 6 in the
        // bindings array, while slots 0 to 3 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listen_view, 4);
        sViewsWithIds.put(R.id.tv_progress, 5);
        sViewsWithIds.put(R.id.lottie_anim, 6);
    }

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView backImage;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public CourseActivityListenChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, cover every view that the private constructor casts out of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CourseActivityListenChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the scoreText observable that executeBindings registers under id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (ListenChooseView) bindings[4]
                , (LottieAnimationView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]);
        // These tags held the binding markers, which are cleared once mapBindings has used them to
        // fill the array.
        this.closeImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 2);
        // The source ids cross over: mCallback1 carries id 2 and goes on the close image, while
        // mCallback2 carries id 1 and goes on the back image. onItemClick switches on these ids.
        mCallback2 = new ClickListener(this, 1);
        // Replaces the initial -1 with 0x8, so the first executeBindings both sets the title and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.activity == variableId) {
            setActivity((ListenChooseActivity) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((ListenChooseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ListenChooseActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x2 lies inside mask 0xb, so a new activity re-reads scoreText and moves the
            // observer registration to it, but the listeners are not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * does not read viewModel.
     */
    public void setViewModel(@Nullable ListenChooseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only the whole-object id _all, which ObservableField.set sends, marks the title dirty.
        // Any other id returns false, so no rebind is scheduled.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // during the rest of this pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        ListenChooseActivity Activity = activity;
        ObservableField<String> viewModelTitle = null;

        if ((dirtyFlags & 0xbL) != 0) {
            if (Activity != null) {
                // read Activity.scoreText
                viewModelTitle = Activity.scoreText;
            }
            // Runs even when viewModelTitle is null, so clearing the activity drops the old
            // observer and leaves the title null.
            updateRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read Activity.scoreText.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeImage.setOnClickListener(mCallback1);
            this.backImage.setOnClickListener(mCallback2);
        }
        // Example: after setActivity alone, dirtyFlags is 0x2. Since 0x2 & 0xb is nonzero the text
        // is set, and since 0x2 & 0x8 is zero the listeners are left as they were.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ListenChooseActivity Activity = activity;
                // A click before setActivity, or after the activity is set to null, is ignored.
                boolean activityNotNull = (Activity) != (null);
                if (activityNotNull) {
                    Activity.onBackPressed();
                }
                break;
            }
            case 2: {
                ListenChooseActivity Activity = activity;
                boolean activityNotNull = (Activity) != (null);
                if (activityNotNull) {
                    Activity.replayListen();
                }
                break;
            }
        }
    }
}
