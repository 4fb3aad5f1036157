/*
 * Supplies a download URL and its cache key.
 */
package ai.zile.app.base.web.cache;

public interface ResourceSource {
    /**
     * 资源的Url
     */
    String getUrl();

    /**
     * 资源对应的缓存的key
     */
    String getCacheKey();
}
