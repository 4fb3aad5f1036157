/*
 * Keeps the reading screen in step with a ReadingViewModel and routes its back button to a
 * ReadingActivity. Setters and observable-field callbacks each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the bits, re-reads only the
 * view-model fields whose bits are set, re-registers them for change notifications, and pushes
 * text and visibility to the views. Bits 0x1, 0x2, 0x4 and 0x8 track the page-current, title,
 * hidden and page-total fields, 0x10 the activity, 0x20 the view model and 0x40 a full invalidate.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickListener;
import ai.zile.app.course.lesson.sections.reading.ReadingActivity;
import ai.zile.app.course.lesson.sections.reading.ReadingViewModel;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

public class CourseActivityReadingBindingImpl extends CourseActivityReadingBinding implements ClickListener.ListenerAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_open_book, 7);
        sViewsWithIds.put(R.id.container_page_flip, 8);
        sViewsWithIds.put(R.id.container_cover_book_reading, 9);
        sViewsWithIds.put(R.id.iv_cover_story, 10);
        sViewsWithIds.put(R.id.lottie_reading_course, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    public CourseActivityReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CourseActivityReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable slots 0 to 3, the registration ids used by updateRegistration
        // in executeBindings and switched on in onFieldChange.
        super(bindingComponent, root, 4, (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (View) bindings[4], (RelativeLayout) bindings[9], (RelativeLayout) bindings[7], (RelativeLayout) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (LottieAnimationView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.ivBack.setTag(null);
        this.ivPageFlip.setTag(null);
        this.viewCenter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvPageCurrent.setTag(null);
        this.tvPageTotal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so a full invalidate reads all
            // four fields and attaches the click listener.
            mDirtyFlags = 0x40L;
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
        if (BindingVariables.readingActivity == variableId) {
            setActivity((ReadingActivity) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((ReadingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ReadingActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x10 is in none of the masks in executeBindings, so a new activity redraws
            // nothing; onItemClick reads the field when the click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.readingActivity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReadingViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in all four field masks, so swapping the view model re-reads and
            // re-registers every field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 page current, 1 title, 2 hidden,
        // 3 page total. Returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPageCurrent((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelHidden((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelPageTotal((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPageCurrent(ObservableField<String> ViewModelPageCurrent, int fieldId) {
        // Only a whole-object change notification marks the field dirty; notifications for any
        // other property id return false and cause no rebind. The three handlers below follow the
        // same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == BindingVariables.allFields) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingVariables.allFields) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHidden(ObservableField<Boolean> ViewModelHidden, int fieldId) {
        if (fieldId == BindingVariables.allFields) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageTotal(ObservableField<String> ViewModelPageTotal, int fieldId) {
        if (fieldId == BindingVariables.allFields) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change that arrives during
            // binding set a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReadingActivity activity = this.activity;
        ReadingViewModel viewModel = this.viewModel;
        String viewModelPageCurrentGet;
        String viewModelTitleGet;
        int viewModelHiddenVisibility;
        String viewModelPageTotalGet;

        // 0x6f covers every field bit plus the view-model and invalidate bits, so only an activity
        // change on its own skips the reads. Example: a title update sets 0x2. This block runs,
        // only the 0x62 branch reads, and below only tvTitle's text is set.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.pageCurrent
                ObservableField<String> viewModelPageCurrent = null;
                if (viewModel != null) {
                    // The page-current slot is fed from the view model's currentText field.
                    viewModelPageCurrent = viewModel.currentText;
                }
                // Registering slot 0 with the current field replaces any earlier registration, so
                // a swapped-in view model's field is watched and a null one stops the watching.
                updateRegistration(0, viewModelPageCurrent);

                if (viewModelPageCurrent != null) {
                    viewModelPageCurrentGet = viewModelPageCurrent.get();
                } else {
                    viewModelPageCurrentGet = null;
                }
            } else {
                // This null default is never written to a view, because the setText call below
                // tests the same mask.
                viewModelPageCurrentGet = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.title
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.hidden
                ObservableField<Boolean> viewModelHidden = null;
                if (viewModel != null) {
                    // The hidden slot reads the view model's bookOpening field.
                    viewModelHidden = viewModel.bookOpening;
                }
                updateRegistration(2, viewModelHidden);

                // safeUnbox turns a missing field or a null value into false, which leaves the
                // views visible.
                boolean viewModelHiddenGet = ViewDataBinding.safeUnbox(viewModelHidden != null ? viewModelHidden.get() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelHiddenGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // hidden views keep their place in the layout
                viewModelHiddenVisibility = viewModelHiddenGet ? View.INVISIBLE : View.VISIBLE;
            } else {
                viewModelHiddenVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.pageTotal
                ObservableField<String> viewModelPageTotal = null;
                if (viewModel != null) {
                    // The page-total slot reads the view model's pageIndicator field, whose text
                    // goes to tvPageTotal.
                    viewModelPageTotal = viewModel.pageIndicator;
                }
                updateRegistration(3, viewModelPageTotal);

                if (viewModelPageTotal != null) {
                    viewModelPageTotalGet = viewModelPageTotal.get();
                } else {
                    viewModelPageTotalGet = null;
                }
            } else {
                viewModelPageTotalGet = null;
            }
        } else {
            viewModelPageCurrentGet = null;
            viewModelTitleGet = null;
            viewModelHiddenVisibility = View.VISIBLE;
            viewModelPageTotalGet = null;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full invalidate; the listener looks up the activity itself at
            // click time, so it never needs re-attaching.
            this.ivBack.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Five views follow the hidden flag; tvPageTotal is not among them and keeps whatever
            // visibility it already has.
            this.ivBack.setVisibility(viewModelHiddenVisibility);
            this.ivPageFlip.setVisibility(viewModelHiddenVisibility);
            this.viewCenter.setVisibility(viewModelHiddenVisibility);
            this.tvTitle.setVisibility(viewModelHiddenVisibility);
            this.tvPageCurrent.setVisibility(viewModelHiddenVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.tvPageCurrent, viewModelPageCurrentGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.tvPageTotal, viewModelPageTotalGet);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {


        // localize variables for thread safety
        ai.zile.app.course.lesson.sections.reading.ReadingActivity activity = this.activity;
        boolean activityJavaLangObjectNull = false;


        // sourceId is ignored because there is a single listener; a click with no activity set
        // does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onBackPressed();
        }
    }
}
