/*
 * Plays a staggered slide-in on every child of a button bar. Each child is made visible and
 * enabled, then moved from an offset built from its right and bottom margins back to its laid-out
 * place. Start times spread from 0 to 100 ms in child order.
 */
package com.jaldevik.clienthousekeeping.request;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

/**
 * 按钮组 动画工具
 */
final public class ButtonAnimator {

    /**
     * 动画 平移的距离(负数可以倒着平移)
     */
    private static int animateX = 15;

    private static int animateY = -13;

    /**
     * 按钮组 平移动画
     *
     * @param buttonBar
     */
    public static void animateButtons(ViewGroup buttonBar) {

        // 循环每个子控件 做动画
        for (int i = 0; i < buttonBar.getChildCount(); i++) {
            // Every child must be an ImageButton whose layout params are MarginLayoutParams, or
            // the casts throw ClassCastException.
            ImageButton child = (ImageButton) buttonBar.getChildAt(i);
            child.setEnabled(true);
            child.setVisibility(View.VISIBLE);
            child.setEnabled(true);

            // 获取按钮 marginright 和 marginbottom
            ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) child
                    .getLayoutParams();
            int marginRight = mLayoutParams.rightMargin;
            int marginBottom = mLayoutParams.bottomMargin;

            // Start deltas are in pixels: rightMargin 20 and bottomMargin 10 start the child at
            // (5, -3), and it ends at (0, 0).
            Animation mTranslate = new TranslateAnimation(marginRight - animateX,
                    0, marginBottom + animateY, 0);
            // This interpolator is replaced further down by one with tension 2, and that is the
            // one that plays.
            mTranslate.setInterpolator(new OvershootInterpolator());
            // 设置动画执行之后是否停留在执行结束的状态
            mTranslate.setFillAfter(true);
            // 设置动画的持续时间
            mTranslate.setDuration(300);
            // 设置动画开始的时间，单位是从执行start（）方法开始的毫秒值
            mTranslate.setStartOffset(i * 100
                    / Math.max(1, buttonBar.getChildCount() - 1));
            // 自定义播放速度的样式
            mTranslate.setInterpolator(new OvershootInterpolator(2f));
            child.startAnimation(mTranslate);

        }

    }
}
