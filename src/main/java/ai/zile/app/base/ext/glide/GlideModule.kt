/*
 * Sets Glide's caches in applyOptions: a disk cache in the app's internal cache directory under a
 * fixed folder name, capped at 512 MB, plus an LRU memory cache of 20 MB.
 */
package ai.zile.app.base.ext.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule

class GlideModule : AppGlideModule() {
    /**
     * Returning false stops Glide from scanning the manifest for modules declared there, so only
     * the settings in this module apply.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, cacheName(context), diskCacheSize())) // 设置硬盘缓存名称和大小
            .setMemoryCache(LruResourceCache(memoryCacheSize().toLong())) // 设置内存缓存大小
    }

    private fun cacheName(context: Context): String {
        return "zile-android-app"
    }

    private fun memoryCacheSize(): Int {
        return 1024 * 1024 * 20 // 当前为20M
    }

    private fun diskCacheSize(): Long {
        return 1024 * 1024 * 512L // 当前为512M
    }

}
