/*
 * Declares the abstract binding for the main screen layout. It holds non-null references to the
 * player area views, two constraint layouts, the bottom navigation bar and the paging container,
 * plus a bindable MainActivity variable. A concrete subclass supplies the views through the
 * constructor and implements setActivity, which records the new value and requests a rebind.
 */
package ai.zile.app.databinding;

import ai.zile.app.base.view.NoScrollViewPager;
import ai.zile.app.ui.main.MainActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class AppActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout playerRoot;

  @NonNull
  public final ImageView audioPlayerBg;

  @NonNull
  public final ImageView audioPlayerBg1;

  @NonNull
  public final ConstraintLayout contraintLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView playerIcon;

  @NonNull
  public final ImageView playerIcon2;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Written only through setActivity; subclasses read this field during a rebind pass and when
   * click or menu events arrive, and it may be null.
   */
  @Bindable
  protected MainActivity activity;

  /**
   * The views arrive already found in the inflated layout and are stored once; the fields are
   * final, so a binding never points at other views later.
   */
  protected AppActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout playerRoot, ImageView audioPlayerBg,
      ImageView audioPlayerBg1, ConstraintLayout contraintLayout, ConstraintLayout rootLayout,
      BottomNavigationView bottomNavigation, ImageView playerIcon, ImageView playerIcon2,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerRoot = playerRoot;
    this.audioPlayerBg = audioPlayerBg;
    this.audioPlayerBg1 = audioPlayerBg1;
    this.contraintLayout = contraintLayout;
    this.rootLayout = rootLayout;
    this.bottomNavigation = bottomNavigation;
    this.playerIcon = playerIcon;
    this.playerIcon2 = playerIcon2;
    this.viewPager = viewPager;
  }

  /**
   * Takes null as well as an activity.
   */
  public abstract void setActivity(@Nullable MainActivity activity);
}
