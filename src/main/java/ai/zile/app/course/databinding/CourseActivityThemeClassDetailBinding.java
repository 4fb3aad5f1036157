/*
 * Abstract binding for the theme-class detail layout. It holds six views as public final fields
 * and a bindable ThemeClassDetailCourseActivity, which an implementing subclass stores through
 * setActivity. The fields are assigned once in the constructor, so callers can use them as soon as
 * the binding exists. No view model variable is declared, so the activity is the only data the
 * layout's expressions can reach.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.course.themeclasscourse.ThemeClassDetailCourseActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityThemeClassDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageBack;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.ImageView backRoundBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView title;
    // bindings
    @Bindable
    protected ThemeClassDetailCourseActivity activity;

    /**
     * Takes the views that the subclass resolved from the inflated layout, and passes
     * _localFieldCount, the number of observer slots, on to ViewDataBinding.
     */
    protected CourseActivityThemeClassDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageBack
            , com.google.android.material.appbar.AppBarLayout appBar
            , android.widget.ImageView backBtn
            , android.widget.ImageView backRoundBtn
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.appBar = appBar;
        this.backBtn = backBtn;
        this.backRoundBtn = backRoundBtn;
        this.recyclerView = recyclerView;
        this.title = title;
    }


    /**
     * The implementing subclass assigns the activity field. Any layout expression that calls into
     * the activity works only after this has been called with a non-null value.
     */
    public abstract void setActivity(@Nullable ThemeClassDetailCourseActivity Activity);

}
