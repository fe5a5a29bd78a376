/*
 * Draws 36 white rounded bars in a fixed-size row as a sound-level indicator. The two bars at each
 * end are faint and stay at minimum height. setEffect turns a level into a vertical inset: the
 * smaller the inset, the taller the inner bars. Insets above fixOffset clamp every bar to minimum
 * height.
 */
package com.soldera.fatiantian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.Random;

public class LineSoundEffectView extends View {


    /**
     * Pixel sizes are taken from dp when the view is created.
     */
    public final int ticksWidth = ConvertUtils.dp2px(3);
    public final int dividerWidth = ConvertUtils.dp2px(5);
    public final int ticksMaxHeight = ConvertUtils.dp2px(30);
    public final int ticksMinHeight = ConvertUtils.dp2px(6);
    public final int ticksNumber = 36;
    /**
     * Inset at which a bar has minimum height, e.g. with 2 px per dp it is (60 - 12) / 2 = 24.
     */
    public final int fixOffset = (ticksMaxHeight - ticksMinHeight) / 2;
    /**
     * 36 bars of 3 dp plus 35 gaps of 5 dp, i.e. 283 dp.
     */
    public final int totalWidth = ticksNumber * ticksWidth + (dividerWidth * (ticksNumber - 1));
    private Paint paint;
    private int offsetVertical = 0;
    private final int totalNum = 36;
    Random random = new Random();

    public LineSoundEffectView(Context context) {
        super(context);
        init();
    }

    public LineSoundEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineSoundEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);// 设置画笔的抗锯齿效果
        paint.setDither(true); // 设置抖动
        offsetVertical = fixOffset;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; the view always asks for totalWidth by ticksMaxHeight.
        setMeasuredDimension(totalWidth, ticksMaxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < ticksNumber; i++) {
            int top;
            int bottom;
            // Bars 0, 1, 34 and 35 are drawn faint at minimum height.
            if (i < 2) {
                top = fixOffset;
                bottom = ticksMaxHeight -  fixOffset;
                paint.setAlpha(42);
            }else if (i >= totalNum - 2) {
                top = fixOffset;
                bottom = ticksMaxHeight -  fixOffset;
                paint.setAlpha(42);

            } else {
                int diff;
                // At small insets, odd bars use the inset as is, and even bars are shortened by
                // their distance from the centre bar 18.
                if (offsetVertical <= fixOffset) {
                    if (i % 2 == 0) {
                        if (i < totalNum / 2) {
                            diff = totalNum / 2 - i;
                        } else {
                            diff = i - totalNum / 2;
                        }
                    } else {
                        diff = 0;
                    }
                } else {
                    int temp;
                    if (i < totalNum / 2) {
                        temp = totalNum / 2 - i;
                    } else {
                        temp = i - totalNum / 2;
                    }
                    diff = (temp) % 5;
                }
                // Height is ticksMaxHeight - 2 * top, and the clamp keeps it at or above
                // ticksMinHeight. With fixOffset 24 and inset 10, odd bars are 40 px tall, bar 10
                // (diff 8) is 24 px tall, and bar 4 (diff 14) clamps to 12 px.
                top = Math.min(offsetVertical  + diff, fixOffset);
                bottom = ticksMaxHeight - top;
                paint.setAlpha(255);
            }
            // Bar i starts at i * 8 dp.
            RectF rectF = new RectF(i * (dividerWidth + ticksWidth), top, i * (dividerWidth + ticksWidth) + ticksWidth, bottom);
            canvas.drawRoundRect(rectF, ticksWidth / 2f, ticksWidth / 2f, paint);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A press is consumed and only triggers a redraw with the current state.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setEffect(int effect, int statusOffset) {
        // The sign of effect is ignored, so -5 and 5 both give an inset of 10. A zero effect falls
        // back to statusOffset.
        offsetVertical = Math.abs(effect * 2);
        if (offsetVertical == 0) {
            offsetVertical = statusOffset;
        }
        invalidate();
    }


}
