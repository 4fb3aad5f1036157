/*
 * Binds the baby-info layout to a BabyInfoActivity, with one value flowing both ways. The submit
 * button's clickable state follows activity.viewModel.saveState, a Boolean LiveData watched in
 * local field slot 0, and an inverse listener writes the button's state back into that LiveData.
 * Nine clickable views get IndexedViewConsumer objects whose indices onIndexedView turns into
 * activity calls. mDirtyFlags, guarded by the object lock, holds three bits: 0x1 saveState
 * changed, 0x2 activity set, 0x4 everything. executeBindings consumes the bits, rereading the
 * LiveData chain for any of them and attaching listeners only on 0x4.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.listeners.IndexedViewConsumer;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class UserActivityBabyInfoBindingImpl extends UserActivityBabyInfoBinding implements IndexedViewConsumer.IndexedViewHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 15 hold views that have ids but no binding expressions; slots 0 to 9 come from
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.editTextName, 11);
        sViewsWithIds.put(R.id.editTextName2, 12);
        sViewsWithIds.put(R.id.radionGroupSex, 13);
        sViewsWithIds.put(R.id.radionButtonBoy, 14);
        sViewsWithIds.put(R.id.radionButtonGirl, 15);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvLabel;
    @NonNull
    private final android.widget.LinearLayout layoutFirst;
    @NonNull
    private final android.widget.LinearLayout layoutSecond;
    // listeners
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer boyClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer girlClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer backClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer nextClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer skipClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer cancelClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer prevClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer submitClickListener;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer confirmClickListener;
    // property
    private long mDirtyFlags = -1L;

    public UserActivityBabyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 16 slots, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserActivityBabyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves local field slot 0 for the saveState LiveData registered in
        // executeBindings; views come from mixed slots, e.g. btnSubmit from 9 and the radio
        // buttons from 14 and 15.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[9]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioGroup) bindings[13]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
        );
        // Only views found by binding tag have their tag cleared; id-only views such as editName
        // keep theirs.
        this.btnSubmit.setTag(null);
        this.imgBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[3];
        this.tvLabel.setTag(null);
        this.layoutFirst = (android.widget.LinearLayout) bindings[4];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (android.widget.LinearLayout) bindings[6];
        this.layoutSecond.setTag(null);
        this.tvAction.setTag(null);
        this.layoutBack.setTag(null);
        this.tvSave.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // The index passed to each consumer decides the action in onIndexedView, whatever the
        // field is called.
        this.boyClickListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 7);
        this.girlClickListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 8);
        this.backClickListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 1);
        this.nextClickListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 5);
        this.skipClickListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 6);
        this.cancelClickListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 3);
        this.prevClickListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 4);
        this.submitClickListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 9);
        this.confirmClickListener = new ai.zile.app.user.listeners.IndexedViewConsumer(this, 2);
        // Starts at 0x4 so the first pass attaches every listener and reads saveState.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 also satisfies the 0x7 test, so a full invalidation rereads the LiveData chain
            // as well.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            // An unknown id returns false; a value of another type fails the cast with
            // ClassCastException.
            setActivity((ai.zile.app.user.baby.BabyInfoActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.user.baby.BabyInfoActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new activity makes the next pass rebuild the
            // saveState chain and move the LiveData registration to the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched field; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0: {
                return onLiveDataChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onLiveDataChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> androidLiveDataMutableLiveDataJavaLangBooleanObject, int fieldId) {
        switch (fieldId) {
            // BR._all (sent by the LiveData observer) or BR.saveState sets 0x1; returning true
            // tells the base class the change matters and a rebind follows.
            case BR._all:
            case BR.saveState: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other field ids mark nothing dirty and return false, so no rebind is scheduled.
        return false;
    }

    /**
     * Given to BindingAdapters.setViewClickableListener for btnSubmit in the full-rebind pass;
     * onChange reads getViewClickable(btnSubmit) and stores the result in saveState.
     */
    private InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.viewModel.saveState: writes the submit button's state back
            boolean callbackArg = ai.zile.app.base.binding.BindingAdapters.getViewClickable(btnSubmit);
            // localize variables for thread safety
            // activity
            ai.zile.app.user.baby.BabyInfoActivity activity = UserActivityBabyInfoBindingImpl.this.activity;
            // activity.viewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.viewModel
            ai.zile.app.user.baby.BabyInfoModel activityViewModel = null;
            // activity.viewModel.saveState
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> activityViewModelSaveState = null;
            // activity.viewModel.saveState != null
            boolean activityViewModelSaveStateJavaLangObjectNull = false;



            // Each link of activity.viewModel.saveState is checked in turn; if any is null, the
            // button's value is dropped and nothing is written.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityViewModel = activity.viewModel;

                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {


                    activityViewModelSaveState = activityViewModel.saveState;

                    activityViewModelSaveStateJavaLangObjectNull = (activityViewModelSaveState) != (null);
                    if (activityViewModelSaveStateJavaLangObjectNull) {
                        // MutableLiveData.setValue must run on the main thread and notifies
                        // observers, so this binding's own observer sets 0x1 and the button is
                        // rebound from the stored value.
                        activityViewModelSaveState.setValue((java.lang.Boolean) ((java.lang.Boolean) java.lang.Boolean.valueOf(callbackArg)));
                    }
                }
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        ai.zile.app.user.baby.BabyInfoActivity activity = this.activity;
        // Defaults used when the chain is broken: null before unboxing, false after it.
        boolean javaLangBooleanActivityViewModelSaveStateViewModelInt0 = false;
        java.lang.Boolean activityViewModelSaveStateViewModelInt0 = null;

        ai.zile.app.user.baby.BabyInfoModel activityViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> activityViewModelSaveState = null;


        // 0x7 matches any of the three bits, so the chain is reread on every pass that has a flag
        // set.
        if ((dirtyFlags & 0x7L) != 0) {

                if (activity != null) {
                    // read activity.viewModel
                    activityViewModel = activity.viewModel;
                }
                if (activityViewModel != null) {
                    // read activity.viewModel.saveState
                    activityViewModelSaveState = activityViewModel.saveState;
                }
                // Registering null drops the previous observer in slot 0, and a new LiveData
                // replaces the old one, so only the current model's saveState is watched.
                updateLiveDataRegistration(0, activityViewModelSaveState);

                // If the LiveData is null or holds no value yet, the value stays null and
                // safeUnbox below turns it into false.
                if (activityViewModelSaveState != null) {
                    activityViewModelSaveStateViewModelInt0 = activityViewModelSaveState.getValue();
                }

                // Binding LiveData
                javaLangBooleanActivityViewModelSaveStateViewModelInt0 = androidx.databinding.ViewDataBinding.safeUnbox(activityViewModelSaveStateViewModelInt0);
        }
        // The button state is pushed on every pass that reread it, even when only the activity
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.setViewClickable(this.btnSubmit, javaLangBooleanActivityViewModelSaveStateViewModelInt0);
        }
        // Only a full invalidation attaches listeners; consumers read the activity at click time,
        // so a new activity needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {

            ai.zile.app.base.binding.BindingAdapters.setViewClickableListener(this.btnSubmit, nameChangeListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.btnSubmit, this.submitClickListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.imgBack, this.confirmClickListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.tvLabel, this.cancelClickListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.layoutFirst, this.prevClickListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.layoutSecond, this.skipClickListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.tvAction, this.girlClickListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.layoutBack, this.backClickListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.tvSave, this.nextClickListener);
            ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.tvNext, this.boyClickListener);
        }
    }

    @Override
    public final void onIndexedView(int index, android.view.View view) {
        // Index to view to action: 1 layoutBack onBackPressed, 2 imgBack and 3 tvLabel
        // showAvatarPicker, 4 layoutFirst and 5 tvSave showBirthdayPicker, 6 layoutSecond and 7
        // tvNext showRelationPicker, 8 tvAction showAddressPicker, 9 btnSubmit saveBabyInfo. Each
        // case does nothing when activity is null.
        switch (index) {
            case 2: {
                ai.zile.app.user.baby.BabyInfoActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.showAvatarPicker();
                }

                break;
            }
            case 4: {
                ai.zile.app.user.baby.BabyInfoActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.showBirthdayPicker();
                }

                break;
            }
            case 5: {
                ai.zile.app.user.baby.BabyInfoActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.showBirthdayPicker();
                }

                break;
            }
            case 6: {
                ai.zile.app.user.baby.BabyInfoActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.showRelationPicker();
                }

                break;
            }
            case 9: {
                ai.zile.app.user.baby.BabyInfoActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.saveBabyInfo();
                }

                break;
            }
            case 7: {
                ai.zile.app.user.baby.BabyInfoActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.showRelationPicker();
                }

                break;
            }
            case 8: {
                ai.zile.app.user.baby.BabyInfoActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.showAddressPicker();
                }

                break;
            }
            case 3: {
                ai.zile.app.user.baby.BabyInfoActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.showAvatarPicker();
                }

                break;
            }
            case 1: {
                ai.zile.app.user.baby.BabyInfoActivity viewModel = activity;
                boolean viewModelNotNull = (viewModel != null ? true : false);
                if (viewModelNotNull) {
                    viewModel.onBackPressed();
                }

                break;
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): activity.viewModel.saveState
    //   flag 1 (0x2L): activity
    //   flag 2 (0x4L): null
    // end
    // [End] flag mapping

}
