/*
 * Declares the view fields and bindable variables of a single-column picker dialog: one WheelView,
 * cancel and confirm TextViews, and the LinearLayout that contains the picker. It also holds an
 * AntiAddictionActivity and an AntiAddictionModel the layout can reference.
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

public abstract class DialogSingleSelPickerBinding extends ViewDataBinding {
  @NonNull
  public final WheelView numberWheel;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView sureButton;

  /**
   * No setter is declared in this class, so callers reach these two variables through the concrete
   * subclass's setters or through setVariable.
   */
  @Bindable
  protected AntiAddictionActivity activity;

  @Bindable
  protected AntiAddictionModel model;

  @NonNull
  public final LinearLayout pickerContainer;

  protected DialogSingleSelPickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WheelView numberWheel, TextView cancelButton, TextView sureButton,
      LinearLayout pickerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberWheel = numberWheel;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.pickerContainer = pickerContainer;
  }
}
