/*
 * Declares the binding base for the favourites list header row: eight views held in final fields
 * and two bindable values, a FavoriteItemHeadBean and an ItemClickListener. The concrete binding
 * hands the views to the constructor once. The bean and the listener arrive later through two
 * abstract setters, whose names differ from the @Bindable fields mItem and mAdapter, so a search
 * by setter name will not find those fields.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.user.bean.FavoriteItemHeadBean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the favourites list header: its name and count texts, the push and add-to-schedule
 * buttons and the type icon, and the bindable head bean and click listener;
 * UserFavoriteItemHeadBindingImpl fills them.
 */
public abstract class UserFavoriteItemHeadBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView bgSong;
    /**
     * A Guideline is a ConstraintLayout helper that positions other views and draws nothing. It
     * appears here because it has an id in the layout.
     */
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView typeIcon;
    @Bindable
    protected FavoriteItemHeadBean mItem;
    /**
     * Typed as the base adapter package's ItemClickListener, so any class that implements that
     * interface can be bound as the click target.
     */
    @Bindable
    protected ItemClickListener mAdapter;

    /**
     * The views must arrive in this order. Three parameters are LinearLayout or ConstraintLayout
     * and two are ImageView or TextView, so a swap among same-typed views compiles silently.
     */
    protected UserFavoriteItemHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout backgroundLayout, LinearLayout itemLayout, ImageView bgSong, Guideline guideLine,
            LinearLayout headerLayout, TextView totalText, TextView nameText, ImageView typeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.itemLayout = itemLayout;
        this.bgSong = bgSong;
        this.guideLine = guideLine;
        this.headerLayout = headerLayout;
        this.totalText = totalText;
        this.nameText = nameText;
        this.typeIcon = typeIcon;
    }

    /**
     * Nullable. With null, the layout's click expressions have no listener to call.
     */
    public abstract void setItemClickListener(@Nullable ItemClickListener ItemClickListener);

    /**
     * Nullable. The layout's text expressions fall back to defaults when no head bean is set.
     */
    public abstract void setFavoriteHead(@Nullable FavoriteItemHeadBean FavoriteHead);
}
