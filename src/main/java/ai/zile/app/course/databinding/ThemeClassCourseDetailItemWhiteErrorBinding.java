/*
 * Holds the loading image handle for a second error-state row layout that binds no data.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeClassCourseDetailItemWhiteErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImage;

  protected ThemeClassCourseDetailItemWhiteErrorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView loadingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = loadingImage;
  }
}
