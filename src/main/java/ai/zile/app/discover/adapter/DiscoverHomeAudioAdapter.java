/*
 * Reports every item as view type 1 whatever its class, and gives the base a null context and item
 * list.
 */
package ai.zile.app.discover.adapter;

import ai.zile.app.schedule.adapter.DiscoverBindingViewAdapter;

public class DiscoverHomeAudioAdapter extends DiscoverBindingViewAdapter {



    /**
     * 根据对象 判断item类型
     */
    @Override
    public int getViewType(Object item) {
        return 1;
    }

    protected DiscoverHomeAudioAdapter() {
        super(null, null);
    }
}
