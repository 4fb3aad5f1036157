/*
 * Binds the quiz report screen to QuizReportViewModel and QuizReportActivity. Six view-model
 * observables fill text views and set the visibility of three star images, three of those text
 * views write edited text back into their LiveData, and the cover image and push button send
 * clicks to the activity. Each observable has a local field id from 0 to 5 and a matching dirty
 * bit from 0x1 to 0x20, while 0x40 marks a new activity, 0x80 a new view model and 0x100 a full
 * invalidation. Setters and change callbacks only set bits and request a rebind, and
 * executeBindings consumes the bits to refresh just the affected views.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickConsumer;
import ai.zile.app.course.lesson.sections.report.quiz.QuizReportActivity;
import ai.zile.app.course.lesson.sections.report.quiz.QuizReportViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class CourseActivityQuizReportBindingImpl extends CourseActivityQuizReportBinding implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding tags take the fixed slots 11 to 16 of the 17-slot bindings
        // array, while slots 0 to 10 come from binding tags.
        sViewsWithIds.put(R.id.frameBackground, 11);
        sViewsWithIds.put(R.id.imageViewCover, 12);
        sViewsWithIds.put(R.id.linearClass, 13);
        sViewsWithIds.put(R.id.linearAllOpen, 14);
        sViewsWithIds.put(R.id.linearClassOpen, 15);
        sViewsWithIds.put(R.id.ivBabyIcon, 16);
    }

    @NonNull
    private final ImageView ivCover;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ViewClickConsumer mCallback31;
    @Nullable
    private final ViewClickConsumer mCallback32;
    private long mDirtyFlags = -1L;

    public CourseActivityQuizReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CourseActivityQuizReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observable that executeBindings registers with ids 0 to 5,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 6
                , (FrameLayout) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[16]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[9]);
        this.star1.setTag(null);
        this.star2.setTag(null);
        this.star3.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.wordCountView.setTag(null);
        this.lessonCountView.setTag(null);
        this.reviewedTimesView.setTag(null);
        this.incentiveCountView.setTag(null);
        this.kidNameView.setTag(null);
        this.pushButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new ClickConsumer(this, 1);
        // Source id 1 belongs to the cover image, which calls onBackPressed, and id 2 belongs to
        // the push button, which calls pushLesson.
        mCallback32 = new ClickConsumer(this, 2);
        // The three InverseBindingListener fields at the end of the class are set by instance
        // initializers that run right after the super call, so they already exist when this first
        // rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-invalidation bit: every refresh mask below includes it, and it
            // alone attaches the click listeners and text watchers.
            mDirtyFlags = 0x100L;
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
            setActivity((QuizReportActivity) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((QuizReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable QuizReportActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // 0x40 lies outside mask 0x1bf, so a new activity alone re-reads nothing, because the
            // activity is only read when a click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable QuizReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x80 is in every observable's mask, so a new view model re-reads all six values and
            // moves each registration to the new objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration or updateLiveDataRegistration: 0 is
        // reviewTimes, 1 kidName, 2 lessonCount, 3 wordCount, 4 stars and 5 coins.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNote((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelKidName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelContent((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelStars((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelIncentive((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNote(MutableLiveData<String> ViewModelNote, int fieldId) {
        // Only the whole-value notification id marks the field dirty, and any other id returns
        // false and schedules nothing. The five handlers below follow the same rule, each with its
        // own bit.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKidName(ObservableField<String> ViewModelKidName, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(MutableLiveData<String> ViewModelContent, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStars(ObservableField<Integer> ViewModelStars, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The incentive handler watches the coins field, and its bit 0x20 feeds mask 0x1a0.
     */
    private boolean onChangeViewModelIncentive(ObservableField<String> ViewModelIncentive, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change during this pass sets
            // new bits and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizReportViewModel ViewModel = mViewModel;
        String viewModelNoteValue;
        String viewModelKidNameGet;
        String viewModelContentValue;
        String viewModelTitleValue;
        int star1Visibility;
        int star2Visibility;
        int star3Visibility;
        String viewModelIncentiveGet;

        // 0x1bf is all six observable bits plus 0x80 and 0x100, leaving out only the activity bit
        // 0x40. When none of them is set, every value stays at its default and no text or
        // visibility is applied.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read ViewModel.note
                MutableLiveData<String> viewModelNote = (ViewModel != null) ? ViewModel.reviewTimes : null;
                // Registering null, as when no view model is set, removes any earlier observer
                // held under this id.
                updateLiveDataRegistration(0, viewModelNote);
                viewModelNoteValue = (viewModelNote != null) ? viewModelNote.getValue() : null;
            } else {
                viewModelNoteValue = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read ViewModel.kidName
                ObservableField<String> viewModelKidName = (ViewModel != null) ? ViewModel.kidName : null;
                updateRegistration(1, viewModelKidName);
                viewModelKidNameGet = (viewModelKidName != null) ? viewModelKidName.get() : null;
            } else {
                viewModelKidNameGet = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read ViewModel.content
                MutableLiveData<String> viewModelContent = (ViewModel != null) ? ViewModel.lessonCount : null;
                updateLiveDataRegistration(2, viewModelContent);
                viewModelContentValue = (viewModelContent != null) ? viewModelContent.getValue() : null;
            } else {
                viewModelContentValue = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read ViewModel.title
                MutableLiveData<String> viewModelTitle = (ViewModel != null) ? ViewModel.wordCount : null;
                updateLiveDataRegistration(3, viewModelTitle);
                viewModelTitleValue = (viewModelTitle != null) ? viewModelTitle.getValue() : null;
            } else {
                viewModelTitleValue = null;
            }
            long starsDirtyFlags = dirtyFlags & 0x190L;
            if (starsDirtyFlags != 0) {
                // read ViewModel.stars
                ObservableField<Integer> viewModelStars = (ViewModel != null) ? ViewModel.stars : null;
                updateRegistration(4, viewModelStars);
                // safeUnbox turns a null stars value, or a missing view model, into 0, which hides
                // all three stars.
                int stars = ViewDataBinding.safeUnbox(viewModelStars != null ? viewModelStars.get() : null);
                // Example: stars = 2 makes hasStar1 and hasStar2 true and hasStar3 false, so stars
                // one and two show and star three is INVISIBLE. Any value above 3 shows all three
                // stars, and 0 or below shows none.
                boolean hasStar1 = stars >= 1;
                boolean hasStar2 = stars >= 2;
                boolean hasStar3 = stars >= 3;
                if (starsDirtyFlags != 0) {
                    if (hasStar1) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (hasStar2) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (hasStar3) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // stars not earned stay in the layout but are hidden
                star1Visibility = hasStar1 ? View.VISIBLE : View.INVISIBLE;
                star2Visibility = hasStar2 ? View.VISIBLE : View.INVISIBLE;
                star3Visibility = hasStar3 ? View.VISIBLE : View.INVISIBLE;
            } else {
                // These 0 values (View.VISIBLE) are never applied, because the setVisibility block
                // below runs under the same 0x190 mask that skipped this branch.
                star1Visibility = 0;
                star2Visibility = 0;
                star3Visibility = 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read ViewModel.incentive
                ObservableField<String> viewModelIncentive = (ViewModel != null) ? ViewModel.coins : null;
                updateRegistration(5, viewModelIncentive);
                viewModelIncentiveGet = (viewModelIncentive != null) ? viewModelIncentive.get() : null;
            } else {
                viewModelIncentiveGet = null;
            }
        } else {
            viewModelNoteValue = null;
            viewModelIncentiveGet = null;
            viewModelKidNameGet = null;
            viewModelTitleValue = null;
            viewModelContentValue = null;
            star3Visibility = 0;
            star1Visibility = 0;
            star2Visibility = 0;
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.star1.setVisibility(star1Visibility);
            this.star2.setVisibility(star2Visibility);
            this.star3.setVisibility(star3Visibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The click listeners and inverse watchers depend on no variable, so they are attached
            // only on a full invalidation.
            BindingAdapters.bindViewOnClick(this.ivCover, mCallback31);
            // The watcher sits in the after-text-changed slot, so every text change, including one
            // made by setText below, writes back into the LiveData. The loop stops because
            // TextViewBindingAdapter.setText skips text equal to what the view already shows.
            TextViewBindingAdapter.setTextWatcher(this.wordCountView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.lessonCountView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentWatcher);
            TextViewBindingAdapter.setTextWatcher(this.reviewedTimesView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, noteWatcher);
            BindingAdapters.bindViewOnClick(this.pushButton, mCallback32);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // wordCountView shows wordCount, and each text view below is refreshed under the same
            // mask as the value it shows.
            TextViewBindingAdapter.setText(this.wordCountView, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.lessonCountView, viewModelContentValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.reviewedTimesView, viewModelNoteValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.incentiveCountView, viewModelIncentiveGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.kidNameView, viewModelKidNameGet);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // A click with no activity set is ignored, for both source ids.
            case 1: {
                QuizReportActivity Activity = mActivity;
                boolean activityNotNull = (Activity) != (null);
                if (activityNotNull) {
                    Activity.onBackPressed();
                }
                break;
            }
            case 2: {
                QuizReportActivity Activity = mActivity;
                boolean activityNotNull = (Activity) != (null);
                if (activityNotNull) {
                    Activity.pushLesson();
                }
                break;
            }
        }
    }
    // two-way binding: writes the edited text back to ViewModel.title
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current text and, when the view model and its wordCount are both
            // non-null, stores it with setValue. LiveData requires setValue on the main thread,
            // and the registered observer then marks field 3 dirty.
            String callbackArg0 = TextViewBindingAdapter.getTextString(wordCountView);
            QuizReportViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                MutableLiveData<String> viewModelTitle = ViewModel.wordCount;
                if (viewModelTitle != null) {
                    viewModelTitle.setValue(callbackArg0);
                }
            }
        }
    };
    // two-way binding: writes the edited text back to ViewModel.content
    private InverseBindingListener contentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern: the text of lessonCountView goes into lessonCount, which is field 2.
            String callbackArg0 = TextViewBindingAdapter.getTextString(lessonCountView);
            QuizReportViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                MutableLiveData<String> viewModelContent = ViewModel.lessonCount;
                if (viewModelContent != null) {
                    viewModelContent.setValue(callbackArg0);
                }
            }
        }
    };
    // two-way binding: writes the edited text back to ViewModel.note
    private InverseBindingListener noteWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern: the text of reviewedTimesView goes into reviewTimes, which is field 0.
            String callbackArg0 = TextViewBindingAdapter.getTextString(reviewedTimesView);
            QuizReportViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                MutableLiveData<String> viewModelNote = ViewModel.reviewTimes;
                if (viewModelNote != null) {
                    viewModelNote.setValue(callbackArg0);
                }
            }
        }
    };
}
