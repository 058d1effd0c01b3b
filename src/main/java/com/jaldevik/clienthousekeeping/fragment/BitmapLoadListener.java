/*
 * Shows a downloaded avatar bitmap on the aunt-avatar view of a SelectTimeAuntFragment, falling
 * back to the default header image when no bitmap is delivered.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.jaldevik.clienthousekeeping.R;

/**
 * 头像图片加载的回调
 */
final  class BitmapLoadListener implements ImageLoader.ImageListener {
    /**
     * Fragment whose auntAvatar view receives the image; it is held for the listener's whole
     * lifetime.
     */
    final SelectTimeAuntFragment fragment;
    BitmapLoadListener(SelectTimeAuntFragment selectTimeAuntFragment) {
        this.fragment = selectTimeAuntFragment;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
    }

    @Override
    public final void onResponse(ImageLoader.ImageContainer container, boolean isFromCache) {
        // Volley's ImageLoader can call this with a null bitmap before the download finishes; that
        // case shows the default image until a later call delivers the real bitmap.
        if (container != null && container.getBitmap() != null) {
            fragment.auntAvatar.setImageBitmap(container.getBitmap());
        } else {
            fragment.auntAvatar.setImageResource(R.drawable.default_img_header);
        }
    }
    
}
