package ai.zile.app.base.binding;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AuthStrippedGlideUrl extends com.bumptech.glide.load.model.GlideUrl {
    public AuthStrippedGlideUrl(String url) {
        super(url);
    }

    // Cache key without the auth_key query, so re-signed URLs hit the same cache entry
    @Override
    public String getCacheKey() {
        String url = super.getCacheKey();
        String regex = "(https://cdn.example.*)(\\?auth_key=.*)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            Log.e("GlideCacheKeyUrl", "getCacheKey: " + matcher.group(1));
            return matcher.group(1);
        } else {
            Log.e("GlideCacheKeyUrl", "getCacheKey: " + url);
            return url;
        }
    }
}
