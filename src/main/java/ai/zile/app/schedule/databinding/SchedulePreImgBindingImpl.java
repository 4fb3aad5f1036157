/*
 * Binds the image preview screen and forwards two taps to the activity. The constructor maps four
 * views and creates two PositionClickListeners with ids 1 and 2 that call back into this binding.
 * invalidateAll's bit 0x2 makes the first executeBindings attach them: id 1 to the image at slot 1
 * and id 2 to the title text at slot 2. onItemViewClick then chooses by id, with 1 calling
 * onBackPressed and 2 calling replaceImage, each only if an activity has been set.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;
import ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SchedulePreImgBindingImpl extends SchedulePreImgBinding implements PositionClickListener.ViewClickHandler{
    private static final ViewDataBinding.IncludedLayouts includedLayouts=null;
    private static final SparseIntArray viewsIds = new SparseIntArray();
    static {
        // Only slot 3 is found by id. Slots 1 and 2 are the ImageView and TextView kept private
        // below, and slot 0 is the root, so the array length is 4.
        viewsIds.put(R.id.preImg, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView previewImage;
    @NonNull
    private final TextView titleText;
    @Nullable
    private final ViewClickConsumer backClickListener;
    @Nullable
    private final ViewClickConsumer confirmClickListener;
    // 所有变量会被置脏的标志
    private long dirtyFlags=-1;
    public SchedulePreImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,includedLayouts,viewsIds));
    }
    private SchedulePreImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The public imageView is slot 3, a different view from the private previewImage at slot
        // 1, which receives the back tap.
        super(bindingComponent, root, 0,(ImageView) bindings[3]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        previewImage = (ImageView) bindings[1];
        previewImage.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new PositionClickListener(this, 1);
        // These ids must match the case labels in onItemViewClick; a listener built with any other
        // id would fire and do nothing.
        confirmClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((PreViewImgActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable PreViewImgActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Only bit 0x1 is added, and executeBindings never tests it, so setting the activity
            // schedules a rebind but does not reattach the listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PreViewImgActivity activity = this.activity;
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.previewImage, backClickListener);
            BindingAdapters.bindViewOnClick(this.titleText, confirmClickListener);
        }
    }

    @Override
    public final void onItemViewClick(int viewId, View view) {
        // Example: a tap on the title text comes through confirmClickListener with viewId 2 and
        // reaches case 2. Any id other than 1 or 2 matches no case and has no effect.
        switch (viewId) {
            case 1:
            {

                PreViewImgActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onBackPressed();
                }
                break;
            }
            case 2:
            {

                PreViewImgActivity activity = this.activity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.replaceImage();
                }
                break;
            }
        }
    }

}
