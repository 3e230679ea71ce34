/*
 * Receives each finished ImageRequest that BitmapLoadRunnable posts, and passes its URL and
 * decoded bitmap to the request's callback on this handler's thread.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class ResultDispatchHandler extends Handler {
    final BitmapLoader loader;

    ResultDispatchHandler(BitmapLoader bitmapLoader) {
        loader = bitmapLoader;
    }

    @Override
    public final void handleMessage(Message message) {
        ImageRequest request = (ImageRequest) message.obj;
        request.callback.onBitmapLoaded(request.url, request.bitmap);
    }
}
