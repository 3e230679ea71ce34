/*
 * One image load request holding its URL, bitmap and callback.
 */
package com.dalbenix;

import android.graphics.Bitmap;

final class ImageRequest {
	String url;
	Bitmap bitmap;
	BitmapCallback callback;
	final BitmapLoader owner;

	ImageRequest(final BitmapLoader owner) {
		this.owner = owner;
	}

	@Override
	public final boolean equals(final Object object) {
		// Compares url only and casts directly, so object must be an ImageRequest.
		return ((ImageRequest) object).url.equals(url);
	}

}
