/*
 * Course list adapter with two row layouts. CourseInfo items map to view type 1 and the content
 * layout. Every other item, such as the placeholder object the fragment puts first, maps to type 0
 * and the head layout.
 */
package ai.zile.app.discover.main;

import ai.zile.app.discover.R;
import ai.zile.app.discover.bean.CourseInfo;
import ai.zile.app.schedule.adapter.DiscoverBindingViewAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class DiscoverCourseAdapter extends DiscoverBindingViewAdapter {

    public DiscoverCourseAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(0, R.layout.discover_item_course_head);
        addViewTypeToLayoutMap(1, R.layout.discover_item_course_content);
    }

    @Override
    public int getViewType(Object item) {
        if (item instanceof CourseInfo) {
            return 1;
        }
        //head
        return 0;
    }
}
