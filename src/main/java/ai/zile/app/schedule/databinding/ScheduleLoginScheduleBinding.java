/*
 * Abstract binding for a screen with a FrameLayout container, a RecyclerView and a title bar made
 * of a RelativeLayout and a TextView, all exposed as final public fields set once by the
 * constructor. The bindable activity field is filled through the abstract setActivity, which the
 * subclass implements so that setting it also marks the binding dirty.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.login.LoginScheduleActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleLoginScheduleBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected LoginScheduleActivity mActivity;

    /**
     * The parameter order (recyclerView, container, titleLayout, tvTitle) differs from the field
     * order above, and the subclass's casts depend on it.
     */
    protected ScheduleLoginScheduleBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
            , RecyclerView recyclerView
            , FrameLayout container
            , RelativeLayout titleLayout
            , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
        this.container = container;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
    }
    public abstract void setActivity(@Nullable LoginScheduleActivity activity);

}
