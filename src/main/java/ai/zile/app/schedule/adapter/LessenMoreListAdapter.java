/*
 * Maps list items to two row layouts. A LessenListBean gets the more-lessons row, and any other
 * object gets the head row; the base adapter does the binding.
 */
package ai.zile.app.schedule.adapter;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.LessenListBean;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class LessenMoreListAdapter extends ScheduleBindingViewAdapter {

    public LessenMoreListAdapter(Context mContext, ObservableArrayList<Object> mItems) {
        super(mContext, mItems);
        addViewTypeToLayoutMap(0, R.layout.schedule_item_kong_head);
        addViewTypeToLayoutMap(1, R.layout.schedule_item_more_lessen);
    }

    @Override
    public int getViewType(Object object) {
        // The keys 0 and 1 must stay in step with the constructor's registrations, or rows get the
        // wrong layout.
        if (object instanceof LessenListBean) {
            return 1;
        } else {
            return 0;
        }
    }
}
