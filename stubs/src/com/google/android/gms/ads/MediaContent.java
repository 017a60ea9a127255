// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK): what a MediaView
// shows.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/**
 * Only getMainImage of the SDK interface is here.
 */
public interface MediaContent {
    Drawable getMainImage();
}
