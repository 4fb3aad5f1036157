/*
 * Classifies ContentRecommend.ListBean items as view type 1 and anything else as 0, registering no
 * layouts and passing a null context and item list to the base.
 */
package ai.zile.app.discover.adapter;

import ai.zile.app.discover.bean.ContentRecommend;
import ai.zile.app.schedule.adapter.DiscoverBindingViewAdapter;

public class DiscoverHomeSubTitleAdapter extends DiscoverBindingViewAdapter {

    /**
     * 根据对象 判断item类型
     */
    @Override
    public int getViewType(Object item) {
        if (item instanceof ContentRecommend.ListBean) {
            return 1;
        }
        return 0;
    }

    protected DiscoverHomeSubTitleAdapter() {
        super(null, null);
    }
}
