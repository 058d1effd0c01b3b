/*
 * ScrollView that forwards each size change to an optional listener, passing only the new height
 * and the old height and dropping the widths.
 */
package com.jaldevik.clienthousekeeping.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 尺寸变化时通知监听器的ScrollView
 */
public class ResizeView extends ScrollView {

    private SizeChangeListener sizeListener;


    public ResizeView(Context context) {
        super(context);
    }

    public ResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public final void setSizeListener(SizeChangeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no listener set, size changes are ignored; setSizeListener can replace it or clear
        // it with null.
        if (sizeListener != null) {
            sizeListener.onResize(h, oldh);
        }
    }
}
