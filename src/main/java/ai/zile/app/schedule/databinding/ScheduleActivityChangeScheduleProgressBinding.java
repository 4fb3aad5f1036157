/*
 * Holds the change-schedule-progress activity's views as public final fields assigned once in the
 * constructor: a RecyclerView, a FrameLayout, the ConstraintLayout, a title TextView and a divider
 * View. It also carries a ChangeScheduleProgressActivity variable that subclasses receive through
 * setActivity.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.change.progress.ChangeScheduleProgressActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleActivityChangeScheduleProgressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  @Bindable
  protected ChangeScheduleProgressActivity mActivity;

  protected ScheduleActivityChangeScheduleProgressBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, FrameLayout frameLayout,
      ConstraintLayout constraintLayout, TextView titleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  public abstract void setActivity(@Nullable ChangeScheduleProgressActivity activity);
}
