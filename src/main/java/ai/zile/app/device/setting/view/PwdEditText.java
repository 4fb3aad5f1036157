/*
 * Draws an EditText as a row of four bordered cells with a white background. Each typed character
 * is drawn in its own cell, or replaced by a dot when the styleable "password" attribute is true.
 * onTextChanged records the text and triggers a redraw, and onDraw paints from that stored text. A
 * listener is told when the length reaches exactly four.
 */
package ai.zile.app.device.setting.view;

import ai.zile.app.device.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PwdEditText extends  AppCompatEditText {
    private Context context;
    private Paint dotPaint, textPaint, borderPaint;

    private Rect cellRect;
    private String text;
    private int textLength;
    private int viewWidth, viewHeight;
    /**
     * maxLength sets only the number of drawn cells. The finish check in onTextChanged uses its
     * own literal 4, so both must change together.
     */
    private final int leftPadding = 0, dotRadius = 10, maxLength = 4;

    private boolean passwordMode = false;
    private InputFinishListener inputFinishListener;

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        passwordMode = typedArray.getBoolean(R.styleable.PwdEditText_password, false);
        typedArray.recycle();
        //圆点画笔
        dotPaint = new Paint();
        dotPaint.setColor(Color.parseColor("#cc0099"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);

        //文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#222222"));
        textPaint.setTextSize(60);
        //矩形框画笔
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#ADADAD"));
        borderPaint.setAntiAlias(true);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();

        //绘制矩形框背景色
        Paint backgroundRectPaint = new Paint();
        backgroundRectPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, viewWidth, viewHeight, backgroundRectPaint);


        //宽度按字符数平分
        int cellWidth = (viewWidth - leftPadding) / maxLength;
        //先把所有的描边画出来
        int left;
        int right;
        for (int i = 0; i < maxLength; i++) {
            //left是当前格子的左边x坐标
            left = (cellWidth + leftPadding) * i;
            //第一格左边向内偏移2像素

            if (i == 0) {
                // Edge insets keep the border strokes inside the view. With width 400 the cells
                // span 2–100, 100–200, 200–300 and 300–398.
                left = left + 2;
            }
            //right是当前格子的右边x坐标，最后一格向内偏移2像素
            right = left + cellWidth;
            if (i == maxLength - 1) {
                right = right - 2;
            }


            //画一个矩形
            cellRect = new Rect(left, 2, right, viewHeight - 2);
            canvas.drawRect(cellRect, borderPaint);
        }

        //然后在绘制文字或圆点
        for (int i = 0; i < textLength; i++) {//在各个格填入text中相应的文本，密码模式下用圆点代替
            // Offsets of −15 and +15 roughly center a size-60 glyph. With cellWidth 100 and i = 1,
            // x = 50 + 100 − 15 = 135.
            float x = cellWidth / 2 + (cellWidth + leftPadding) * i - 15;
            float y = viewHeight / 2 + 15;
            if (!passwordMode) {//显示文本
                canvas.drawText(String.valueOf(text.charAt(i)), x, y, textPaint);
            } else {//显示圆点
                canvas.drawCircle(x, y, dotRadius, dotPaint);
            }
        }


    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // These fields are what onDraw reads, so they must be set before invalidate.
        textLength = text.toString().length();
        this.text = text.toString();
        invalidate();
        //输入完毕，触发事件
        if (textLength == 4 && inputFinishListener != null) {
            inputFinishListener.onInputFinish(text.toString());
        }
    }

    public void setOnInputFinishListener(InputFinishListener inputFinishListener) {
        this.inputFinishListener = inputFinishListener;
    }


    /**
     * 输入完成后的回调接口
     */
    public interface InputFinishListener {
        void onInputFinish(String text);
    }
}
