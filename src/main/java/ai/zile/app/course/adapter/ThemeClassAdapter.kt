/*
 * Shows ThemeClassBean rows with one layout. Every item gets view type 1, paired with
 * theme_class_course_item_content, and ThemeClassBindingViewAdapter binds the row and wires
 * clicks.
 */
package ai.zile.app.course.adapter

import ai.zile.app.course.R
import ai.zile.app.course.bean.ThemeClassBean
import android.content.Context
import androidx.databinding.ObservableArrayList

class ThemeClassAdapter(context: Context, list: ObservableArrayList<ThemeClassBean>) :
        ThemeClassBindingViewAdapter<ThemeClassBean>(context, list) {
    init {
        addViewTypeToLayoutMap(ITEM_TYPE_DEFAULT, R.layout.theme_class_course_item_content)
    }

    override fun getViewType(item: Any): Int {
        return ITEM_TYPE_DEFAULT
    }

    companion object {
        private const val ITEM_TYPE_DEFAULT = 1
    }
}
