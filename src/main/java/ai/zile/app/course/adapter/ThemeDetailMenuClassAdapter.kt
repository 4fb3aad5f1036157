/*
 * Shows the pages of a theme-detail PPT menu. PageListBean items use the menu item layout, and
 * ThemeClassErrorBean uses the white error layout that ThemeDetailPptClassAdapter also uses. The
 * type ids 1 and 3 match those in ThemeClassDetailAdapter, and there is no header type.
 */
package ai.zile.app.course.adapter

import ai.zile.app.course.R
import ai.zile.app.course.bean.ThemeClassErrorBean
import ai.zile.app.course.bean.ThemeDetailDetailPPT
import android.content.Context
import androidx.databinding.ObservableArrayList

class ThemeDetailMenuClassAdapter(context: Context, list: ObservableArrayList<Any>) :
        ThemeClassBindingViewAdapter<Any>(context, list) {
    init {
        addViewTypeToLayoutMap(ITEM_TYPE_DEFAULT, R.layout.theme_class_course_detail_detail_menu_item_content)
        addViewTypeToLayoutMap(ITEM_TYPE_ERROR, R.layout.theme_class_course_detail_item_white_error)
    }

    /**
     * Any other class yields -999, for which init registers no layout.
     */
    override fun getViewType(item: Any): Int {
        return when (item) {
            is ThemeDetailDetailPPT.PptDataBean.PageListBean -> {
                ITEM_TYPE_DEFAULT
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

        private const val ITEM_TYPE_ERROR = 3
    }
}
