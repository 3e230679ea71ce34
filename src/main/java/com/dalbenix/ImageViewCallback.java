/*
 * Sets a loaded bitmap on an ImageView only when the view's tag still matches the URL it was
 * loaded for.
 */
package com.dalbenix;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageViewCallback implements BitmapCallback {
	final BitmapLoader owner;
	private final ImageView imageView;
	private final int defaultResId;

	ImageViewCallback(final BitmapLoader owner, final ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
		defaultResId = R.drawable.activity_goods_detail_content_image_bg;
	}

	@Override
	public final void onBitmapLoaded(final String url, final Bitmap bitmap) {
		// When the tag holds a different URL, the default background drawable is shown instead of
		// the bitmap.
		if (url.equals(imageView.getTag().toString()))
			imageView.setImageBitmap(bitmap);
		else
			imageView.setImageResource(defaultResId);
	}

}
