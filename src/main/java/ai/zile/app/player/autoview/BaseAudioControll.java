/*
 * Base view for the progress bar. It owns the shared antialiased paint, the track endpoints
 * recomputed on every layout, a dp-to-pixel helper, and the listener told the final percentage
 * when a drag ends. Subclasses draw with these fields and keep currentVolumSize up to date. The
 * public onTouch flag gates whether touches are handled.
 */
package ai.zile.app.player.autoview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class BaseAudioControll extends View {
    protected int originalX, originalY, endX, endY;//开始结束时两端的坐标
    protected Paint basePaint;
    protected final Context mContext;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseAudioControll(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseAudioControll(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseAudioControll(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseAudioControll(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initBasePaint();
    }

    private void initBasePaint() {
        if (basePaint == null) {
            basePaint = new Paint();
            basePaint.setAntiAlias(true);
            basePaint.setDither(true);
        }
    }


    //上下左右内间的距离
    protected int topDefaultPadding = dip2px(35);
    /**
     * Field initializers run after super and before the rest of the constructor, so these values
     * are already in pixels when onLayout reads them.
     */
    protected int leftDefaultPadding = dip2px(20);


    /**
     * 注释说明：用来初始化原始坐标和结束坐标
     */
    @Override
    protected void onLayout(boolean isChanged, int left, int top, int right, int bottom) {
        super.onLayout(isChanged, left, top, right, bottom);
        // The track is a band from 19dp to 22dp from the top, inset on both sides. At density 2
        // and a width of 720px, that is x 40 to 680 and y 38 to 44.
        originalX = leftDefaultPadding;
        originalY = dip2px(19);//绘制时的y位置
        endX = getMeasuredWidth() - leftDefaultPadding;
        endY = dip2px(22);
    }

    protected int dip2px(float n) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 14dp at density 2.75 is 38.5,
        // which becomes 39. The density comes from the system display metrics.
        return (int) (n * density + 0.5f);
    }

    //是否可点击
    public boolean onTouch = false;

    //当前的音量大小
    protected int currentVolumSize = 0;

    /**
     * 注释说明：松手后恢复父布局的触摸拦截，并把当前进度通知给监听器
     */
    public void postDelayedInvalidate() {
        // Hands touch interception back to the parent, then reports the percentage. With no
        // listener set, only the release happens.
        this.getParent().requestDisallowInterceptTouchEvent(false);
        if (mSetCurrentVolumeSizelistener != null) {
            mSetCurrentVolumeSizelistener.currentVolumeSize(currentVolumSize);
        }
    }

    protected setCurrentVolumeSizelistener mSetCurrentVolumeSizelistener;

    public void setVolumelistener(setCurrentVolumeSizelistener listener) {
        this.mSetCurrentVolumeSizelistener = listener;
    }

    public interface setCurrentVolumeSizelistener {
        void currentVolumeSize(int currentVolumSize);
    }

}
