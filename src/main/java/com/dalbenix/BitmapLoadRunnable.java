/*
 * Worker loop for BitmapLoader that drains the shared request queue. It decodes each URL into a
 * bitmap, caches it softly by URL and posts the request to the loader's handler, then sleeps on
 * its own monitor until woken.
 */
package com.dalbenix;

import android.os.Message;

import java.lang.ref.SoftReference;

final class BitmapLoadRunnable implements Runnable {
    final BitmapLoader owner;

    BitmapLoadRunnable(BitmapLoader loader) {
        owner = loader;
    }

    @Override
    public final void run() {
        while (owner.running) {
            while (owner.queue.size() > 0) {
                ImageRequest request = owner.queue.remove(0);
                request.bitmap = BitmapDecoder.decode(request.url);
                owner.cache.put(request.url, new SoftReference<>(request.bitmap));
                if (owner.handler != null) {
                    Message message = owner.handler.obtainMessage();
                    message.obj = request;
                    owner.handler.sendMessage(message);
                }
            }
            // wait() holds this runnable's monitor, so code that adds to the queue must notify on
            // this same object to wake the loop. running is checked again after every wake.
            synchronized(this) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
