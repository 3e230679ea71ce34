package com.dalbenix;

import android.os.Handler;
import android.os.Message;

final class ResultDispatchHandler extends Handler {
    final BitmapLoader loader;

    ResultDispatchHandler(BitmapLoader bitmapLoader1) {
        loader = bitmapLoader1;
    }

    @Override
    public final void handleMessage(Message message) {
        ImageRequest imagerequest = (ImageRequest) message.obj;
        imagerequest.callback.onBitmapLoaded(imagerequest.url, imagerequest.bitmap);
    }
}
