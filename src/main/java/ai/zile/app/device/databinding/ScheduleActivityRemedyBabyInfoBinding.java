/*
 * Declares the views of a screen with a header, a content row holding a number TextView and an
 * editable number field, and title texts. It also holds the RemedyBabyInfoActivity that the layout
 * calls back into. setActivity is abstract; the subclass implements it to mark the binding dirty,
 * notify, and request a rebind.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.punchcard.RemedyBabyInfoActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleActivityRemedyBabyInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected RemedyBabyInfoActivity activity;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView tvNumber01;

  @NonNull
  public final EditText tvNumber02;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final View divider;

  /**
   * Views arrive already resolved from the subclass's bindings array. The divider is typed as a
   * plain View.
   */
  protected ScheduleActivityRemedyBabyInfoBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView titleView, RelativeLayout contentLayout,
      ConstraintLayout headerLayout, TextView tvNumber01, EditText tvNumber02, TextView titleLabel,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.tvNumber01 = tvNumber01;
    this.tvNumber02 = tvNumber02;
    this.titleLabel = titleLabel;
    this.divider = divider;
  }

  /**
   * The subclass's click handlers act on whatever activity was last passed here; with null, clicks
   * are ignored.
   */
  public abstract void setActivity(@Nullable RemedyBabyInfoActivity activity);
}
