package ai.zile.app.base.utils;

import ai.zile.app.base.retrofit.BaseApiClient;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Builds the address an object-storage upload is sent to from the upload URL (or object path) the
 * backend handed out: a path without a host is taken on the API host, and extra query parameters
 * are appended.
 */
public class OssPathUtils {

    public static String buildUrl(String url, Map<String, String> query) {
        String full = url;
        if (!TextUtils.isEmpty(url) && !url.contains("://")) {
            String base = BaseApiClient.baseApiUrl;
            if (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            full = base + (url.startsWith("/") ? url : "/" + url);
        }
        if (query == null || query.isEmpty()) {
            return full;
        }
        Uri.Builder builder = Uri.parse(full).buildUpon();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    public static String getOssPath(String path, Map<String, String> query) {
        return buildUrl(path, query);
    }

    public static String getOssUrl(String ossName, Map<String, String> query) {
        return buildUrl(ossName, query);
    }
}
