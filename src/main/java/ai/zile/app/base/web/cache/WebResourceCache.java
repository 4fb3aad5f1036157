/*
 * Serves web resources from a 100 MB disk cache and fills that cache in the background.
 * getReplacedWebResourceResponse picks a MIME type from the URL and, on a hit, returns a
 * WebResourceResponse that streams the cached file. On a miss it queues a ResourceDownloadTask and
 * returns null, so that request goes to the network and a later one can hit. Lookup and download
 * agree on the file because both use HashUtils.getHash(url) as the key and the key's ".0" file in
 * the cache directory.
 */
package ai.zile.app.base.web.cache;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.HashUtils;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.TaskExecutor;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public class WebResourceCache {

    /**
     * Null if opening the cache failed in the constructor.
     */
    private com.jakewharton.disklrucache.DiskLruCache diskCache;
    private Context context = BaseApp.getInstance();
    private ConcurrentHashMap<String, String> urlMap = new ConcurrentHashMap<String, String>();
    private String cacheDir = FileUtils.getCacheRoot(context) + "/web";

    private WebResourceCache() {
        File v = new File(cacheDir);
        if (!v.exists()) {
            v.mkdirs();
        }
        try {
            File ver = new File(cacheDir);
            if (!ver.exists()) {
                ver.mkdirs();
            }
            // App version 1, one value per entry and a 100 MB limit, beyond which the cache evicts
            // least recently used entries.
            diskCache = com.jakewharton.disklrucache.DiskLruCache.open(ver, 1, 1, 100 * 1024 * 1024);

        } catch (IOException e) {
            Logger.logWarnTagged("WebResourceHelper", "init disk cache failure");
            e.printStackTrace();
        }
    }

    public static WebResourceCache getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class defers construction until getInstance first runs, and class initialization
     * ensures it happens once.
     */
    static class SingletonHolder {
        private static WebResourceCache instance = new WebResourceCache();
    }

    /**
     * Returns null whenever WebView should load the URL itself: an unsupported type, an unreadable
     * file or a cache miss.
     */
    public WebResourceResponse getReplacedWebResourceResponse(String url){
        Logger.logWarnTagged("WebResourceHelper","getReplacedWebResourceResponse:" + url);

        String mimeType = null;
        // The css and jpeg checks match the suffix of the URL, png and js the suffix of its path
        // before any query. For example, "a.png?v=1" maps to image/png and "a.json" is not replaced.
        String path = url.replaceAll("[?#].*", "");
        if (url.endsWith("css")) {
            mimeType = "text/css";
        } else if (url.endsWith("jpg") || url.endsWith("jpeg")) {
            mimeType = "image/jpeg";
        } else if (path.endsWith(".png")) {
            mimeType = "image/png";
        } else if (path.endsWith(".js")) {
            mimeType = "application/x-javascript";
        }
        if (TextUtils.isEmpty(mimeType)) {
            Logger.logWarnTagged("WebResourceHelper","url is not replaced res, skip.");
            return null;
        }

        // Reads the file directly instead of through the cache, so a hit does not update LRU
        // order.
        File entry = new File(cacheDir, HashUtils.getHash(url) + ".0");
        if (entry.exists() && entry.isFile()) {
            FileInputStream fileInputStream;
            try {
                fileInputStream = new FileInputStream(entry);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logWarnTagged("WebResourceHelper",e.getMessage());
                return null;
            }
            // The caller takes over the stream, and the response declares utf-8 for every type,
            // images included.
            WebResourceResponse resourceResponse = new WebResourceResponse(mimeType, "utf-8", fileInputStream);
            Logger.logWarnTagged("WebResourceHelper",url + " hit!");
            return resourceResponse;
        } else {
            Logger.logWarnTagged("WebResourceHelper","local web resource is null");
            // Each miss starts its own download, so repeated misses for one URL may queue several
            // tasks; the editor check in the task lets only one write at a time.
            startDownload(url, diskCache, cacheDir);
            return null;
        }
    }

    private void startDownload(String url,com.jakewharton.disklrucache.DiskLruCache cache, String cacheDir) {
        // The anonymous source derives its key from the same hash the lookup uses.
        ResourceSource source = new ResourceSource(){
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getCacheKey() {
                return HashUtils.getHash(url);
            }
        };
        ResourceDownloadTask downloadTask = new ResourceDownloadTask(cache,cacheDir,source);
        TaskExecutor.getInstance().execute(downloadTask);

    }



}
