package ai.zile.app.base.adapter

/**
 * 单布局类型的 Adapter
 *
 */
abstract class SingleTypeAdapter<T> protected constructor() : BindingViewAdapter<T>(null!!, null!!)
