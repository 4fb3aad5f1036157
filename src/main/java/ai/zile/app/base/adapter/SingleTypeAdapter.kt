package ai.zile.app.base.adapter

import android.content.Context

import androidx.databinding.ObservableList

/**
 * 单布局类型的 Adapter
 *
 */
abstract class SingleTypeAdapter<T> protected constructor(context: Context, list: ObservableList<T>) : BindingViewAdapter<T>(context, list)
