/*
 * Binds the show-time report layout to its activity and view model, with a two-way link between
 * the answer text view and the view model's title LiveData. Setters and the LiveData callback set
 * bits in mDirtyFlags and request a rebind. executeBindings clears those bits and refreshes the
 * answer text when the title, the view model or a full refresh is involved. Edits in the text view
 * flow back into titleLiveData through an inverse listener. Seven click callbacks route taps
 * through onItemClick to the activity by numeric id.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.listener.ClickConsumer;
import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportActivity;
import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class CourseFragmentShowTimeReportBindingImpl extends CourseFragmentShowTimeReportBinding implements ClickConsumer.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 15 are filled by id, and the tagged views fill slots 0 to 7.
        sViewsWithIds.put(R.id.guideLine, 8);
        sViewsWithIds.put(R.id.viewBackground, 9);
        sViewsWithIds.put(R.id.imageViewPrize, 10);
        sViewsWithIds.put(R.id.imageViewLevelOne, 11);
        sViewsWithIds.put(R.id.imageViewLevelTwo, 12);
        sViewsWithIds.put(R.id.imageViewLevelThree, 13);
        sViewsWithIds.put(R.id.textViewLevel, 14);
        sViewsWithIds.put(R.id.guideLineHorizontal, 15);
    }

    /**
     * Fires when the text of textViewAnswer changes and writes it into viewModel.titleLiveData;
     * with no view model or no LiveData the edit is dropped. That setValue marks bit 0x1 and
     * triggers a rebind. TextViewBindingAdapter.setText leaves the view alone when the text is
     * unchanged, which stops the round trip from looping.
     */
    private InverseBindingListener textViewAnswerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.title.setValue((java.lang.String) textString)
            String textString = TextViewBindingAdapter.getTextString(textViewAnswer);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title
            MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel
            ShowTimeReportViewModel viewModel = mViewModel;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.titleLiveData;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {


                    viewModelTitle.setValue(((java.lang.String) textString));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    @Nullable
    private final ViewClickConsumer badgeClickCallback;

    @Nullable
    private final ViewClickConsumer circleClickCallback;

    @Nullable
    private final ViewClickConsumer titleClickCallback;

    @Nullable
    private final ViewClickConsumer headClickCallback;

    @Nullable
    private final ViewClickConsumer starClickCallback;

    @Nullable
    private final ViewClickConsumer answerClickCallback;

    @Nullable
    private final ViewClickConsumer scoreClickCallback;

    public CourseFragmentShowTimeReportBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 16 slots, one per view reachable by tag or id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CourseFragmentShowTimeReportBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // One local field is reserved, for titleLiveData at slot 0.
        super(bindingComponent, root, 1,
                (Guideline) bindings[8], (Guideline) bindings[15],
                (ImageView) bindings[1], (ImageView) bindings[11],
                (ImageView) bindings[13], (ImageView) bindings[12],
                (ImageView) bindings[6], (ImageView) bindings[3],
                (ImageView) bindings[10], (ImageView) bindings[4],
                (ConstraintLayout) bindings[0], (TextView) bindings[14],
                (TextView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[2], (View) bindings[9]);
        this.imageViewCircle.setTag(null);
        this.imageViewStar.setTag(null);
        this.imageViewPlayRecord.setTag(null);
        this.imageViewRetry.setTag(null);
        this.rootLayout.setTag(null);
        this.textViewScore.setTag(null);
        this.textViewRetry.setTag(null);
        this.textViewAnswer.setTag(null);
        setRootTag(root);
        // listeners
        badgeClickCallback = new ClickConsumer(this, 3);
        // Ids pair with onItemClick: 1 circle finishes the activity, 2 answer and 3 play-record
        // toggle playback, 4 retry image and 5 retry text call reportExit, 6 star and 7 score call
        // reportNext.
        circleClickCallback = new ClickConsumer(this, 1);
        titleClickCallback = new ClickConsumer(this, 5);
        starClickCallback = new ClickConsumer(this, 6);
        headClickCallback = new ClickConsumer(this, 4);
        scoreClickCallback = new ClickConsumer(this, 7);
        answerClickCallback = new ClickConsumer(this, 2);
        // A full refresh on creation wires every listener and reads the title once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit; 0x1 is the title LiveData, 0x2 the activity and 0x4 the
            // view model.
            mDirtyFlags = 0x8L;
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
        // BR.owner carries the activity here; unknown ids return false.
        if (BR.owner == variableId) {
            setActivity((ShowTimeReportActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ShowTimeReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ShowTimeReportActivity Activity) {
        mActivity = Activity;
        synchronized (this) {
            // The activity bit 0x2 lies outside both masks in executeBindings, so only the next
            // click sees the new activity.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.owner);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ShowTimeReportViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read titleLiveData from the new view model and move
            // the observer to it.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        // Only a whole-value notification marks bit 0x1, and returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR.all) {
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
        // Copies and clears under the lock, so changes arriving mid-pass set fresh bits and cause
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowTimeReportActivity activity = mActivity;
        ShowTimeReportViewModel viewModel = mViewModel;
        String viewModelTitleGetValue = null;
        MutableLiveData<String> viewModelTitle = null;

        // 0xd is 0x8, 0x4 and 0x1. For example, a title change sets 0x1, and 0x1 & 0xd is nonzero,
        // so the value is read again.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.titleLiveData;
                    }
                // Registering null when there is no view model drops the observer on any previous
                // LiveData, and the text becomes null.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        // Listeners and the text watcher are attached only on a full refresh; the watcher carries
        // only the inverse listener, with no before, on or after callbacks.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.bindViewOnClick(this.imageViewCircle, circleClickCallback);
            BindingAdapters.bindViewOnClick(this.imageViewStar, starClickCallback);
            BindingAdapters.bindViewOnClick(this.imageViewPlayRecord, badgeClickCallback);
            BindingAdapters.bindViewOnClick(this.imageViewRetry, headClickCallback);
            BindingAdapters.bindViewOnClick(this.textViewScore, scoreClickCallback);
            BindingAdapters.bindViewOnClick(this.textViewRetry, titleClickCallback);
            BindingAdapters.bindViewOnClick(this.textViewAnswer, answerClickCallback);
            TextViewBindingAdapter.setTextWatcher(this.textViewAnswer, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textViewAnswerandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.textViewAnswer, viewModelTitleGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, View view) {
        // Reads the activity once; if it is null the tap does nothing.
        ShowTimeReportActivity activity = mActivity;

        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

                // togglePlayback, reportExit and reportNext each serve two ids, so two views share
                // each action; any id outside 1 to 7 is ignored.
                switch (viewId) {
                case 1:
                activity.finish();
                    break;
                case 2:
                activity.togglePlayback();
                    break;
                case 3:
                activity.togglePlayback();
                    break;
                case 4:
                activity.reportExit();
                    break;
                case 5:
                activity.reportExit();
                    break;
                case 6:
                activity.reportNext();
                    break;
                case 7:
                activity.reportNext();
                    break;
                }
            }

    }
}
