/*
 * Favorites list adapter with two row layouts: a FavoriteListBean.ListBean uses view type 1 and
 * the item layout, and any other object, null included, uses view type 0 and the head layout.
 */
package ai.zile.app.user.favorite;

import ai.zile.app.user.R;
import ai.zile.app.user.adapter.UserBindingViewAdapter;
import ai.zile.app.user.bean.FavoriteListBean;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class FavoriteAdapter extends UserBindingViewAdapter {

    public FavoriteAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(0, R.layout.user_favorite_item_head);
        addViewTypeToLayoutMap(1, R.layout.user_favorite_item);
    }

    @Override
    public int getViewType(Object item) {
        if (item instanceof FavoriteListBean.ListBean) {
            return 1;
        }
        return 0;
    }
}
