/*
 * Binds the word-report screen's views to a ReportViewModel and a ReportActivity. Seven view-model
 * values are observed under local slots 0 to 6: sharedBefore, babyName, lessonCount,
 * lessonSpeakCount, speakCount, stars and coinCount. A change to one of them sets its bit in
 * dirtyFlags, and executeBindings later reads only the marked values and pushes them into views.
 * Three text watchers work the other way, copying edited text back into the matching
 * MutableLiveData. Four ClickConsumer instances route taps through onItemClick, by source id, to
 * methods on whichever activity is set when the tap happens.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.course.BindingVariables;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickConsumer;
import ai.zile.app.course.lesson.sections.report.word.ReportActivity;
import ai.zile.app.course.lesson.sections.report.word.ReportViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CourseActivityReportBindingImpl extends CourseActivityReportBinding implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Puts views that have an id but no binding expression into the array that mapBindings fills,
     * at slots 15 to 24. Slots 0 to 14 hold the views whose attributes carry expressions, for
     * example allOpenIcon at 6, whose visibility follows stars.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.frameBackground, 15);
        viewsWithIds.put(R.id.imageViewCover, 16);
        viewsWithIds.put(R.id.linearClass, 17);
        viewsWithIds.put(R.id.linearAllOpen, 18);
        viewsWithIds.put(R.id.linearClassOpen, 19);
        viewsWithIds.put(R.id.tv_this_lesson_active, 20);
        viewsWithIds.put(R.id.layoutQrCode, 21);
        viewsWithIds.put(R.id.ivQrCode, 22);
        viewsWithIds.put(R.id.ivBabyIcon, 23);
        viewsWithIds.put(R.id.textViewShare, 24);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The back button. A tap goes through backClickListener, source id 1, to the activity's
     * onBackPressed.
     */
    @NonNull
    private final android.widget.ImageView backImage;
    /**
     * Shares one visibility value with tipImage. Both are GONE when sharedBefore is true, and
     * VISIBLE when it is false, null or has no view model behind it.
     */
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.ImageView tipImage;
    // click listeners
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer shareClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer retryClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer submitClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer backClickListener;
    /**
     * Called after each edit of speakCountEdit, and writes the text into viewModel.speakCount. If
     * the view model or that LiveData is null, the edit stays only in the view. A successful
     * setValue can come back through the slot 4 registration as onSpeakCountChanged, which marks
     * 0x10 for the next pass.
     */
    private InverseBindingListener speakCountTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.speakCount.getValue()
            String speakCountJava = TextViewBindingAdapter.getTextString(speakCountEdit);
            // viewModel
            ReportViewModel viewModel = CourseActivityReportBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.speakCount != null
            boolean viewModelSpeakCountJavaLangObjectNull = false;
            // viewModel.speakCount
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSpeakCount = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSpeakCount = viewModel.speakCount;

                viewModelSpeakCountJavaLangObjectNull = (viewModelSpeakCount) != (null);
                if (viewModelSpeakCountJavaLangObjectNull) {

                    viewModelSpeakCount.setValue(((String) (speakCountJava)));
                }
            }
        }
    };
    /**
     * Same write-back as speakCountTextListener, but from tvClassNumber into
     * viewModel.lessonCount.
     */
    private InverseBindingListener lessonCountTextListener = new InverseBindingListener() {
        // getTextString hands the LiveData a String rather than the view's CharSequence, matching
        // MutableLiveData<String>.
        @Override
        public void onChange() {
            // Inverse of viewModel.lessonCount.getValue()
            String lessonCountJava = TextViewBindingAdapter.getTextString(tvClassNumber);
            // viewModel
            ReportViewModel viewModel = CourseActivityReportBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lessonCount != null
            boolean viewModelLessonCountJavaLangObjectNull = false;
            // viewModel.lessonCount
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLessonCount = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLessonCount = viewModel.lessonCount;

                viewModelLessonCountJavaLangObjectNull = (viewModelLessonCount) != (null);
                if (viewModelLessonCountJavaLangObjectNull) {

                    viewModelLessonCount.setValue(((String) (lessonCountJava)));
                }
            }
        }
    };
    /**
     * Same write-back from lessonSpeakCountEdit into viewModel.lessonSpeakCount, with the same
     * rule that a null view model or null LiveData drops the edit.
     */
    private InverseBindingListener lessonSpeakCountTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lessonSpeakCount.getValue()
            String lessonSpeakCountJava = TextViewBindingAdapter.getTextString(lessonSpeakCountEdit);
            // viewModel
            ReportViewModel viewModel = CourseActivityReportBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lessonSpeakCount != null
            boolean viewModelLessonSpeakCountJavaLangObjectNull = false;
            // viewModel.lessonSpeakCount
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLessonSpeakCount = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLessonSpeakCount = viewModel.lessonSpeakCount;

                viewModelLessonSpeakCountJavaLangObjectNull = (viewModelLessonSpeakCount) != (null);
                if (viewModelLessonSpeakCountJavaLangObjectNull) {

                    viewModelLessonSpeakCount.setValue(((String) (lessonSpeakCountJava)));
                }
            }
        }
    };

    /**
     * Bit map of pending work. Bits 0x1 to 0x40 are the seven observed values in slot order, 0x80
     * is the activity, 0x100 is the view model and 0x200 is a full rebind. Higher bits are only
     * set on the local copy inside executeBindings. The field starts as -1 (every bit set) until
     * the constructor's invalidateAll replaces it with 0x200.
     */
    private long dirtyFlags = -1L;

    public CourseActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 25-slot array: views with expressions go to their own
        // index, and id-only views go to the slots listed in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
    }

    private CourseActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observer slots, matching the local ids 0 to 6 used by
        // updateRegistration, updateLiveDataRegistration and onFieldChange. Each array index is
        // cast to the view type the base class expects at that position.
        super(bindingComponent, root, 7
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags that mapBindings used to find each bound view. setRootTag then tags the
        // root so the binding can be looked up from it.
        this.allOpenIcon.setTag(null);
        this.classOpenIcon.setTag(null);
        this.classIcon.setTag(null);
        this.shareButton.setTag(null);
        this.layoutPublish.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.timeText = (android.widget.TextView) bindings[10];
        this.timeText.setTag(null);
        this.tipImage = (android.widget.ImageView) bindings[11];
        this.tipImage.setTag(null);
        this.speakCountEdit.setTag(null);
        this.tvClassNumber.setTag(null);
        this.tvPublish.setTag(null);
        this.lessonSpeakCountEdit.setTag(null);
        this.coinCountText.setTag(null);
        this.babyNameText.setTag(null);
        setRootTag(root);
        // listeners
        this.backClickListener = new ClickConsumer(this, 1);
        this.shareClickListener = new ClickConsumer(this, 4);
        this.submitClickListener = new ClickConsumer(this, 2);
        this.retryClickListener = new ClickConsumer(this, 3);
        // Schedules the first full pass. Click handlers and text watchers are installed only under
        // bit 0x200, so they are set up here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x200 is part of every mask that executeBindings tests, so
            // this bit alone re-reads and re-applies everything. For example, 0x200 & 0x301 and
            // 0x200 & 0x340 are both non-zero.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x80 for the activity, even though that bit
            // updates no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false. For a known id, a value of the wrong type throws
        // ClassCastException at the cast.
        if (BindingVariables.activity == variableId) {
            setActivity((ReportActivity) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((ReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ReportActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x80 is not in 0x37f or in any view mask, so this rebind changes no view.
            // onItemClick reads the activity field at tap time, and that is how a new activity
            // takes effect.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.activity);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x100 is part of every value mask from 0x301 to 0x340. A new view model therefore
            // makes the next pass re-read all seven values and move each observer registration to
            // the new model's fields.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration in executeBindings: 0 sharedBefore, 1
        // babyName, 2 lessonCount, 3 lessonSpeakCount, 4 speakCount, 5 stars and 6 coinCount.
        // Slots outside 0 to 6 return false.
        switch (localFieldId) {
            case 0:
                return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onLessonCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onLessonSpeakCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onSpeakCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onStepChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6:
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSharedBefore, int fieldId) {
        // Only a whole-object notification (BindingVariables.all) marks the value. Any other
        // property id returns false and schedules nothing.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBabyName, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLessonCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLessonCount, int fieldId) {
        // LiveData registrations report their changes with the whole-object id. A setValue on
        // lessonCount therefore reaches this method and marks 0x4, which later resets
        // tvClassNumber's text.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLessonSpeakCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLessonSpeakCount, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSpeakCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpeakCount, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onStepChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStars, int fieldId) {
        // Marks 0x20. This makes the next pass recompute the three star thresholds and re-apply
        // all three icon visibilities.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCoinCount, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // set then sets a fresh bit and schedules another pass, so it is not lost when this pass
        // finishes.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int ViewModelSharedBeforeVisibilityViewGONEViewVISIBLE = 0;
        boolean starsIntegerJavaLangIntegerUnboxStarsIntegerJavaLangIntegerUnboxInt1 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSharedBefore = null;
        java.lang.String ViewModelSpeakCountGetValue = null;
        java.lang.String ViewModelLessonSpeakCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLessonSpeakCount = null;
        java.lang.String ViewModelCoinCountGet = null;
        java.lang.String ViewModelLessonCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSpeakCount = null;
        int Int1GoneInvisible = 0;
        int starsIntegerJavaLangIntegerUnbox2Int1 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelStars = null;
        ai.zile.app.course.lesson.sections.report.word.ReportActivity Activity = activity;
        androidx.databinding.ObservableField<java.lang.String> ViewModelBabyName = null;
        java.lang.String ViewModelBabyNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLessonCount = null;
        ai.zile.app.course.lesson.sections.report.word.ReportViewModel ViewModel = viewModel;
        int Int1 = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCoinCount = null;

        // 0x37f is every bit except the activity's 0x80. The value reads are skipped when only the
        // activity changed.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each block below runs on its own value bit, the view-model bit 0x100 or the
            // full-rebind bit 0x200. For example, a sharedBefore change leaves flags at 0x1, and
            // 0x1 & 0x301 is non-zero. A coinCount change (0x40) skips this block.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel.sharedBefore
                    ViewModelSharedBefore = null;
                if (ViewModel != null) {
                    // read viewModel.sharedBefore
                    ViewModelSharedBefore = ViewModel.sharedBefore;
                }
                // Points observer slot 0 at the current field, or removes it when the field is
                // null. Later set() calls on a replaced field or on an old view model then no
                // longer mark this binding.
                updateRegistration(0, ViewModelSharedBefore);


                // read viewModel.sharedBefore.get()
                java.lang.Boolean ViewModelSharedBeforeGet = null;
                // A null field or a null value becomes false after safeUnbox below, which leaves
                // timeText and tipImage VISIBLE.
                if (ViewModelSharedBefore != null) {
                    // read viewModel.sharedBefore.get()
                    ViewModelSharedBeforeGet = ViewModelSharedBefore.get();
                }


                // read safeUnbox(viewModel.sharedBefore.get())
                boolean viewModelSharedBeforeGetJavaLangObjectNullViewModelSharedBeforeGetJavaLangBooleanUnboxJavaLangObjectNullFalseViewModelSharedBeforeGetJavaLangBooleanUnbox = false;
                // read safeUnbox(viewModel.sharedBefore.get())
                viewModelSharedBeforeGetJavaLangObjectNullViewModelSharedBeforeGetJavaLangBooleanUnboxJavaLangObjectNullFalseViewModelSharedBeforeGetJavaLangBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSharedBeforeGet);
                if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModelSharedBeforeGetJavaLangObjectNullViewModelSharedBeforeGetJavaLangBooleanUnboxJavaLangObjectNullFalseViewModelSharedBeforeGetJavaLangBooleanUnbox) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                // read safeUnbox(viewModel.sharedBefore.get()) ? View.GONE : View.VISIBLE
                ViewModelSharedBeforeVisibilityViewGONEViewVISIBLE = ((viewModelSharedBeforeGetJavaLangObjectNullViewModelSharedBeforeGetJavaLangBooleanUnboxJavaLangObjectNullFalseViewModelSharedBeforeGetJavaLangBooleanUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.babyName
                    ViewModelBabyName = null;
                if (ViewModel != null) {
                    // read viewModel.babyName
                    ViewModelBabyName = ViewModel.babyName;
                }
                // babyName is an ObservableField, so it uses updateRegistration. The LiveData
                // values in slots 2 to 4 use updateLiveDataRegistration.
                updateRegistration(1, ViewModelBabyName);


                if (ViewModelBabyName != null) {
                    // read viewModel.babyName.get()
                    ViewModelBabyNameGet = ViewModelBabyName.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel.lessonCount
                    ViewModelLessonCount = null;
                if (ViewModel != null) {
                    // read viewModel.lessonCount
                    ViewModelLessonCount = ViewModel.lessonCount;
                }
                // LiveData changes reach this binding only while a lifecycle owner is set on it.
                // Without one, text here updates only on view-model or full rebinds.
                updateLiveDataRegistration(2, ViewModelLessonCount);


                if (ViewModelLessonCount != null) {
                    // read viewModel.lessonCount.getValue()
                    ViewModelLessonCountGetValue = ViewModelLessonCount.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.lessonSpeakCount
                    ViewModelLessonSpeakCount = null;
                if (ViewModel != null) {
                    // read viewModel.lessonSpeakCount
                    ViewModelLessonSpeakCount = ViewModel.lessonSpeakCount;
                }
                updateLiveDataRegistration(3, ViewModelLessonSpeakCount);


                if (ViewModelLessonSpeakCount != null) {
                    // read viewModel.lessonSpeakCount.getValue()
                    ViewModelLessonSpeakCountGetValue = ViewModelLessonSpeakCount.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel.speakCount
                    ViewModelSpeakCount = null;
                if (ViewModel != null) {
                    // read viewModel.speakCount
                    ViewModelSpeakCount = ViewModel.speakCount;
                }
                updateLiveDataRegistration(4, ViewModelSpeakCount);


                if (ViewModelSpeakCount != null) {
                    // read viewModel.speakCount.getValue()
                    ViewModelSpeakCountGetValue = ViewModelSpeakCount.getValue();
                }
            }
            // Stars drive three icons by threshold. Worked case: stars = 2 makes >=1 and >=2 true
            // and >=3 false, so allOpenIcon and classOpenIcon are VISIBLE and classIcon is
            // INVISIBLE. A null value unboxes to 0 and hides all three. INVISIBLE rather than GONE
            // keeps each icon's space in the layout.
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel.stars
                    ViewModelStars = null;
                if (ViewModel != null) {
                    // read viewModel.stars
                    ViewModelStars = ViewModel.stars;
                }
                updateRegistration(5, ViewModelStars);


                // read viewModel.stars.get()
                java.lang.Integer ViewModelStarsGet = null;
                if (ViewModelStars != null) {
                    // read viewModel.stars.get()
                    ViewModelStarsGet = ViewModelStars.get();
                }


                // read safeUnbox(viewModel.stars.get())
                int starsGetJavaLangObjectNull0Int0 = 0;
                // read safeUnbox(viewModel.stars.get())
                starsGetJavaLangObjectNull0Int0 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelStarsGet);

                // read safeUnbox(viewModel.stars.get()) >= 1
                starsIntegerJavaLangIntegerUnboxStarsIntegerJavaLangIntegerUnboxInt1 = (starsGetJavaLangObjectNull0Int0) >= (1);
                // read safeUnbox(viewModel.stars.get()) >= 2
                boolean starsIntegerJavaLangIntegerUnboxStarsIntegerJavaLangIntegerUnboxInt1_1 = (starsGetJavaLangObjectNull0Int0) >= (2);
                // read safeUnbox(viewModel.stars.get()) >= 3
                boolean starsIntegerJavaLangIntegerUnboxStarsIntegerJavaLangIntegerUnboxInt1_2 = (starsGetJavaLangObjectNull0Int0) >= (3);
                if ((dirtyFlags & 0x320L) != 0) {
                    if (starsIntegerJavaLangIntegerUnboxStarsIntegerJavaLangIntegerUnboxInt1) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    if (starsIntegerJavaLangIntegerUnboxStarsIntegerJavaLangIntegerUnboxInt1_1) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    if (starsIntegerJavaLangIntegerUnboxStarsIntegerJavaLangIntegerUnboxInt1_2) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read safeUnbox(viewModel.stars.get()) >= 2 ? View.VISIBLE : View.INVISIBLE
                starsIntegerJavaLangIntegerUnbox2Int1 = ((starsIntegerJavaLangIntegerUnboxStarsIntegerJavaLangIntegerUnboxInt1_1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read safeUnbox(viewModel.stars.get()) >= 3 ? View.VISIBLE : View.INVISIBLE
                Int1GoneInvisible = ((starsIntegerJavaLangIntegerUnboxStarsIntegerJavaLangIntegerUnboxInt1_2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read safeUnbox(viewModel.stars.get()) >= 1 ? View.VISIBLE : View.INVISIBLE
                Int1 = ((starsIntegerJavaLangIntegerUnboxStarsIntegerJavaLangIntegerUnboxInt1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel.coinCount
                    ViewModelCoinCount = null;
                if (ViewModel != null) {
                    // read viewModel.coinCount
                    ViewModelCoinCount = ViewModel.coinCount;
                }
                // Slot 6. The coin count is an ObservableField<String>, so it goes into
                // coinCountText as is, with no number formatting.
                updateRegistration(6, ViewModelCoinCount);


                if (ViewModelCoinCount != null) {
                    // read viewModel.coinCount.get()
                    ViewModelCoinCountGet = ViewModelCoinCount.get();
                }
            }
        }
        // View writes happen only after all the reads, each under the same mask as its read block.
        // A value whose bit is clear keeps whatever the view already shows.
        if ((dirtyFlags & 0x320L) != 0) {
            this.allOpenIcon.setVisibility(Int1);
            this.classOpenIcon.setVisibility(starsIntegerJavaLangIntegerUnbox2Int1);
            this.classIcon.setVisibility(Int1GoneInvisible);
        }
        // Installed only on a full rebind. The listener objects read this binding's viewModel and
        // activity fields when they fire, so later calls to setViewModel or setActivity need no
        // reinstall.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.bindViewOnClick(this.shareButton, submitClickListener);
            BindingAdapters.bindViewOnClick(this.layoutPublish, retryClickListener);
            BindingAdapters.bindViewOnClick(this.backImage, backClickListener);
            // Only the after-change hook is supplied: each edit of speakCountEdit runs
            // speakCountTextListener. The before-change and on-change hooks are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.speakCountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, speakCountTextListener);
            TextViewBindingAdapter.setTextWatcher(this.tvClassNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, lessonCountTextListener);
            BindingAdapters.bindViewOnClick(this.tvPublish, shareClickListener);
            TextViewBindingAdapter.setTextWatcher(this.lessonSpeakCountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, lessonSpeakCountTextListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // A single computed value drives both views, so timeText and tipImage always share one
            // visibility.
            this.timeText.setVisibility(ViewModelSharedBeforeVisibilityViewGONEViewVISIBLE);
            this.tipImage.setVisibility(ViewModelSharedBeforeVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Runs on a speakCount change, a new view model or a full rebind. A null view model or
            // a null value passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speakCountEdit, ViewModelSpeakCountGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassNumber, ViewModelLessonCountGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lessonSpeakCountEdit, ViewModelLessonSpeakCountGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinCountText, ViewModelCoinCountGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.babyNameText, ViewModelBabyNameGet);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {

                // null check
                ai.zile.app.course.lesson.sections.report.word.ReportActivity Activity = activity;
                // Activity.onBackPressed()
                if (Activity != null) {
                    Activity.onBackPressed();
                }
                break;
            }
            case 4: {

                // null check
                ai.zile.app.course.lesson.sections.report.word.ReportActivity Activity_1 = activity;
                // Activity.onPrimaryButtonClick()
                if (Activity_1 != null) {
                    // Source 4 comes from tvPublish. Source 3 from layoutPublish reaches the same
                    // onPrimaryButtonClick.
                    Activity_1.onPrimaryButtonClick();
                }
                break;
            }
            case 2: {

                // null check
                ai.zile.app.course.lesson.sections.report.word.ReportActivity Activity_2 = activity;
                // Activity.shareToWeChat()
                if (Activity_2 != null) {
                    // Source 2 comes from shareButton through submitClickListener.
                    Activity_2.shareToWeChat();
                }
                break;
            }
            case 3: {

                // null check
                ai.zile.app.course.lesson.sections.report.word.ReportActivity Activity_3 = activity;
                // Activity.onPrimaryButtonClick()
                if (Activity_3 != null) {
                    Activity_3.onPrimaryButtonClick();
                }
                break;
            }
        }
    }
}
