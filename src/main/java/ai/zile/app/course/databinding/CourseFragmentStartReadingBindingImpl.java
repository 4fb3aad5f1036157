/*
 * Connects the start-reading layout to a ReadingStartViewModel: the view model's title field is
 * shown in textViewTitle, and the other views are only exposed as fields. Setting the view model,
 * or a change to its observed title, raises a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, re-registers a watcher on the
 * current title field in observable slot 0, and writes the text. The constructor calls
 * invalidateAll, so the first pending pass writes the title.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;
import ai.zile.app.course.BR;
import ai.zile.app.course.lesson.sections.reading.fragment.start.ReadingStartViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

public class CourseFragmentStartReadingBindingImpl extends CourseFragmentStartReadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Layout ids of views that carry no binding expression, mapped to their slot in the bindings
     * array; slots 0 and 1 are the root and textViewTitle, which are found by tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_start_story, 2);
        sViewsWithIds.put(R.id.container_start_reading, 3);
        sViewsWithIds.put(R.id.iv_cover_story, 4);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public CourseFragmentStartReadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, title text, animation, container and cover image, matching the indices
        // the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CourseFragmentStartReadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; only slot 0, for
        // viewModel.title, is used.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[3], (AppCompatImageView) bindings[4], (LottieAnimationView) bindings[2], (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags used to find the root and title view during mapping are cleared, then
        // setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 (0x4) is inside the 0x7 mask tested by executeBindings, so a full pass
            // re-reads the title and rewrites the text even when nothing else changed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts as all ones, so a new binding reports pending work until its first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than viewModel returns false, telling the caller this layout does
        // not declare it.
        if (BR.viewModel == variableId) {
            setViewModel((ReadingStartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReadingStartViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Flag 1 plus notifyPropertyChanged lets listeners on this binding see the swap; a null
        // view model is accepted, and the title text is then set from null.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot registered for viewModel.title in executeBindings; no other
        // slot is registered, so other ids fall through to false.
        switch (localFieldId) {
            case 0: {
                return onTextChanged((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onTextChanged(ObservableField<String> Text1, int fieldId) {
        // Only a whole-field change (the all-properties id) marks flag 0. Any other property id
        // returns false, meaning no rebind.
        if (fieldId == BR._all) {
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
            // Copying and zeroing the flags under the lock means changes arriving during this pass
            // set new bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textTitleViewText = null;
        ai.zile.app.course.lesson.sections.reading.fragment.start.ReadingStartViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;

        // Any of the three flags triggers the same work: after setViewModel the flags are 0x2, and
        // 0x2 & 0x7 = 0x2, so the title is read and shown.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }
            // Runs even when the title field is null, so the watcher on a previous view model's
            // title is dropped and slot 0 follows the current field.
            updateRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.get()
                viewModelTitleGet = viewModelTitle.get();
            }

            textTitleViewText = viewModelTitleGet;
        }
        // Same mask as above, so the text is written exactly when it was computed; with no view
        // model or no title field the text is set from null.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.textViewTitle, textTitleViewText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
