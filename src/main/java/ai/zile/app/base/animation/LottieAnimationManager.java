/*
 * Keeps per-key registries of Lottie animation settings and replays them on demand. register fills
 * the maps for a key and tags it as an assets source. If asked, it also starts an asynchronous
 * composition load whose result is cached later. play reads the maps back, resets the view, and
 * picks one of three playback paths by source type and by whether an image mapping exists. A
 * cached composition is used when present; otherwise the view loads the animation by file name.
 * All maps are indexed by the same key, and clear empties every one of them, so play then logs any
 * key as unregistered and stop throws.
 */
package ai.zile.app.base.animation;

import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.utils.Logger;

import android.animation.Animator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 全局Lottie动画管理
 */

public class LottieAnimationManager {

    private static final String TAG = "a";
    private Context context;
    /**
     * 动画类型: assets or file
     */
    private HashMap<String, String> sourceTypes = new HashMap<>();
    /**
     * 动画作用的view
     */
    private HashMap<String, LottieAnimationView> views = new HashMap<>();
    /**
     * 图片路径
     */
    private HashMap<String, String> imagePaths = new HashMap<>();
    /**
     * 动画文件
     */
    private HashMap<String, String> animFiles = new HashMap<>();
    /**
     * 图片文件夹
     */
    private HashMap<String, String> imageFolders = new HashMap<>();
    /**
     * 动画数据
     */
    private HashMap<String, LottieComposition> compositions = new HashMap<>();
    /**
     * 重复次数
     */
    private HashMap<String, Integer> repeatCounts = new HashMap<>();
    /**
     * 监听器
     */
    private HashMap<String, Animator.AnimatorListener> listeners = new HashMap<>();
    /**
     * 图片替换
     */
    private HashMap<String, Map<String, String>> imageMappings = new HashMap<>();

    /**
     * 注册lottie动画
     *
     * @param context        上下文，预加载动画时使用
     * @param animationKey   动画的key。
     * @param animationView  动画view
     * @param animationFile  assets下的动画文件
     * @param imageFolder    assets目录下图片路径，可能为空
     * @param repeatCount    重复次数
     * @param listener       监听
     * @param loadCompostion 加载动画文件以获取存入缓存，下次无需获取LottieComposition，只需获取图片
     */
    public void register(@NonNull Context context,
                         @NonNull String animationKey,
                         @NonNull LottieAnimationView animationView,
                         @NonNull String animationFile,
                         String imageFolder,
                         int repeatCount,
                         Animator.AnimatorListener listener,
                         boolean loadCompostion) {
        this.context = context;
        // Drops any composition cached under this key before re-registering. Without this, play
        // could reuse a composition built from the previous animation file while the new load is
        // still pending, or when preloading is off.
        compositions.remove(animationKey);
        if (loadCompostion) {
            // The load is asynchronous. Until the listener fires, play finds no cached composition
            // and falls back to loading the file by name, so calling play right after register
            // still plays the animation.
            LottieCompositionFactory.fromAsset(context, animationFile).addListener(composition -> {
                storeComposition(animationKey, composition);
                Logger.logDebugTagged(TAG, "async load lottie:" + animationKey);
            });
        }
        // Every registration is tagged "assets", which steers play to either playMixture or
        // playFromFileWithImageFolder.
        sourceTypes.put(animationKey, "assets");
        views.put(animationKey, animationView);
        animFiles.put(animationKey, animationFile);
        // A null folder or null listener is not stored, and play maps its absence back to null. A
        // value stored by an earlier registration of the same key stays in place, because nothing
        // removes it here.
        if (imageFolder != null) {
            imageFolders.put(animationKey, imageFolder);
        }
        // Always stored, so the Integer unboxing in play cannot meet null for a registered key.
        repeatCounts.put(animationKey, repeatCount);
        if (listener != null) {
            listeners.put(animationKey, listener);
        }
    }

    private void storeComposition(String animationKey, LottieComposition composition) {
        compositions.put(animationKey, composition);
    }

    /**
     * 注册lottie混合动画（图片替换）
     *
     * @param context    上下文，预加载时用于加载LottieComposition
     * @param key        动画的key
     * @param view       动画view
     * @param json       动画文件
     * @param folder     assets下图片的文件夹路径，可能为空
     * @param repeat     重复次数
     * @param listener   监听
     * @param preLoad    是否预加载json
     * @param imageFiles 图片映射关系, key:图片原名称(注意后缀名也要)  value:补上路径的图片名
     */
    public void registerWithImageMap(@NonNull Context context,
                                     @NonNull String key,
                                     @NonNull LottieAnimationView view,
                                     @NonNull String json,
                                     String folder,
                                     int repeat,
                                     Animator.AnimatorListener listener,
                                     boolean preLoad,
                                     Map<String, String> imageFiles) {
        // Shares all state with register. The extra mapping matters only on the assets path of
        // play, and a null mapping leaves any earlier mapping for the key in place.
        register(context, key, view, json, folder, repeat, listener, preLoad);
        if (imageFiles != null) {
            imageMappings.put(key, imageFiles);
        }
    }

    /**
     * 播放lottie动画
     *
     * @param animationKey 动画key
     */
    public void play(@NonNull String animationKey) {
        Logger.logDebugTagged(TAG, "playAnim  ： " + animationKey);
        // sourceTypes serves as the registration check: an unknown key is logged and ignored here,
        // whereas stop throws for the same case.
        if (!sourceTypes.containsKey(animationKey)) {
            Logger.logError(animationKey + " hasn't been registered yet.");
            return;
        }

        String sourceType = sourceTypes.get(animationKey);
        LottieAnimationView animationView = views.get(animationKey);
        String animationFile = animFiles.get(animationKey);
        String imageFolder = imageFolders.containsKey(animationKey) ? imageFolders.get(animationKey) : null;
        int repeatCount = repeatCounts.get(animationKey);
        Animator.AnimatorListener listener = listeners.containsKey(animationKey) ? listeners.get(animationKey) : null;
        LottieComposition composition = compositions.containsKey(animationKey) ? compositions.get(animationKey) : null;

        // Cancels any running animation and strips its listeners before a path re-adds the current
        // listener, so callbacks from the previous run do not fire again.
        resetView(animationView);

        if ("assets".equals(sourceType)) {
            Logger.logDebugTagged(TAG, "play assets lottie :" + animationKey);
            Map<String, String> imageMap = imageMappings.containsKey(animationKey) ? imageMappings.get(animationKey) : null;
            // Example: a mapping {"img_0.png" -> "/sdcard/a.png"} selects playMixture, while a
            // null or empty map selects the plain folder-based path.
            if (imageMap != null && imageMap.size() > 0) {
                // 设置不同的图片
                playMixture(animationView, animationFile, composition, imageFolder, repeatCount, imageMap, listener);
            } else {
                playFromFileWithImageFolder(animationView, animationFile, composition, imageFolder, repeatCount, listener);
            }
        } else if ("extral_storage".equals(sourceType)) {
            playFromFile(animationView, animationFile, composition, imageFolder, repeatCount, listener);
        }

    }

    /**
     * 停止动画
     *
     * @param animationKey 动画key
     */
    public void stop(@NonNull String animationKey) {
        if (!sourceTypes.containsKey(animationKey)) {
            throw new RuntimeException(animationKey + " hasn't been registered yet.");
        }

        String imagePath = imagePaths.get(animationKey);

        LottieAnimationView animationView = views.get(animationKey);
        // Pauses rather than cancels, so the view keeps its current frame; a new play cancels and
        // restarts it.
        stopView(animationView);
    }

    /**
     * 清空动画缓存
     */
    public void clear() {
        sourceTypes.clear();
        views.clear();
        imagePaths.clear();
        animFiles.clear();
        imageFolders.clear();
        compositions.clear();
        repeatCounts.clear();
        listeners.clear();
        imageMappings.clear();
    }

    /* ---------------------- 播放lottie ------------------- */

    /**
     * 从sdcard上播放lottie
     *
     * @param animationView  动画view
     * @param animationFile  动画文件
     * @param lottieComposition  动画数据
     * @param imageFolder    图片文件夹
     * @param repeatCount    重复次数
     * @param listener       监听
     */
    private void playFromFile(LottieAnimationView animationView, String animationFile,
                              LottieComposition lottieComposition,
                              String imageFolder, int repeatCount, Animator.AnimatorListener listener) {
        Logger.logDebugTagged(TAG, "play from file");
        String actualAnimationPath = null;
        // The JSON text is read only when no cached composition exists. The returned string is
        // passed to setAnimationFromJson as content, not as a path, and an empty result returns
        // before the view is touched.
        if (lottieComposition == null) {
            actualAnimationPath = FileUtils2.loadFile(animationFile);
            // 若文件不存在则不设置lottie
            if (TextUtils.isEmpty(actualAnimationPath)) {
                return;
            }
        }

        resetView(animationView);
        if (animationView.getVisibility() != View.VISIBLE) {
            animationView.setVisibility(View.VISIBLE);
        }

        animationView.removeAllAnimatorListeners();
        if (listener != null) {
            animationView.addAnimatorListener(listener);
        }
        if (lottieComposition != null) {
            animationView.setComposition(lottieComposition);
        } else {
            animationView.setAnimationFromJson(actualAnimationPath, null);
        }
        // Images are read from the filesystem as imageFolder/fileName; for example, folder
        // "/sdcard/anim" and asset "img_0.png" give "/sdcard/anim/img_0.png".
        if (imageFolder != null) {
            animationView.setImageAssetDelegate(assetAsyncLoadResult -> {
                String fileName = assetAsyncLoadResult.getFileName();
                Bitmap bitmap = null;
                try (FileInputStream in = new FileInputStream(imageFolder + File.separator + fileName)) {
                    bitmap = BitmapFactory.decodeStream(in);
                    // The return inside try has already fixed the decoded bitmap as the result, so
                    // the finally assignment changes the outcome only when decoding yields null or
                    // throws; then a 1x1 ALPHA_8 placeholder is returned instead of null.
                    if (bitmap != null) return bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                }
                return bitmap;
            });
        }
        animationView.setRepeatCount(repeatCount);
        animationView.playAnimation();
    }

    /**
     * 播放本地动画，包含图片
     *
     * @param animationView  动画view
     * @param animationFile  动画文件名称
     * @param lottieComposition  动画数据
     * @param imageFolder    动画中图片文件夹 Note: 这里认为一个动画的所有图片都在一个文件夹下
     * @param repeatCount    迭代次数
     * @param listener       状态监听
     */
    private void playMixture(LottieAnimationView animationView, String animationFile,
                             LottieComposition lottieComposition, String imageFolder, int repeatCount,
                             final Map<String, String> imageMappings,
                             Animator.AnimatorListener listener) {

        Logger.logDebugTagged(TAG, "play mixture lottie . ");
        if (animationView == null) return;
        // 在播放之前停止之前的动画，防止动画播放两次
        if (animationView.isAnimating())
            animationView.cancelAnimation();
        animationView.removeAllAnimatorListeners();
        if (animationView.getVisibility() != View.VISIBLE) {
            animationView.setVisibility(View.VISIBLE);
        }
        animationView.removeAllAnimatorListeners();
        if (listener != null)
            animationView.addAnimatorListener(listener);
        if (lottieComposition == null) {
            // Without a cached composition, setAnimation loads the file name from assets.
            animationView.setAnimation(animationFile);
        } else {
            animationView.setComposition(lottieComposition);
        }
        // Every image request goes through decodeMixtureImage, which prefers a mapped file and
        // otherwise falls back to the assets folder.
        animationView.setImageAssetDelegate(assetAsyncLoadResult ->
                decodeMixtureImage(imageMappings, imageFolder, animationView, assetAsyncLoadResult));
        animationView.setRepeatCount(repeatCount);
        animationView.playAnimation();
    }

    /**
     * 解码混合模式图片
     *
     * @param imageMappings  图片映射
     * @param imageFolder    图片文件夹路径
     * @param animationView  动画view
     * @param assetAsyncLoadResult 图片
     */
    private static Bitmap decodeMixtureImage(Map imageMappings, String imageFolder, LottieAnimationView animationView, LottieImageAsset assetAsyncLoadResult) {
        Bitmap bitmap = null;
        String imageName = assetAsyncLoadResult.getFileName();
        String imagePath = null;
        Logger.logDebugTagged(TAG, "playMixtureAnim() ------ fileName = " + assetAsyncLoadResult.getFileName());
        // A mapping counts only if its path is non-empty and the file exists; otherwise imagePath
        // stays null and the asset fallback is used.
        if (imageMappings != null && imageMappings.containsKey(imageName)) {
            imagePath = (String) imageMappings.get(imageName);
            if (TextUtils.isEmpty(imagePath) || !FileUtils2.isFileExists(imagePath)) {
                imagePath = null;
            }
        }
        if (imagePath != null) {
            try (FileInputStream in = new FileInputStream(imagePath)) {
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Because this finally always assigns a placeholder, once a usable mapped path
                // exists the method returns either the decoded bitmap or a 1x1 ALPHA_8 bitmap,
                // never the asset image.
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            }
        }
        if (bitmap != null) {
            return bitmap;
        }
        // With no usable mapped file and no folder, null is returned to Lottie for this image.
        if (imageFolder == null) {
            return null;
        }

        String imgFolder = "";
        // Adds a separator only when one is missing, so both "images" and "images/" resolve
        // "img_0.png" to "images/img_0.png".
        if (!imageFolder.endsWith("/")) {
            imgFolder += "/";
        }
        // use default image
        AssetManager assetManager = animationView.getContext().getResources().getAssets();
        try {
            InputStream inputStream = assetManager.open(imageFolder + imgFolder + imageName);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            // A missing asset is logged here and bitmap stays null for Lottie.
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 播放本地动画（包图片）
     *
     * @param animationView  动画view
     * @param animationFile  动画文件名
     * @param lottieComposition  动画数据
     * @param imageFolder    动画对应图片所在文件夹
     * @param repeatCount    重复次数
     * @param listener       监听
     */
    private void playFromFileWithImageFolder(LottieAnimationView animationView, String animationFile,
                                             LottieComposition lottieComposition, String imageFolder, int repeatCount, Animator.AnimatorListener listener) {
        Logger.logDebugTagged(TAG, "play from file");

        resetView(animationView);

        if (animationView.getVisibility() != View.VISIBLE) {
            animationView.setVisibility(View.VISIBLE);
        }
        animationView.removeAllAnimatorListeners();
        if (listener != null) {
            animationView.addAnimatorListener(listener);
        }
        if (imageFolder != null) {
            // Lottie resolves image assets relative to this assets folder on its own; no image
            // delegate is installed on this path.
            animationView.setImageAssetsFolder(imageFolder);
        }
        if (lottieComposition == null) {
            animationView.setAnimation(animationFile);
        } else {
            animationView.setComposition(lottieComposition);
        }
        animationView.setRepeatCount(repeatCount);
        animationView.playAnimation();
    }

    /* --------------------- private -------------------- */

    /**
     * 停止动画
     *
     * @param animationView 动画实例
     */
    private void stopView(LottieAnimationView animationView) {
        if (animationView == null) return;
        // 停止动画
        if (animationView.isAnimating()) {
            // Pausing keeps the animation's progress, unlike the cancel in resetView, which is
            // used before every new play.
            animationView.pauseAnimation();
        }
    }

    /**
     * 重置view
     */
    private void resetView(LottieAnimationView animationView) {
        if (animationView == null) return;
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        // Listeners are cleared even when nothing is running, so each play path starts with no
        // listeners attached.
        animationView.removeAllAnimatorListeners();
    }

}
