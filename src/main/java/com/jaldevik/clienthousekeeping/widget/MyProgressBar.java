/*
 * LinearLayout that, from any of its three constructors, inflates my_progressbar_view into itself
 * and starts the frame animation of my_loading_image, so the spinner runs as soon as the view is
 * built.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaldevik.clienthousekeeping.R;

/***
 * 类描述：自定义加载进度条
 */
public class MyProgressBar extends LinearLayout {


    /**
     * 构造函数一
     *
     * @param context
     */
    public MyProgressBar(Context context) {
        super(context);
        initView(context);

    }

    /**
     * 构造函数二
     *
     * @param context
     * @param attrs
     */
    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    /**
     * 构造函数三
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /***
     * 功能：加载布局并启动加载动画
     */
    private void initView(Context mContext) {
        // Inflated with a null parent, so the layout root's own layout params are dropped and
        // addView attaches it with default ones.
        View contentView =
                ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                        .my_progressbar_view,
                        null);
        addView(contentView);
        ImageView imageView = (ImageView) findViewById(R.id.my_loading_image);
        // The cast requires the image's drawable to be an AnimationDrawable. Nothing in this class
        // stops the animation once it has started.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

}
