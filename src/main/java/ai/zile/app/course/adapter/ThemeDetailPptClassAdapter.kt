/*
 * Shows the sections of a PPT page. PageSectionsBean items use the ppt item layout and
 * ThemeClassErrorBean uses the white error layout, while binding and click handling come from
 * ThemeClassBindingViewAdapter.
 */
package ai.zile.app.course.adapter

import ai.zile.app.course.R
import ai.zile.app.course.bean.ThemeClassErrorBean
import ai.zile.app.course.bean.ThemeDetailDetailPPT
import android.content.Context
import androidx.databinding.ObservableArrayList

class ThemeDetailPptClassAdapter(context: Context, list: ObservableArrayList<Any>) : ThemeClassBindingViewAdapter<Any>(context, list) {
    init {
        addViewTypeToLayoutMap(ITEM_TYPE_DEFAULT, R.layout.theme_class_course_detail_detail_ppt_item_content)
        addViewTypeToLayoutMap(ITEM_TYPE_ERROR, R.layout.theme_class_course_detail_item_white_error)
    }

    /**
     * Unlike in ThemeDetailMenuClassAdapter, a PageListBean is not matched here and yields -999,
     * as does any other class, and init registers no layout for -999.
     */
    override fun getViewType(item: Any): Int {
        return when (item) {
            is ThemeDetailDetailPPT.PptDataBean.PageListBean.PageSectionsBean -> {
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
