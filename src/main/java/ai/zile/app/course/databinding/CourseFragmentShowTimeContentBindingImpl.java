/*
 * Binds the show-time content layout to its view model and fragment, turning observable changes
 * into text, visibility and click wiring. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views tied to them. Bit 0x1 follows progressText, 0x2 follows currentText,
 * 0x4 the speaking flag, 0x8 the fragment, 0x10 the view model, and 0x20 a full refresh. Clicks
 * return through onItemClick, which forwards them to the fragment by a small numeric id.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickConsumer;
import ai.zile.app.course.lesson.sections.showtime.fragment.content.ShowTimeContentFragment;
import ai.zile.app.course.lesson.sections.showtime.fragment.content.ShowTimeContentViewModel;
import ai.zile.app.course.view.MicView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;

public class CourseFragmentShowTimeContentBindingImpl extends CourseFragmentShowTimeContentBinding implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots 8 to 14 of the bindings array, while the views carrying binding
        // expressions fill slots 0 to 7 through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_open_book, 8);
        sViewsWithIds.put(R.id.container_page_flip, 9);
        sViewsWithIds.put(R.id.container_cover_book_reading, 10);
        sViewsWithIds.put(R.id.iv_cover_story, 11);
        sViewsWithIds.put(R.id.tv_title_story, 12);
        sViewsWithIds.put(R.id.lottie_reading_course, 13);
        sViewsWithIds.put(R.id.textViewCoinCount, 14);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final LinearLayout toggledLayout;

    @Nullable
    private final ViewClickConsumer leftClickCallback;

    @Nullable
    private final ViewClickConsumer rightClickCallback;

    @Nullable
    private final ViewClickConsumer micClickCallback;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Sizes the bindings array at 15, one slot per view found by tag or by id, and hands the
     * filled array to the private constructor.
     */
    public CourseFragmentShowTimeContentBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CourseFragmentShowTimeContentBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Three local fields are reserved, one per watched observable. Slot 1 becomes the
        // secondary text view and slot 2 the primary one, so primary later shows progressText and
        // secondary shows currentText.
        super(bindingComponent, root, 3,
                (RelativeLayout) bindings[10], (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[9], (ImageView) bindings[4],
                (ImageView) bindings[6], (AppCompatImageView) bindings[11],
                (LinearLayout) bindings[3], (LottieAnimationView) bindings[13],
                (MicView) bindings[5], (TextView) bindings[14],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[12]);
        this.imageViewLeft.setTag(null);
        this.imageViewRight.setTag(null);
        this.linearLayoutContent.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggledLayout = (LinearLayout) bindings[7];
        this.toggledLayout.setTag(null);
        this.micView.setTag(null);
        this.textViewSecondary.setTag(null);
        this.textViewPrimary.setTag(null);
        setRootTag(root);
        // listeners
        leftClickCallback = new ClickConsumer(this, 1);
        // Each callback carries this binding and a number matching a case in onItemClick: 1 for
        // the left image, 3 for the right image and 2 for the mic.
        rightClickCallback = new ClickConsumer(this, 3);
        micClickCallback = new ClickConsumer(this, 2);
        // Requests a full refresh, so the first pass attaches the click listeners and reads every
        // observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 instead of OR-ing it, replacing any pending bits. This is enough
            // because every refresh mask in executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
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
        // BR.owner is the variable id that carries the fragment; unknown ids return false so the
        // caller can tell the variable does not belong to this layout.
        if (BR.owner == variableId) {
            setFragment((ShowTimeContentFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ShowTimeContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ShowTimeContentFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x8 lies outside every mask in executeBindings, so a fragment change refreshes
            // no view and is only seen on the next click.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.owner);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ShowTimeContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass re-read all three observables from the new view model
            // and move their registrations to it.
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration or
        // updateLiveDataRegistration: 0 is progressText, 1 is currentText and 2 is the speaking
        // flag.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelSwitch((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only a whole-value notification marks bit 0x1, and returning true lets the base class
        // schedule a rebind; other field ids are ignored.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        // Same rule for currentText, whose bit is 0x2.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSwitch(ObservableField<Boolean> ViewModelSwitch, int fieldId) {
        // Same rule for the speaking flag, whose bit is 0x4.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while views are updated
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowTimeContentFragment fragment = this.fragment;
        MutableLiveData<String> contentPageProgressText = null;
        MutableLiveData<String> contentPageCurrentText = null;
        ShowTimeContentViewModel viewModel = this.viewModel;
        String viewModelCurrentText = null;
        int viewModelSwitchStateVisibility = 0;
        String viewModelProgressText = null;
        ObservableField<Boolean> viewModelSwitch = null;

        // 0x37 covers every bit except the fragment's 0x8, so a fragment-only change skips all
        // reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 means a full refresh, a new view model or a progressText change. For example,
            // after setViewModel the flags hold 0x10, and 0x10 & 0x31 is nonzero, so progressText
            // is read again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressText
                        contentPageProgressText = viewModel.progressText;
                    }
                    // With a null view model this registers null, which drops the observer on any
                    // earlier LiveData; a null LiveData or value leaves the text null.
                    updateLiveDataRegistration(0, contentPageProgressText);


                    if (contentPageProgressText != null) {
                        // read viewModel.progressText.getValue()
                        viewModelProgressText = contentPageProgressText.getValue();
                    }
            }
            // 0x32 means a full refresh, a new view model or a currentText change.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentText
                        contentPageCurrentText = viewModel.currentText;
                    }
                    updateLiveDataRegistration(1, contentPageCurrentText);


                    if (contentPageCurrentText != null) {
                        // read viewModel.currentText.getValue()
                        viewModelCurrentText = contentPageCurrentText.getValue();
                    }
            }
            // 0x34 means a full refresh, a new view model or a change of the flag held in slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentHidden
                        viewModelSwitch = viewModel.speaking;
                    }
                    updateRegistration(2, viewModelSwitch);


                    boolean viewModelSwitchJavaLangObjectNull = false;
                    boolean viewModelSwitchGet = false;

                    viewModelSwitchJavaLangObjectNull = (viewModelSwitch) != (null);
                    if (viewModelSwitchJavaLangObjectNull) {


                        // safeUnbox turns a null Boolean into false, so an unset flag leaves the
                        // content visible.
                        viewModelSwitchGet = ViewDataBinding.safeUnbox(viewModelSwitch.get());
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelSwitchGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.contentHidden.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelSwitchStateVisibility = ((viewModelSwitchGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
        }
        // Listeners are attached only on a full refresh, because the callback objects are final
        // and never change.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.bindViewOnClick(this.imageViewLeft, leftClickCallback);
            BindingAdapters.bindViewOnClick(this.imageViewRight, rightClickCallback);
            BindingAdapters.bindViewOnClick(this.micView, micClickCallback);
        }
        // Example: a flag of true gives INVISIBLE for the content layout, the toggled layout and
        // both text views, which keep their space in the layout.
        if ((dirtyFlags & 0x34L) != 0) {

            this.linearLayoutContent.setVisibility(viewModelSwitchStateVisibility);
            this.toggledLayout.setVisibility(viewModelSwitchStateVisibility);
            this.textViewSecondary.setVisibility(viewModelSwitchStateVisibility);
            this.textViewPrimary.setVisibility(viewModelSwitchStateVisibility);
        }
        // Each text view is rewritten only when its own bit, a new view model or a full refresh is
        // set.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.textViewSecondary, viewModelCurrentText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.textViewPrimary, viewModelProgressText);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, View view) {
        // Reads the fragment once so the null check and the call use the same reference; with no
        // fragment the click does nothing.
        ShowTimeContentFragment fragment = this.fragment;

        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

                // Left image calls initViewModel, mic calls startRecording, right image calls
                // replayCurrentPage; any other id is ignored.
                switch (viewId) {
                case 1:
                fragment.initViewModel();
                    break;
                case 2:
                fragment.startRecording();
                    break;
                case 3:
                fragment.replayCurrentPage();
                    break;
                }
            }

    }
}
