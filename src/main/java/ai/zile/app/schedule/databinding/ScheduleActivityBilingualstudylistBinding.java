/*
 * Holds the bilingual study list activity's views as public final fields, all set once in the
 * constructor: a RecyclerView, a FrameLayout, the root ConstraintLayout, a title TextView and a
 * divider View. It also carries the BilingualStudyListActivity variable, which subclasses supply
 * through setActivity.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.bilingual.list.BilingualStudyListActivity;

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

public abstract class ScheduleActivityBilingualstudylistBinding extends ViewDataBinding {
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

  /**
   * Null until setActivity runs. In ScheduleActivityBilingualstudylistBindingImpl, clicks on the
   * frame layout call this activity's onBackPressed.
   */
  @Bindable
  protected BilingualStudyListActivity mActivity;

  protected ScheduleActivityBilingualstudylistBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, FrameLayout frameLayout,
      ConstraintLayout constraintLayout, TextView titleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  public abstract void setActivity(@Nullable BilingualStudyListActivity activity);
}
