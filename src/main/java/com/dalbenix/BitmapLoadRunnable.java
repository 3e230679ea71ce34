package com.dalbenix;

import android.os.Message;

import java.lang.ref.SoftReference;

final class BitmapLoadRunnable implements Runnable {
    final BitmapLoader owner;

    BitmapLoadRunnable(BitmapLoader bitmapLoader1) {
        owner = bitmapLoader1;
    }

    @Override
    public final void run() {
        while (owner.running) {
            while (owner.queue.size() > 0) {
                ImageRequest imagerequest = owner.queue.remove(0);
                imagerequest.bitmap = BitmapDecoder.decode(imagerequest.url);
                owner.cache.put(imagerequest.url, new SoftReference<>(imagerequest.bitmap));
                if (owner.handler != null) {
                    Message message = owner.handler.obtainMessage();
                    message.obj = imagerequest;
                    owner.handler.sendMessage(message);
                }
            }
            synchronized(this) {
                try {
                    wait();
                } catch (InterruptedException interruptedexception) {
                    interruptedexception.printStackTrace();
                }
            }
        }
    }
}
