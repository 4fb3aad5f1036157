/*
 * Shows ParentCourseDetail.ListBean rows with one layout. Every item gets view type 1, paired with
 * parent_course_detail_item_content, and ParentCourseBindingViewAdapter binds each row.
 */
package ai.zile.app.course.adapter

import ai.zile.app.course.R
import ai.zile.app.course.bean.ParentCourseDetail
import android.content.Context
import androidx.databinding.ObservableArrayList

class ParentCourseDetailAdapter(context: Context, list: ObservableArrayList<ParentCourseDetail.ListBean>) :
    ParentCourseBindingViewAdapter<ParentCourseDetail.ListBean>(context, list) {
    init {
        addViewTypeToLayoutMap(ITEM_TYPE_DEFAULT, R.layout.parent_course_detail_item_content)
    }

    override fun getViewType(item: Any): Int {
        return ITEM_TYPE_DEFAULT
    }

    companion object {
        private const val ITEM_TYPE_DEFAULT = 1
    }
}
