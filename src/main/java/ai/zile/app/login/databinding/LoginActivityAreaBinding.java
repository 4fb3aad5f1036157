/*
 * Abstract data-binding class for the area selector screen: it keeps final references to the
 * layout's views, handed over once by a subclass constructor, and declares the bindable activity
 * that the subclass uses to route clicks.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.device.area.AreaSelectorActivity;
import ai.zile.app.login.view.grouplist.weiget.SideBar;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class LoginActivityAreaBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected AreaSelectorActivity activity;

  @NonNull
  public final LinearLayout locationContainer;
  @NonNull
  public final EditText editArea;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final FrameLayout backLayout;
  @NonNull
  public final SideBar sideBar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView tipText;


  /**
   * localFieldCount goes straight to ViewDataBinding; each view argument is stored in the public
   * field of the same name.
   */
  protected LoginActivityAreaBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , LinearLayout locationContainer, EditText editArea, ImageView clearButton, RecyclerView list, FrameLayout backLayout
      , SideBar sideBar, TextView titleText, TextView tipText) {
    super(bindingComponent, root, localFieldCount);
    this.locationContainer = locationContainer;
    this.editArea = editArea;
    this.clearButton = clearButton;
    this.list = list;
    this.backLayout = backLayout;
    this.sideBar = sideBar;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  public abstract void setActivity(@Nullable AreaSelectorActivity activity);

}
