/*
 * Draws a ring with a progress arc and, optionally, a centered percentage. The colors, widths,
 * maximum and style come from the RoundProgressBar styleable attributes when the view is
 * constructed. setProgress clamps the value and posts a redraw, and onDraw then paints the
 * background ring, the text and the arc in that order. Style 0 sweeps a hollow arc from the top,
 * and style 1 fills a pie wedge that starts at the right.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.jaldevik.clienthousekeeping.R;

/**
 * 自定义带进度的圆环
 *
 */
public class RoundProgressBar extends View {

    /***
     * 圆环背景颜色
     */
    private int backgroundColor;
    /***
     * 进度颜色
     */
    private int progressColor;
    /***
     * 圆心处的字符串颜色
     */
    private int textColor;
    /***
     * 圆心处字符串的大小
     */
    private float textSize;
    /***
     * 圆环的宽度
     */
    private float strokeWidth;
    /***
     * 圆环的最大进度
     */
    private int maxProgress;
    /***
     * 圆环当前所在的进度
     */
    private int progress;
    /***
     * 是否要显示圆环中间的文本
     */
    private boolean showText;
    /***
     * 圆环的样式，实心或者空心
     */
    private int progressStyle;
    /**
     * One Paint is reused for every draw; onDraw resets its color, style and stroke width before
     * each shape.
     */
    private Paint paint = new Paint();

    public RoundProgressBar(final Context context) {
        this(context, null);
    }

    public RoundProgressBar(final Context context, final AttributeSet attr) {
        this(context, attr, 0);
    }

    public RoundProgressBar(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);

        TypedArray attributes = context.obtainStyledAttributes(attr, R.styleable.RoundProgressBar); // 加载自定义组件属性


        // Attributes are read by index into R.styleable.RoundProgressBar, so these indexes must
        // match the order of that array.
        backgroundColor = attributes.getColor(0, Color.RED);// 设置默认为红色
        progressColor = attributes.getColor(1, Color.GREEN);// 设置默认是绿色
        textColor = attributes.getColor(3, Color.GREEN);// 设置中间文本默认是绿色
        textSize = attributes.getDimension(4, 15); // 设置中间文本默认大小为15
        strokeWidth = attributes.getDimension(2, 5); // 设置默认的空心线宽为5
        maxProgress = attributes.getInteger(5, 100);// 设置圆环的最大默认进度为100
        showText = attributes.getBoolean(6, true);
        progressStyle = attributes.getInt(7, 0); // “圆环”样式默认为0

        attributes.recycle();
    }

    /***
     * 功能：设置进度
     */
    public final synchronized void setProgress(int progress) {
        // Negative values throw. Values above maxProgress are clamped, so 150 with a maximum of
        // 100 is stored as 100.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        } else if (progress > maxProgress) {
            // 如果进度大于最大的进度，设置成最大的进度
            progress = maxProgress;
        }
        if (progress <= maxProgress) {
            this.progress = progress;
            // postInvalidate can be called from any thread, which fits with this method being
            // synchronized.
            postInvalidate();
        }
    }

    @Override
    /***
     * 功能：重新绘制
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width serves as both the x and the y of the center, so the ring fits a
        // width-by-width square at the top left.
        int center = getWidth() / 2; // 获取圆心的x坐标
        // The stroke is centered on the path, so half its width is taken off. For a width of 200
        // and a stroke of 10, the center is 100 and the radius 95.
        int radius = (int) (center - strokeWidth / 2); // 圆环的半径
        paint.setColor(backgroundColor); // 设置背景颜色
        paint.setStyle(Paint.Style.STROKE);// 设置空心
        paint.setStrokeWidth(strokeWidth); // 设置空心的宽度
        paint.setAntiAlias(true); // 消除锯齿

        canvas.drawCircle(center, center, radius, paint); // 画出圆环
        Log.e("log", center + "");
        paint.setStrokeWidth(0); // 清除空心
        // 设置显示文本的样式
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置为粗体
        // Float division before scaling, then truncation: progress 37 of 100 gives 37, and 1 of 3
        // gives 33.
        int percent = (int) (((float) progress / (float) maxProgress) * 100); // 获取进度的百分比
        float textWidth = paint.measureText(percent + "%"); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间


        if (showText && percent != 0 && progressStyle == 0) {
            // 只在显示文本,百分比不为0,空心圆模式时,才显示文本
            canvas.drawText(percent + "%", center - textWidth / 2, center + textSize / 2, paint); // 画出进度百分比

        }
        // 画圆弧，画圆环的进度
        paint.setStrokeWidth(strokeWidth); // 设置圆弧的宽度
        paint.setColor(progressColor); // 设置进度的颜色

        // Bounding square of the ring's path, from 5 to 195 in the 200-wide example.
        RectF oval = new RectF(center - radius, center - radius, center
                + radius, center + radius); // 用于定义的圆弧的形状和大小的界限

        switch (progressStyle) {
            case 0: {
                // 空心圆
                paint.setStyle(Paint.Style.STROKE);
                // Starts at -90 degrees, the top. Integer sweep: progress 1 of 3 gives 120
                // degrees.
                canvas.drawArc(oval, -90, 360 * progress / maxProgress, false, paint); // 根据进度画圆弧
                break;
            }

            case 1: {
                // 实心圆
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    // 0% 不显示
                    canvas.drawArc(oval, 0, 360 * progress / maxProgress, true, paint); // 根据进度画圆弧
                }
                break;
            }
        }

    }
}
