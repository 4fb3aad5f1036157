/*
 * Declares the about screen's binding base: six views held in final fields and one bindable
 * AboutActivity. The constructor stores each view it is given once, so a binding's view fields
 * never change after construction. The activity reaches the layout's expressions only through
 * setActivity.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.about.AboutActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the about layout binding: the logo, back button and the texts AboutActivity reads or
 * sets, and the bindable activity; UserActivityAboutBindingImpl fills them.
 */
public abstract class UserActivityAboutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final FrameLayout layoutBack;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvCopyContent;
    @Bindable
    protected AboutActivity activity;

    protected UserActivityAboutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivLogo, FrameLayout layoutBack, TextView tvPhone, TextView titleText, TextView tvVersion,
            TextView tvCopyContent) {
        // Java requires the superclass call to come first. localFieldCount is the number of
        // observable slots ViewDataBinding reserves for the layout's expressions.
        super(bindingComponent, root, localFieldCount);
        this.ivLogo = ivLogo;
        this.layoutBack = layoutBack;
        this.tvPhone = tvPhone;
        this.titleText = titleText;
        this.tvVersion = tvVersion;
        this.tvCopyContent = tvCopyContent;
    }

    /**
     * The parameter is Nullable. Data binding evaluates expressions on a null variable to default
     * values rather than throwing.
     */
    public abstract void setActivity(@Nullable AboutActivity Activity);
}
