/*
 * Opens the shared SocketClient connection on an executor thread when none is open and stores its
 * streams in SocketClient's static fields. It then stays in a heartbeat loop until connected is
 * cleared. Any failure, whether while connecting or during the heartbeat, closes the client and
 * sends what 0 to the caller's handler.
 */
package com.dalbenix;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;

final class ConnectTask implements Runnable {
    private final Handler handler;

    ConnectTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // When a socket is already open the task returns at once, so repeated connect calls do not
        // open a second connection.
        if (SocketClient.socket == null || SocketClient.socket.isClosed())
            try {
                SocketClient.socket = new Socket(SocketClient.host, SocketClient.port);
                // A timeout of zero means reads block without limit, so SendTask's read waits
                // until the peer replies or the connection drops.
                SocketClient.socket.setSoTimeout(0);
                SocketClient.socket.setKeepAlive(true);
                SocketClient.input = SocketClient.socket.getInputStream();
                SocketClient.reader = new BufferedReader(new InputStreamReader(SocketClient.socket.getInputStream()));
                SocketClient.writer = SocketClient.socket.getOutputStream();
                // Heartbeat: send an urgent byte every 3 seconds while connected
                do {
                    // This loop holds one pool thread for as long as the link lives, leaving the
                    // remaining threads for sends.
                    if (!SocketClient.connected)
                        break;
                    // sendUrgentData throws once the peer is gone, which moves control to the
                    // catch below.
                    SocketClient.socket.sendUrgentData(255);
                    Thread.sleep(3000L);
                } while (true);
            } catch (Exception exception) {
                // A dead socket is closed, so the next run connects again.
                SocketClient.close();
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
    }
}
