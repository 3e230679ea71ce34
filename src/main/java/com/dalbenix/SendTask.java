package com.dalbenix;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

final class SendTask implements Runnable {
    private final String command;
    private final Handler handler;

    SendTask(String s, Handler handler1) {
        command = s;
        handler = handler1;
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
            byte b1[] = new byte[4048];
            SocketClient.input.read(b1);
            String s = new String(b1);
            if (s.trim().length() > 0) {
                Message message = new Message();
                message.what = 1;
                message.obj = s.trim();
                handler.sendMessage(message);
            }
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
            Message message1 = new Message();
            message1.what = 0;
            handler.sendMessage(message1);
        }
        SocketClient.lock.unlock();
    }
}
