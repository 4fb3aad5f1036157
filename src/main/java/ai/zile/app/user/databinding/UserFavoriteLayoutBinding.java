/*
 * Declares the views of the favorites screen (title, toolbar, tab strip, root content and pager)
 * and the activity variable, and leaves setActivity to the subclass, which fills in these fields
 * and handles the binding.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.favorite.FavoriteActivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class UserFavoriteLayoutBinding extends ViewDataBinding {
  @Bindable
  protected FavoriteActivity mActivity;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final RelativeLayout toolbarLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ViewPager viewPager;
  /**
   * Subclasses pass the views already found, in this order. The local field count goes straight to
   * ViewDataBinding.
   */
  protected UserFavoriteLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout toolbarLayout, TabLayout tabLayout,
      ConstraintLayout contentLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }
  public abstract void setActivity(@Nullable FavoriteActivity activity);
}
