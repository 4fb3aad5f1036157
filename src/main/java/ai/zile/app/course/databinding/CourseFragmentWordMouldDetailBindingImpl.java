/*
 * Binds the word-mould detail layout to a WordMouldDetailFragment, whose only wiring is a click
 * handler on the animation view lottieIcon. The handler is created once in the constructor and
 * attached through BindingAdapters.bindViewOnClick on the first pass, which invalidateAll starts
 * with flag 1. Clicks arrive in onItemClick, which reads the current fragment field at that moment
 * and calls openVideoWithFeedback on it. Replacing the fragment later therefore takes effect
 * without re-attaching the handler. No observable fields are watched.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.course.R;
import ai.zile.app.course.BR;
import ai.zile.app.course.listener.ClickConsumer;
import ai.zile.app.course.lesson.sections.word.mould.detail.WordMouldDetailFragment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class CourseFragmentWordMouldDetailBindingImpl extends CourseFragmentWordMouldDetailBinding implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions, keyed by layout id to their bindings-array slot; slot
        // 0 is the root and slot 1 is lottieIcon, both found by tag.
        sViewsWithIds.put(R.id.imageViewBottom, 2);
        sViewsWithIds.put(R.id.relativeContent, 3);
        sViewsWithIds.put(R.id.imageViewContent, 4);
        sViewsWithIds.put(R.id.imageViewPic, 5);
        sViewsWithIds.put(R.id.textViewIndex, 6);
        sViewsWithIds.put(R.id.imageViewHand, 7);
        sViewsWithIds.put(R.id.textViewWord, 8);
        sViewsWithIds.put(R.id.imageViewClickable, 9);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final ViewClickConsumer mCallback1;

    public CourseFragmentWordMouldDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, lottieIcon and the eight ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CourseFragmentWordMouldDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[9], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[5], (LottieAnimationView) bindings[1], (RelativeLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[8]
        );
        this.lottieIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickConsumer(this, 1);
        // Must come after mCallback1 is created, since the pass it schedules attaches that
        // handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) is the only bit executeBindings tests, so only this call, or the
            // all-ones initial value, leads to the click handler being attached.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first pass clears the initial all-ones flags, and again after
            // setFragment even though that pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is refused with false.
        if (BR.fragment == variableId) {
            setFragment((WordMouldDetailFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable WordMouldDetailFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Flag 0 is recorded and a rebind requested, but executeBindings ignores it: 0x1 & 0x2
            // = 0, so no view is touched; the click path reads the new fragment directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordMouldDetailFragment fragment = this.fragment;
        // Attaching once is enough because mCallback1 is final and reads the fragment only when
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.bindViewOnClick(this.lottieIcon, mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View view) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        WordMouldDetailFragment fragment = this.fragment;


        // The fragment is read at click time; with no fragment set the click does nothing.
        fragmentJavaLangObjectNull = (fragment != null);
        if (fragmentJavaLangObjectNull) {


            fragment.openVideoWithFeedback();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark a flag.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
