/*
 * Declares the binding base for one favourites page: twelve views held in final fields and one
 * bindable FavoriteFragment. The constructor stores each view as passed, so the fields stay fixed
 * for the binding's life. The views mix a RecyclerView inside pull-to-refresh, a CardView, three
 * ConstraintLayouts (one is the root), a CheckBox and several TextViews, and page code reaches all
 * of them by field.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.favorite.FavoriteFragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for one favourites page's binding: the list, its pull-to-refresh, the edit card with its
 * sort/delete choice and the delete bar FavoriteFragment switches between, and the bindable
 * fragment; UserFavoriteFragmentLayoutBindingImpl fills them.
 */
public abstract class UserFavoriteFragmentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CardView CLEditor;
    @NonNull
    public final TextView del;
    @NonNull
    public final TextView cancelText;
    /**
     * A real CheckBox, so its checked state can be read or set directly. It is separate from the
     * selectAll TextView.
     */
    @NonNull
    public final CheckBox favoriteDelectCheckBox;
    @NonNull
    public final ConstraintLayout favoriteDelectPop;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final ConstraintLayout favoriteEditPop;
    @NonNull
    public final TextView editButtonText;
    /**
     * A RecyclerView shows nothing until it has both a LayoutManager and an adapter, whether these
     * are set in code or in the layout.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * SwipeRefreshLayout keeps its refreshing indicator on until code calls setRefreshing(false),
     * so every load path must clear it, including failures.
     */
    @NonNull
    public final SwipeRefreshLayout swipRefreshLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView selectAll;
    @Bindable
    protected FavoriteFragment fragment;

    /**
     * The views must be passed in the order the concrete binding uses. Several parameters share a
     * type (TextView, ConstraintLayout), so a swap compiles but binds the wrong view to a field.
     */
    protected UserFavoriteFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CardView CLEditor, TextView del, TextView cancelText, CheckBox favoriteDelectCheckBox,
            ConstraintLayout favoriteDelectPop, TextView deleteText, ConstraintLayout favoriteEditPop,
            TextView editButtonText, RecyclerView recyclerView, SwipeRefreshLayout swipRefreshLayout,
            ConstraintLayout rootLayout, TextView selectAll) {
        super(bindingComponent, root, localFieldCount);
        this.CLEditor = CLEditor;
        this.del = del;
        this.cancelText = cancelText;
        this.favoriteDelectCheckBox = favoriteDelectCheckBox;
        this.favoriteDelectPop = favoriteDelectPop;
        this.deleteText = deleteText;
        this.favoriteEditPop = favoriteEditPop;
        this.editButtonText = editButtonText;
        this.recyclerView = recyclerView;
        this.swipRefreshLayout = swipRefreshLayout;
        this.rootLayout = rootLayout;
        this.selectAll = selectAll;
    }

    /**
     * Nullable. Expressions on a null fragment evaluate to defaults rather than throwing.
     */
    public abstract void setFragment(@Nullable FavoriteFragment Fragment);
}
