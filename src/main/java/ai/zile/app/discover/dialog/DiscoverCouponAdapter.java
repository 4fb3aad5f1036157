/*
 * Maps every item to one coupon row layout: the constructor registers view type 0, and getViewType
 * returns 0 for any item, so all rows share it.
 */
package ai.zile.app.discover.dialog;

import ai.zile.app.discover.R;
import ai.zile.app.schedule.adapter.DiscoverBindingViewAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class DiscoverCouponAdapter extends DiscoverBindingViewAdapter {

    public DiscoverCouponAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(0, R.layout.discover_coupon_item_view);
    }

    @Override
    public int getViewType(Object item) {
        return 0;
    }

}
