/*
 * Works out which animation files of a level still need downloading. loadResources collects the
 * config's animation icon and audio URLs and turns each into a hashed cache key with
 * normalizeResourceUrl. It reports the full key-to-item map through onResourcesResolved. It then
 * reports through onDownloadRequired only the entries whose file is absent at buildCachePath. The
 * static helpers also give CourseCacheDownloadManager the shared cache directory. The listener is
 * held through a SoftReference that release clears, after which loadResources reports nothing.
 */
package ai.zile.app.course.lesson.cache.lesson;

import ai.zile.app.base.utils.FileCheckUtils;
import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.HashUtils;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.bean.OnLineLevelList;
import ai.zile.resource.listener.TaskInfo;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 资源缓存加载器
 */
public class ResourceCacheLoader {
    private static final String TAG = "a";
    private SoftReference<ResourceLoadListener> listenerRef = null;
    private OnLineLevelList.ListBean.ResourceConfigBean resourceConfig;

    public ResourceCacheLoader(OnLineLevelList.ListBean.ResourceConfigBean resourceConfig, ResourceLoadListener listener) {
        this.resourceConfig = resourceConfig;

        if (null != listener) {
            this.listenerRef = new SoftReference<>(listener);
        } else {
            this.listenerRef = null;
        }
    }

    /**
     * Null after release or once the referent has been cleared.
     */
    private ResourceLoadListener getListener() {
        return (null != this.listenerRef && null != this.listenerRef.get()) ? this.listenerRef.get() : null;
    }

    public void loadResources() {
        ResourceLoadListener listener = getListener();
        Map<String, TaskInfo> downloadResourceMap = new HashMap<>();
        // A null config still reports an empty download map, which CheckCourseCacheActivity treats
        // as nothing to fetch.
        if (null != resourceConfig) {

            //关卡资源
            List<String> resourceUrls = new ArrayList<>();
            // Either URL may be null or empty, and is then skipped below.
            resourceUrls.add(resourceConfig.getAnimationIcon());
            resourceUrls.add(resourceConfig.getAnimationAudio());

            // 资源全集
            Map<String, TaskInfo> fullResourceMap = new HashMap<>();

            for (String resourceUrl : resourceUrls) {
                if (TextUtils.isEmpty(resourceUrl)) {
                    continue;
                }

                String cacheKey = normalizeResourceUrl(resourceUrl);

                if (TextUtils.isEmpty(cacheKey)) { //无效资源
                    continue;
                }

                ResourceItem resourceItem = new ResourceItem(cacheKey, resourceUrl);
                // Keyed by cache key, so two URLs that normalize to the same key collapse into one
                // entry, with the later one (audio) winning.
                fullResourceMap.put(cacheKey, resourceItem);
            }

            Logger.logDebugTagged(TAG, "full res : " + JSON.toJSONString(fullResourceMap));

            if (null != listener) {
                listener.onResourcesResolved(fullResourceMap);
            }

            //遍历全集，仅对本地缓存中不存在的，加入下载队列
            Set<String> keys = fullResourceMap.keySet();
            for (String key : keys) {
                if (TextUtils.isEmpty(key)) continue;

                TaskInfo resourceInfo = fullResourceMap.get(key);
                if (null == resourceInfo || TextUtils.isEmpty(resourceInfo.getId())) {
                    continue;
                }

                // Only existence is checked; an existing file counts as cached whatever its size
                // or content.
                boolean isResourceExist = isResourceExist(key);
                if (!isResourceExist) { //资源不存在
                    downloadResourceMap.put(key, resourceInfo);
                }
            }

            Logger.logDebugTagged(TAG, "download res : " + JSON.toJSONString(downloadResourceMap));

            if (null != listener) {
                listener.onDownloadRequired(downloadResourceMap);
            }
        } else {
            if (null != listener) {
                listener.onDownloadRequired(downloadResourceMap);
            }
        }
    }

    public void release() {
        if (null != this.listenerRef) {
            this.listenerRef.clear();
            this.listenerRef = null;
        }
    }

    /**
     * 移除无效参数后计算缓存键
     */
    public static String normalizeResourceUrl(String url) {
        // When auth_key is present the whole query is dropped, not only auth_key, so the key stays
        // the same as the signature changes. For example, a.png?auth_key=x&v=2 is hashed as just
        // the URL up to a.png. Without auth_key the full URL, query included, is hashed.
        if (TextUtils.isEmpty(url)) return null;

        String cacheKey = url;
        Uri uri = Uri.parse(url);
        String authKey = uri.getQueryParameter("auth_key");
        if (!TextUtils.isEmpty(authKey)) {

            Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme())
                    .authority(uri.getAuthority())
                    .path(uri.getPath())
                    .query(null)
                    .fragment(uri.getFragment());

            cacheKey = builder.toString();
        }

        return HashUtils.hash(cacheKey);
    }

    /**
     * Returns the path only when the file exists, otherwise null; an empty name also gives null.
     */
    private String getExistingCachePath(String resourceName) {
        if (TextUtils.isEmpty(resourceName)) return null;

        String cacheFilePath = buildCachePath(resourceName);

        if (FileCheckUtils.isFileExist(cacheFilePath)) {
            return cacheFilePath;
        } else {
            return null;
        }
    }

    public static String getCourseCacheDir() {
        return FileUtils.getZileDirectory("app_course");
    }

    public static String buildCachePath(@NonNull String resourceName) {
        // Cache files carry a .0 suffix, so key abc maps to <course dir>/abc.0.
        return getCourseCacheDir() + "/" + (resourceName + ".0");
    }

    private boolean isResourceExist(String resourceName) {
        Logger.logDebugTagged(TAG, "checkResourceExist cacheKey:" + resourceName);
        if (TextUtils.isEmpty(resourceName)) return false;

        boolean isExist = false;

        String cacheFileName = getExistingCachePath(resourceName);
        if (!TextUtils.isEmpty(cacheFileName)) {
            Logger.logDebugTagged(TAG, "file exist : " + cacheFileName);
            isExist = true;
        } else {
            Logger.logDebugTagged(TAG, "file is not exist .");
        }

        return isExist;
    }

    public interface ResourceLoadListener {
        void onResourcesResolved(Map<String, TaskInfo> resMap);

        void onDownloadRequired(Map<String, TaskInfo> downloadResourceMap);
    }

    /**
     * TaskInfo view of one resource: getId gives the download URL and getName the cache key, which
     * is why loadResources skips items with an empty id.
     */
    class ResourceItem implements TaskInfo {
        private String url;
        private String cacheKey;

        ResourceItem(String cacheKey, String url) {
            this.cacheKey = cacheKey;
            this.url = url;
        }

        @Override
        public String getId() {
            return this.url;
        }

        @Override
        public String getName() {
            return this.cacheKey;
        }
    }
}
