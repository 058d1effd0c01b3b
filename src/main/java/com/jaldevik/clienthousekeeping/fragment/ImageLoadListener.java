package com.jaldevik.clienthousekeeping.fragment;

import com.android.volley.ac;
import com.android.volley.toolbox.s;
import com.android.volley.toolbox.t;

/**
 * Shows the loaded avatar bitmap or a default image. Errors are ignored, so a failed load keeps
 * whatever image was set before.
 */
final class ImageLoadListener implements t {
    final AuntMienDetailFragment fragment;

    ImageLoadListener(final AuntMienDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(final ac error) {
    }

    @Override
    public final void a(final s container, final boolean immediate) {
        // Volley can call this first with an empty container. That call sets the default image,
        // and a later call replaces it with the bitmap.
        if (container != null && container.b() != null) {
            this.fragment.avatarImage.setImageBitmap(container.b());
        }
        else {
            this.fragment.avatarImage.setImageResource(2130838000);
        }
    }
}
