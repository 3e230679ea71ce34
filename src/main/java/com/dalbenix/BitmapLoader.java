/*
 * Shows a URL's image in an ImageView straight from a soft-reference cache while the bitmap is
 * still held, and otherwise queues a request and wakes the worker thread that the first loader
 * started.
 */
package com.dalbenix;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads gallery images on one worker thread. The worker, its queue and the cache are shared by
 * every loader, since the adapter makes a new loader for each row.
 */
public final class BitmapLoader {
	static boolean running;
	static final List<ImageRequest> queue = new Vector<ImageRequest>();
	static final Map<String, SoftReference<Bitmap>> cache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
	static Handler handler;
	private static BitmapLoadRunnable worker;

	public BitmapLoader() {
		// The class lock lets only the first constructor start the thread, so the handler and
		// worker keep that first loader for good.
		synchronized (BitmapLoader.class) {
			if (!running) {
				running = true;
				handler = new ResultDispatchHandler(this);
				worker = new BitmapLoadRunnable(this);
				new Thread(worker).start();
			}
		}
	}

	public final void load(final ImageView imageView, final String url) {
		imageView.setTag(url);
		final SoftReference<Bitmap> reference = cache.get(url);
		// A reference whose bitmap has been cleared counts as a miss and falls through to a new
		// request.
		if (reference != null && reference.get() != null) {
			imageView.setImageBitmap(reference.get());
			return;
		}
		final ImageRequest request = new ImageRequest(this);
		request.url = url;
		request.callback = new ImageViewCallback(this, imageView);
		if (!queue.contains(request)) {
			queue.add(request);
			// notify has to be called while holding the worker's monitor, or it throws
			// IllegalMonitorStateException.
			synchronized (worker) {
				worker.notify();
			}
		}
	}
}
