/*
 * Holds one process-wide socket connection and its streams in static fields. ConnectTask opens the
 * connection and SendTask uses it under the lock. connect must run before send, because send
 * submits to the executor that connect creates.
 */
package com.dalbenix;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public final class SocketClient {
    protected static InputStream input;
    static String host;
    protected static BufferedReader reader;
    protected static Socket socket = null;
    protected static OutputStream writer;
    /**
     * Created by the first connect with one more thread than the processor count; ConnectTask's
     * heartbeat keeps one of those threads busy.
     */
    private static ExecutorService executor = null;
    static int port = 7432;
    /**
     * connect sets this to true before submitting ConnectTask so the heartbeat loop runs, and a
     * successful close clears it, which ends that loop.
     */
    protected static boolean connected = false;
    static final ReentrantLock lock = new ReentrantLock();

    public static void close() {
        if(socket != null)
            try {
                reader.close();
                writer.close();
                socket.close();
                connected = false;
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    protected static void connect(String host, Handler handler) {
        SocketClient.host = host;
        connected = true;
        int processors = Runtime.getRuntime().availableProcessors();
        if(executor == null) executor = Executors.newFixedThreadPool(processors + 1);
        executor.submit(new ConnectTask(handler));
    }

    public static void send(String cmd, Handler handler) {
        executor.submit(new SendTask(cmd, handler));
    }
}
