package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.schedule.bean.ReadingParamsBean;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A picture the parent added to the check-in's reading section: the picture and its remove icon.
 */
public abstract class ScheduleItemReadParamsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    @Bindable
    protected ItemClickListener item;
    @Bindable
    protected ReadingParamsBean.ReadParamsBean readParams;

    /**
     * firstImage is the remove icon (slot 2), secondImage the picture (slot 1).
     */
    protected ScheduleItemReadParamsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            ImageView firstImage, ImageView secondImage) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
