/*
 * Declares the binding for one favorites list row. It exposes six views, including the checkbox,
 * the name, time and avatar views and a divider. It also holds the row's FavoriteListBean.ListBean
 * item and an ItemClickListener as protected bindable fields.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.user.bean.FavoriteListBean;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserFavoriteItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout itemContainer;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView timeText;
    /**
     * The list entry shown by this row; subclasses read it when binding the views.
     */
    @Bindable
    protected FavoriteListBean.ListBean mItem;
    /**
     * The click listener for this row, kept next to the item so that subclasses can use both.
     */
    @Bindable
    protected ItemClickListener mAdapter;

    /**
     * Stores each view exactly as passed, in parameter order, after the base constructor records
     * the root and the field count.
     */
    protected UserFavoriteItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RelativeLayout itemContainer, CheckBox checkBox, View divider, TextView nameText, ImageView avatarImage,
            TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.itemContainer = itemContainer;
        this.checkBox = checkBox;
        this.divider = divider;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
    }
}
