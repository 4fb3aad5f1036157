/*
 * Declares the views and bindable variables of a time-range picker dialog: start-hour,
 * start-minute, stop-hour and stop-minute WheelViews, cancel and confirm TextViews, and the
 * LinearLayout that holds the wheels. It also keeps an AntiAddictionActivity and an
 * AntiAddictionModel for the layout. The constructor takes views the subclass has already resolved
 * and stores them in final fields.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.indulge.AntiAddictionActivity;
import ai.zile.app.device.indulge.AntiAddictionModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

public abstract class DialogTimeSegmentPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView sureButton;

  @Bindable
  protected AntiAddictionActivity activity;

  @Bindable
  protected AntiAddictionModel model;

  @NonNull
  public final WheelView startHour;

  @NonNull
  public final WheelView startMinute;

  @NonNull
  public final WheelView stopHour;

  @NonNull
  public final WheelView stopMinute;

  @NonNull
  public final LinearLayout pickerContainer;

  /**
   * The container is the last parameter here, though it sits at slot 3 of the subclass's table.
   * Subclasses must match by parameter, not by slot order.
   */
  protected DialogTimeSegmentPickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, TextView sureButton, WheelView startHour,
      WheelView startMinute, WheelView stopHour, WheelView stopMinute, LinearLayout pickerContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.startHour = startHour;
    this.startMinute = startMinute;
    this.stopHour = stopHour;
    this.stopMinute = stopMinute;
    this.pickerContainer = pickerContainer;
  }
}
