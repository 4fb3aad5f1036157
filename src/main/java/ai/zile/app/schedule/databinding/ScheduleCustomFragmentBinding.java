/*
 * Declares the view fields and the bindable variables of the custom-schedule fragment's binding.
 * The five views are assigned once in the constructor and never reassigned. The fragment and view
 * model live in protected fields that a concrete subclass fills through the two abstract setters.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.custom.CustomScheduleFragment;
import ai.zile.app.schedule.custom.CustomScheduleViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleCustomFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView fabTop;

    @NonNull
    public final ImageView imgErr;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relativeEmpty;

    @NonNull
    public final TextView tvError;

    /**
     * This field is read at click time by the subclass to forward add-schedule taps.
     */
    @Bindable
    protected CustomScheduleFragment fragment;

    @Bindable
    protected CustomScheduleViewModel viewModel;

    /**
     * Receives views the subclass has already resolved from the layout; localFieldCount is passed
     * straight to the base binding.
     */
    protected ScheduleCustomFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView fabTop, ImageView imgErr, RecyclerView recyclerView, RelativeLayout relativeEmpty, TextView tvError) {
        super(bindingComponent, root, localFieldCount);
        this.fabTop = fabTop;
        this.imgErr = imgErr;
        this.recyclerView = recyclerView;
        this.relativeEmpty = relativeEmpty;
        this.tvError = tvError;
    }

    public abstract void setFragment(@Nullable CustomScheduleFragment fragment);

    public abstract void setViewModel(@Nullable CustomScheduleViewModel viewModel);

}
