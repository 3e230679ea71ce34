/*
 * Runs one request and reply exchange over the shared socket under SocketClient.lock. It writes
 * the command, reads a single reply and posts it as what 1, or posts what 0 on an I/O error. The
 * lock keeps concurrent sends from interleaving their writes and reads on the one connection.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

final class SendTask implements Runnable {
    private final String command;
    private final Handler handler;

    SendTask(String command, Handler handler) {
        this.command = command;
        this.handler = handler;
    }

    @Override
    public final void run() {
        SocketClient.lock.lock();
        try {
            // Discard any stale bytes before sending the command
            if (SocketClient.input.available() > 0)
                SocketClient.input.skip(SocketClient.input.available());
            SocketClient.writer.write(command.getBytes());
            SocketClient.writer.flush();
            // One read fills at most 4048 bytes of whatever has already arrived. The unused tail
            // of the buffer decodes as zero characters, which trim() removes.
            byte buffer[] = new byte[4048];
            SocketClient.input.read(buffer);
            String reply = new String(buffer);
            // A blank reply posts nothing, so in that case the handler receives no message at all.
            if (reply.trim().length() > 0) {
                Message message = new Message();
                message.what = 1;
                message.obj = reply.trim();
                handler.sendMessage(message);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);
        }
        SocketClient.lock.unlock();
    }
}
