package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.ac;
import com.android.volley.toolbox.s;
import com.android.volley.toolbox.t;
import com.jaldevik.clienthousekeeping.R;

/**
 * 头像图片加载的回调
 */
final  class BitmapLoadListener implements t {
    /**
     * Holds the fragment so the callback can reach its avatar view; loads with no bitmap fall back
     * to the default header image.
     */
    final SelectTimeAuntFragment fragment;
    BitmapLoadListener(SelectTimeAuntFragment selectTimeAuntFragment) {
        this.fragment = selectTimeAuntFragment;
    }
    @Override
    public final void a(ac error) {
    }

    @Override
    public final void a(s container, boolean isFromCache) {
        // A response with no bitmap shows the default header, so the avatar never keeps a stale
        // picture.
        if (container != null && container.b() != null) {
            fragment.auntAvatar.setImageBitmap(container.b());
        } else {
            fragment.auntAvatar.setImageResource(R.drawable.default_img_header);
        }
    }
    
}
