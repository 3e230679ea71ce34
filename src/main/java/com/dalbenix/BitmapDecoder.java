/*
 * Downloads the image at a URL through a stream and decodes it to a Bitmap, printing the stack
 * trace and returning null on any exception.
 */
package com.dalbenix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

final class BitmapDecoder {

	/**
	 * Fetches the image at url and decodes it; null where it cannot be fetched or decoded.
	 */
	static Bitmap decode(final String url) {
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
