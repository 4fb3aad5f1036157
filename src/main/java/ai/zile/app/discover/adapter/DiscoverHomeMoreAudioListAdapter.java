/*
 * Shows the more-recommend list: MoreRecommendBean items are type 1 and use the recommend layout,
 * and every other object in the shared list is type 0 and gets the head layout.
 */
package ai.zile.app.discover.adapter;

import ai.zile.app.discover.R;
import ai.zile.app.discover.bean.MoreRecommend;
import ai.zile.app.schedule.adapter.DiscoverBindingViewAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class DiscoverHomeMoreAudioListAdapter extends DiscoverBindingViewAdapter {

    public DiscoverHomeMoreAudioListAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        // Registered so that the fallback type 0 from getViewType has a layout to inflate.
        addViewTypeToLayoutMap(0, R.layout.discover_item_kong_head);
        addViewTypeToLayoutMap(1, R.layout.discover_item_more_recommend);
    }

    /**
     * 根据对象 判断item类型
     */
    @Override
    public int getViewType(Object item) {
        if (item instanceof MoreRecommend.MoreRecommendBean) {
            return 1;
        }
        return 0;
    }
}
