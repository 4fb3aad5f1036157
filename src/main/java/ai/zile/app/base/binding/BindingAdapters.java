/*
 * Data-binding adapters that map custom XML attributes onto views: click handling with two-way
 * clickable state, Glide image loads with placeholders, rounded corners or auth-stripped cache
 * keys, video player sizing by aspect ratio, and state-driven backgrounds and text colours. The
 * URL-based image adapters skip the load on an empty URL, so the view keeps what it last showed.
 * Some adapters cast layout params to a fixed parent type.
 */
package ai.zile.app.base.binding;

import ai.zile.app.base.R;
import ai.zile.app.base.utils.SafeClickListener;
import ai.zile.app.base.view.AlignTextView;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

/**
 * 自定义或重构原有的BindingAdapter,用于适配xml值与View绑定
 */

public class BindingAdapters {

    /**
     * 设置View的点击事件
     *
     * @param view     被点击的View
     * @param consumer 点击回调
     */
    @BindingAdapter("bind_view_onClick")
    public static void bindViewOnClick(View view, ViewClickConsumer consumer) {

        // As an RxJava Consumer the handler may throw; the exception is printed and swallowed so
        // it does not escape the click callback.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                try {
                    consumer.accept(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置View是否可以点击
     *
     * @param view      被点击的View
     * @param clickable 可不可以点击
     */
    @BindingAdapter("bind_view_clickable")
    public static void setViewClickable(View view, boolean clickable) {
        // Writes only when the value differs, avoiding a redundant set on every rebind.
        if (clickable != view.isClickable()) {
            view.setClickable(clickable);
        }
    }

    /**
     * Getter half of two-way binding on bind_view_clickable: data binding reads the clickable flag
     * back when the paired AttrChanged event fires.
     */
    @InverseBindingAdapter(attribute = "app:bind_view_clickable", event = "app:bind_view_clickableAttrChanged")
    public static boolean getViewClickable(View view) {
        return view.isClickable();
    }

    @BindingAdapter("bind_view_clickableAttrChanged")
    public static void setViewClickableListener(View view, InverseBindingListener listener) {
        if (listener != null) {
            // setOnClickListener replaces the view's previous listener, so pairing this with
            // bind_view_onClick on one view leaves only the adapter that ran last.
            view.setOnClickListener(v -> {
                notifyViewClick(listener, v);
            });
        }
    }

    @SensorsDataInstrumented
    private static void notifyViewClick(InverseBindingListener listener, View v) {
        // Notifies data binding first so it re-reads clickable through getViewClickable, then
        // reports the click to Sensors analytics.
        listener.onChange();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 设置加载图片的file
     */
    @BindingAdapter(value = {"bind_image_file", "bind_image_width"}, requireAll = false)
    public static void loadImageFile(ImageView view, File file, int width) {
        com.bumptech.glide.Glide.with(view.getContext())
                .load(file)
                .into(view);

        // With requireAll false, an absent bind_image_width arrives as 0, which leaves the width
        // set in XML.
        if (width != 0) {
            // The cast needs the view's parent to be a LinearLayout; any other parent throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 加载url和placeholder的imageview
     */
    @BindingAdapter(value = "bind_imageView_url_with_holder", requireAll = false)
    public static void loadPlaceholderImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            options.placeholder(R.mipmap.base_bg_placeholder);
            options.error(R.mipmap.base_bg_placeholder);
            // AuthStrippedGlideUrl keys the cache without auth_key, so a re-signed URL reuses the
            // cached image; the placeholder shows while loading and on error.
            com.bumptech.glide.Glide.with(view.getContext())
                    .load(new AuthStrippedGlideUrl(url))
                    .apply(options)
                    .into(view);
        }
    }
    /**
     * 加载圆形头像
     */
    @BindingAdapter("bind_imageView_cir_url")
    public static void loadCircleImage(ImageView view, String url) {
        // Passes 10 as is, whereas the _round_10dp variant passes it through ConvertUtils.dp2px. It loads the raw
        // url, so auth_key stays in the cache key.
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions
                    .bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10));
            com.bumptech.glide.Glide.with(view.getContext())
                    .load(url)
                    .apply(options)
                    .into(view);
        }
    }
    /**
     * 加载圆形头像
     */
    @BindingAdapter("bind_imageView_cir_url_round_10dp")
    public static void loadCircleImageRound10dp(ImageView view, String url) {
        com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions
                .bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ConvertUtils.dp2px(10.0F)));
        options.placeholder(R.mipmap.base_bg_placeholder);
        options.error(R.mipmap.base_bg_placeholder);
        if (!TextUtils.isEmpty(url)) {
            com.bumptech.glide.Glide.with(view.getContext())
                    .load(url)
                    .apply(options)
                    .into(view);
        }
    }

    @BindingAdapter(value = {"bind_player_set_up_video_url", "bind_player_set_up_video_posterUrl", "bind_width", "bind_height"}, requireAll = false)
    public static void setUpVideo(JzvdStd jzvdStd, String url, String posterUrl, int width, int height) {
        // Resizes only when both width and height are given; an absent one arrives as 0 and the
        // layout is left untouched.
        if (height != 0 && width != 0) {

            // Target width is the screen width minus a 20dp margin on each side.
            int w = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20.0F) * 2;

            // The player must sit in a RelativeLayout for this cast.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) jzvdStd.getLayoutParams();
            layoutParams.width = w;
            // Height keeps the source aspect ratio: on a 1080px screen at density 3, w = 1080 -
            // 120 = 960, and a 1920x1080 source gives 960 / (1920/1080) = 540.
            int h = (int) (w * 1.0f / (width / (height * 1.0f)));
            layoutParams.height = h;
            jzvdStd.setLayoutParams(layoutParams);

        }
        jzvdStd.setUp(url, "", 0);

        // The poster loads with the raw URL, so no auth_key stripping applies to its cache key.
        com.bumptech.glide.Glide.with(jzvdStd.getContext())
                .load(posterUrl)
                .into(jzvdStd.posterImageView);
    }

    @BindingAdapter("bind_align_text_text")
    public static void setAlignText(AlignTextView view, String text) {
        view.setText(text);
    }

    /**
     * Not annotated as a binding adapter, so it is called from code; here 10 is in dp, converted
     * by the transform, unlike RoundedCorners(10) in loadCircleImage.
     */
    public static void loadRoundedUrlImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            RoundedCornerTransform cornerTransform = new RoundedCornerTransform(10);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                   .centerCrop().transform(cornerTransform) ;

            com.bumptech.glide.Glide.with(view.getContext())
                    .load(new AuthStrippedGlideUrl(url))
                    .apply(options)
                    .into(view);
        }
    }

    @BindingAdapter("bind_subtitle_isselected")
    public static void setSubtitleSelected(TextView view, boolean isSelected) {

        // Selected shows white text on the select background, otherwise gray text on the unselect
        // background.
        if (isSelected) {
            view.setBackgroundResource(R.drawable.discover_home_subtitle_select_back);
            view.setTextColor(Color.WHITE);
        } else {
            view.setBackgroundResource(R.drawable.discover_home_subtitle_unselect_back);
            view.setTextColor(Color.GRAY);
        }

    }

    /**
     * No requireAll is given, so data binding uses this adapter only when all three attributes are
     * set.
     */
    @BindingAdapter(value = {"bind_favorite_head_type", "bind_favorite_song_background", "bind_favorite_story_background"})
    public static void setFavoriteBackground(View view, int headType, int songBg, int bookBg) {
        // A 0 in any argument counts as unset and leaves the background unchanged.
        if (headType == 0 || songBg == 0 || bookBg == 0) {
            return;
        }

        // headType 1 picks the song background; any other nonzero value, such as 2, picks the
        // story background.
        if (headType == 1) {
            view.setBackgroundResource(songBg);
        } else {
            view.setBackgroundResource(bookBg);
        }
    }
}
