/*
 * Classifies items for the shared binding adapter base: AnimoBean entries are view type 1 and
 * anything else is 0, with no layouts registered and a null context and item list.
 */
package ai.zile.app.discover.adapter;

import ai.zile.app.discover.bean.HomeAnimoInfo;
import ai.zile.app.schedule.adapter.DiscoverBindingViewAdapter;

public class DiscoverHomeAnimoAdapter extends DiscoverBindingViewAdapter {


    /**
     * 根据对象 判断item类型
     */
    @Override
    public int getViewType(Object item) {
        if (item instanceof HomeAnimoInfo.AnimoBean) {
            return 1;
        }
        return 0;
    }

    protected DiscoverHomeAnimoAdapter() {
        super(null, null);
    }
}
