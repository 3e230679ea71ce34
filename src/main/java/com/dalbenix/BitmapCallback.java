/*
 * Receives a loaded bitmap together with the URL it was requested for.
 */
package com.dalbenix;

import android.graphics.Bitmap;

public interface BitmapCallback {
	public void onBitmapLoaded(String url, Bitmap bitmap);
}
