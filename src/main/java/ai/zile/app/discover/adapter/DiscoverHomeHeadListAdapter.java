/*
 * Feeds the discover home header list from one observable list of mixed objects: getViewType picks
 * a numbered type from each item's class, and the constructor maps types 1 to 4 to their item
 * layouts, so both must change together.
 */
package ai.zile.app.discover.adapter;

import ai.zile.app.discover.R;
import ai.zile.app.discover.bean.ContentRecommend;
import ai.zile.app.discover.bean.HomeAlbumsInfo;
import ai.zile.app.discover.bean.HomeAnimoInfo;
import ai.zile.app.schedule.adapter.DiscoverBindingViewAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class DiscoverHomeHeadListAdapter extends DiscoverBindingViewAdapter {
    public DiscoverHomeHeadListAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(1, R.layout.discover_home_item_animo);
        addViewTypeToLayoutMap(2, R.layout.discover_home_item_albums);
        addViewTypeToLayoutMap(3, R.layout.discover_home_item_subtitle);
        addViewTypeToLayoutMap(4, R.layout.discover_home_item_four_hot);
    }

    /**
     * 根据对象 判断item类型
     */
    @Override
    public int getViewType(Object item) {
        // Checked in order by class; a plain String selects the four-hot layout, and any other
        // object returns 0.
        if (item instanceof HomeAnimoInfo) {
            return 1;
        } else if (item instanceof HomeAlbumsInfo) {
            return 2;
        } else if (item instanceof ContentRecommend) {
            return 3;
        } else if (item instanceof String) {
            return 4;
        }
        return 0;
    }
}
