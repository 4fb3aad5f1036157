/*
 * Glide target that records the loaded drawable's size into the given reading-params bean. It
 * changes that bean in place rather than showing the image.
 */
package ai.zile.app.schedule.punchcard

import ai.zile.app.schedule.bean.ReadingParamsBean
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 获取尺寸的target
 */
class ImageSizeTarget(private val bean: ReadingParamsBean.ReadParamsBean) : SimpleTarget<Drawable>() {
    /**
     * Glide calls this once the drawable has loaded; the work is done in applyResource.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        applyResource(resource, transition)
    }

    /**
     * 封装所有的操作
     */
    fun applyResource(resource: Drawable, transition: Transition<in Drawable>?) {
        val height = resource.intrinsicHeight
        // A drawable with no intrinsic size reports -1, so the bean can receive -1 here.
        bean.imageWidth = resource.intrinsicWidth
        bean.imageHeight = resource.intrinsicHeight
        println("999000 ${bean.imageUrl}")
        println("999000 ${bean.imageWidth}  ${bean.imageHeight}")
    }
}
