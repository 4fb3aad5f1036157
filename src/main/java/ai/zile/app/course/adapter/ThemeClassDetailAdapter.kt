/*
 * Shows a mixed list for a theme-class detail screen and picks a layout per row from the item's
 * runtime class. Course beans get type 1 and the content layout, header beans get type 2 and the
 * header layout, and error beans get type 3 and the error layout. Binding and clicks come from
 * ThemeClassBindingViewAdapter.
 */
package ai.zile.app.course.adapter

import ai.zile.app.course.R
import ai.zile.app.course.bean.ThemeClassDetailCourseBean
import ai.zile.app.course.bean.ThemeClassDetailCourseHeaderBean
import ai.zile.app.course.bean.ThemeClassErrorBean
import android.content.Context
import androidx.databinding.ObservableArrayList

class ThemeClassDetailAdapter(context: Context, list: ObservableArrayList<Any>) :
        ThemeClassBindingViewAdapter<Any>(context, list) {
    init {
        addViewTypeToLayoutMap(ITEM_TYPE_DEFAULT, R.layout.theme_class_course_detail_item_content)
        addViewTypeToLayoutMap(ITEM_TYPE_HEADER, R.layout.theme_class_course_detail_item_header)
        addViewTypeToLayoutMap(ITEM_TYPE_ERROR, R.layout.theme_class_course_detail_item_error)
    }

    /**
     * Any object that is none of the three bean classes, such as a String, yields -999, and init
     * registers no layout for that type.
     */
    override fun getViewType(item: Any): Int {
        return when (item) {
            is ThemeClassDetailCourseBean -> {
                ITEM_TYPE_DEFAULT
            }
            is ThemeClassDetailCourseHeaderBean -> {
                ITEM_TYPE_HEADER
            }
            is ThemeClassErrorBean -> {
                ITEM_TYPE_ERROR
            }
            else -> {
                -999
            }
        }
    }

    companion object {
        private const val ITEM_TYPE_DEFAULT = 1

        private const val ITEM_TYPE_HEADER = 2

        private const val ITEM_TYPE_ERROR = 3
    }
}
