/*
 * Turns the extras of an Intent into an ARouter Postcard for a route path, so parameters received
 * by one screen can be passed on through the router. parseExtras() copies the Bundle into a map,
 * and buildPostcard() adds each entry with the typed with-method matching its runtime class.
 */
package ai.zile.app.course.utils;

import ai.zile.app.base.utils.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RouteIntentUtils {

    /**
     * 构建一个带参数的路由Postcard
     *
     * @param path   路径
     * @param intent 携带参数
     * @return postCard
     */
    public static Postcard buildPostcard(String path, Intent intent) {
        Postcard mPostcard = ARouter.getInstance().build(path);

        Map<String, Object> extras = parseExtras(intent);
        // With no extras, parseExtras() gives null and the Postcard is returned with the path
        // alone.
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Checks run in order, so a String is added with withString() before the
                // Serializable branch can take it, and types with no branch of their own, such as
                // Long, go through withSerializable(). A value matching none of the branches,
                // including null, is not added.
                if (value instanceof Integer) {
                    mPostcard.withInt(key, (Integer) value);
                } else if (value instanceof Double) {
                    mPostcard.withDouble(key, (Double) value);
                } else if (value instanceof Float) {
                    mPostcard.withFloat(key, (Float) value);
                } else if (value instanceof Boolean) {
                    mPostcard.withBoolean(key, (Boolean) value);
                } else if (value instanceof String) {
                    mPostcard.withString(key, (String) value);
                } else if (value instanceof Serializable) {
                    mPostcard.withSerializable(key, (Serializable) value);
                } else if (value instanceof Parcelable) {
                    mPostcard.withParcelable(key, (Parcelable) value);
                }
            }
        }
        return mPostcard;
    }

    /**
     * 获取所有的参数
     *
     * @param intent intent
     * @return 包含所有参数的map
     */
    public static Map<String, Object> parseExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        // Returns null, not an empty map, both for a missing Bundle and for an empty one.
        if (extras == null || extras.size() == 0) {
            return null;
        }

        Map<String, Object> out = new HashMap<>();
        for (String key : extras.keySet()) {
            Logger.logDebugTagged("BundleExtraParser", "key:" + key);
            out.put(key, extras.get(key));
        }
        return out;
    }
}
