/*
 * Stores final references to the fourteen views of a parent lesson's album screen, set once when a
 * subclass calls the protected constructor. It declares one bindable variable, the detail
 * activity, set through setActivity. Callers reach the app bar, the toolbar and the list directly
 * through these public fields.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of a parent lesson's album screen: the head with cover, titles and stars in a
 * collapsing app bar, its toolbar with the back buttons and collapsed title, and the video list.
 */
public abstract class ParentCourseDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout CL1;

  /**
   * Typed as ImageView, not as a layout.
   */
  @NonNull
  public final ImageView allCL;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bannerBackBtn;

  @NonNull
  public final ImageView imageViewAvatar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three stars are separate fields rather than a list, so a caller updates each star on its
   * own.
   */
  @NonNull
  public final ImageView starFirst;

  @NonNull
  public final ImageView starSecond;

  @NonNull
  public final ImageView starThird;

  @NonNull
  public final TextView textViewTitle1;

  @NonNull
  public final TextView textViewTitle2;

  @NonNull
  public final TextView textViewCollapsedTitle;

  /**
   * The only variable in this layout; it is set through setActivity.
   */
  @Bindable
  protected ParentCourseDetailActivity activity;

  /**
   * The seven ImageView arguments are interleaved with other types and must come in the declared
   * order. The three star images sit next to each other, so a swap among them is easy to miss.
   */
  protected ParentCourseDetailActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout CL1, ImageView allCL, AppBarLayout appBar, ImageView backBtn,
      ImageView bannerBackBtn, ImageView imageViewAvatar, Toolbar toolbar, RecyclerView recyclerView,
      ImageView starFirst, ImageView starSecond, ImageView starThird, TextView textViewTitle1,
      TextView textViewTitle2, TextView textViewCollapsedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CL1 = CL1;
    this.allCL = allCL;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.bannerBackBtn = bannerBackBtn;
    this.imageViewAvatar = imageViewAvatar;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.starFirst = starFirst;
    this.starSecond = starSecond;
    this.starThird = starThird;
    this.textViewTitle1 = textViewTitle1;
    this.textViewTitle2 = textViewTitle2;
    this.textViewCollapsedTitle = textViewCollapsedTitle;
  }

  public abstract void setActivity(@Nullable ParentCourseDetailActivity activity);
}
