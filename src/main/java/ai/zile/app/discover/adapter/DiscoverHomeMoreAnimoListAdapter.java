/*
 * Shows the more-animations list: ContentAnimo.ListBean items are type 1 and use the more-animo
 * layout, and every other object in the shared list is type 0 and gets the head layout.
 */
package ai.zile.app.discover.adapter;

import ai.zile.app.discover.R;
import ai.zile.app.discover.bean.ContentAnimo;
import ai.zile.app.schedule.adapter.DiscoverBindingViewAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class DiscoverHomeMoreAnimoListAdapter extends DiscoverBindingViewAdapter {

    public DiscoverHomeMoreAnimoListAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        // Type 0 is the fallback that getViewType returns for anything that is not a ListBean.
        addViewTypeToLayoutMap(0, R.layout.discover_item_kong_head);
        addViewTypeToLayoutMap(1, R.layout.discover_item_more_animo);
    }

    /**
     * 根据对象 判断item类型
     */
    @Override
    public int getViewType(Object item) {
        if (item instanceof ContentAnimo.ListBean) {
            return 1;
        }
        return 0;
    }
}
