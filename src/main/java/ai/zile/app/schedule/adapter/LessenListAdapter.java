/*
 * Maps list items to two row layouts. A LessenListBean gets the lesson row, and any other object
 * gets the head row; the base adapter handles binding and clicks.
 */
package ai.zile.app.schedule.adapter;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.LessenListBean;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class LessenListAdapter extends ScheduleBindingViewAdapter {

    public LessenListAdapter(Context mContext, ObservableArrayList<Object> mItems) {
        super(mContext, mItems);
        addViewTypeToLayoutMap(0, R.layout.schedule_item_kong_head);
        addViewTypeToLayoutMap(1, R.layout.schedule_item_lessen);
    }

    @Override
    public int getViewType(Object object) {
        // The returned keys 0 and 1 must match the ones registered in the constructor. Plain
        // placeholder objects fall through to 0.
        if (object instanceof LessenListBean) {
            return 1;
        } else {
            return 0;
        }
    }
}
