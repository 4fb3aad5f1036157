/*
 * Declares the parent profile screen's binding base: fourteen views exposed as final fields and
 * two bindable properties, the ParentInfoActivity and the ParentInfoModel. The concrete binding
 * passes the views from the inflated layout to the constructor, which stores each one unchanged.
 * Once the binding is built, the activity and the model are handed in through the two abstract
 * setters, and the layout's expressions read from them.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.parent.ParentInfoActivity;
import ai.zile.app.user.parent.ParentInfoModel;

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

/**
 * Base for the parent info layout binding: the views ParentInfoActivity reads and writes and the
 * bindable activity and model; UserActivityParentInfoBindingImpl fills them.
 */
public abstract class UserActivityParentInfoBinding extends ViewDataBinding {

  /**
   * The only EditText among these fields, so it is the one view whose text the user can change
   * directly.
   */
  @NonNull
  public final EditText etNickName;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final TextView tvWechat;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final FrameLayout backLayout;
  @NonNull
  public final TextView tvRelation;
  @NonNull
  public final TextView labelName;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView headArrow;
  @NonNull
  public final ImageView phoneArrow;
  /**
   * This is a separate ImageView from phoneArrow, so changing the visibility of one leaves the
   * other as it was.
   */
  @NonNull
  public final ImageView phoneRowArrow;
  @NonNull
  public final ImageView nameArrow;
  @NonNull
  public final ImageView wechatArrow;
  @Bindable
  protected ParentInfoActivity activity;
  /**
   * The model gets its own BR id in the same way, so it can be set apart from the activity.
   */
  @Bindable
  protected ParentInfoModel model;

  /**
   * The parameter order is the order in which the concrete binding passes the views. Several
   * parameters share a type (TextView, ImageView), so swapping two of them still compiles but
   * wires the wrong view to a field; any change must be made here and in the subclass together.
   */
  protected UserActivityParentInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      EditText etNickName, TextView tvPhone, TextView tvWechat, ImageView ivAvatar, LinearLayout rootLayout,
      FrameLayout backLayout, TextView tvRelation, TextView labelName, TextView titleText, ImageView headArrow,
      ImageView phoneArrow, ImageView phoneRowArrow, ImageView nameArrow, ImageView wechatArrow) {
    super(bindingComponent, root, localFieldCount);
    this.etNickName = etNickName;
    this.tvPhone = tvPhone;
    this.tvWechat = tvWechat;
    this.ivAvatar = ivAvatar;
    this.rootLayout = rootLayout;
    this.backLayout = backLayout;
    this.tvRelation = tvRelation;
    this.labelName = labelName;
    this.titleText = titleText;
    this.headArrow = headArrow;
    this.phoneArrow = phoneArrow;
    this.phoneRowArrow = phoneRowArrow;
    this.nameArrow = nameArrow;
    this.wechatArrow = wechatArrow;
  }

  public abstract void setActivity(@Nullable ParentInfoActivity Activity);

  /**
   * Nullable. Passing null detaches the model, and data binding then evaluates expressions on it
   * to default values instead of throwing.
   */
  public abstract void setModel(@Nullable ParentInfoModel Model);
}
