/*
 * Fills the detail fragment's avatar from a Volley image load. A bitmap in the container is shown;
 * otherwise the default avatar drawable is used. Errors are ignored here.
 */
package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.jaldevik.clienthousekeeping.R;

final class ImageLoadListener implements ImageLoader.ImageListener {
    final AuntMienDetailFragment fragment;

    ImageLoadListener(final AuntMienDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
    }

    @Override
    public final void onResponse(final ImageLoader.ImageContainer container, final boolean immediate) {
        // Volley may first call this immediately with an empty container, which puts the default
        // avatar in place until the bitmap arrives.
        if (container != null && container.getBitmap() != null) {
            this.fragment.avatarImage.setImageBitmap(container.getBitmap());
        }
        else {
            this.fragment.avatarImage.setImageResource(R.drawable.aunt_mien_default_avatar);
        }
    }
}
