package ai.zile.app.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class GlideImageLoader implements com.zhihu.matisse.a.a_2 {

    /**
     * Both placeholder overloads run the identical call chain, so a change to one should be
     * mirrored in the other.
     */
    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        com.bumptech.glide.c_2.b(context).c().a(uri).a(new com.bumptech.glide.e.e().a(resize, resize)
                .a(placeholder).f()).a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        com.bumptech.glide.c_2.b(context).c().a(uri).a(new com.bumptech.glide.e.e().a(resize, resize)
                .a(placeholder).f()).a(imageView);
    }

    /**
     * These two overloads differ only in the call after b(context): none here, d() in the other.
     */
    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        com.bumptech.glide.c_2.b(context).a(uri).a(new com.bumptech.glide.e.e().a(resizeX, resizeY)
                .a(com.bumptech.glide.g.HIGH).h()).a(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        com.bumptech.glide.c_2.b(context).d().a(uri).a(new com.bumptech.glide.e.e().a(resizeX, resizeY)
                .a(com.bumptech.glide.g.HIGH).h()).a(imageView);
    }


}
