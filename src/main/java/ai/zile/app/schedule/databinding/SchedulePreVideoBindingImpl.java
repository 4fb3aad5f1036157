/*
 * Binds the video preview screen: the root ConstraintLayout at slot 0, an ImageView at slot 1 and
 * the player found by id at slot 2. One PositionClickListener with id 1 is attached to the
 * ImageView during the first executeBindings, while the 0x2 bit from invalidateAll is still set.
 * When tapped, onItemViewClick ignores the id and calls onBackPressed on the activity current at
 * that moment, if there is one.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;
import ai.zile.app.schedule.punchcard.editor.preview.PreViewVideoActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

public class SchedulePreVideoBindingImpl extends SchedulePreVideoBinding implements PositionClickListener.ViewClickHandler{
    private static final ViewDataBinding.IncludedLayouts includedLayouts=null;
    private static final SparseIntArray viewsIds = new SparseIntArray();
    static {
        // The player is the only view looked up by id, at slot 2; the array length of 3 passed
        // below covers slots 0 to 2.
        viewsIds.put(R.id.video, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private final ViewClickConsumer backClickListener;
    // 所有变量会被置脏的标志
    private long dirtyFlags=-1;
    public SchedulePreVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,includedLayouts,viewsIds));
    }
    private SchedulePreVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The player becomes the public videoView; the ImageView stays private and is the view
        // that gets the back listener.
        super(bindingComponent, root, 0,(JzvdStd) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new PositionClickListener(this, 1);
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
        // Reports true from construction until the first executeBindings, because invalidateAll
        // and setActivity both leave a nonzero value.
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
            setActivity((PreViewVideoActivity) variable);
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
    public void setActivity(@Nullable PreViewVideoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 alone schedules a rebind, but executeBindings acts only on 0x2. A new
            // activity therefore does not reattach the listener, which reads the activity when
            // tapped.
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
        PreViewVideoActivity activity = this.activity;
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindViewOnClick(this.imageView, backClickListener);
        }
    }

    @Override
    public final void onItemViewClick(int viewId, View view) {

        PreViewVideoActivity activity = this.activity;
        boolean activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onBackPressed();
        }
    }

}
