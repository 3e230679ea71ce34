package com.dalbenix.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the home WiFi router (a device, not rebuilt): a TCP server on 127.0.0.1:7432 that
 * speaks the router's text protocol. It holds the state that the commands change (selected device,
 * each device's switches and times, signal mode, account and WiFi password) and answers heart-throb
 * and net-query from it. The attached devices are given at its start as heart-throb lists them,
 * "checked#ip#name#type", a checked one being the selected device.
 */
public final class RouterStub {
	public static final int PORT = 7432;

	/** Every command received, in order. */
	public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
	private final Map<String, String[]> devices = new LinkedHashMap<String, String[]>();
	private final ServerSocket server;
	private final List<Socket> clients = new ArrayList<Socket>();
	private String selected;
	private String signal = "1";
	private String netMode = "2";
	private String account = "";
	private String password = "";
	private String wifiPassword = "";

	// device fields: name, type, movie, internet, time flag, start, end, bandwidth
	public RouterStub(final String... attached) throws IOException {
		for (final String device : attached) {
			final String[] parts = device.split("#");
			devices.put(parts[1], new String[] {parts[2], parts[3], "0", "0", "0", "8:0", "22:0", ""});
			selected = parts[0].equals("1") ? parts[1] : selected;
		}
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
		final Thread acceptor = new Thread(this::accept, "router-stub");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	/** The device leaves the router: later commands naming it fail. */
	public synchronized void leave(final String ip) {
		devices.remove(ip);
	}

	public synchronized String selected() {
		return selected;
	}

	/** Stops answering; the app's connections are reset, as when the router goes away. */
	public void close() throws IOException {
		server.close();
		synchronized (clients) {
			for (final Socket client : clients) {
				if (!client.isClosed()) {
					client.setSoLinger(true, 0);
					client.close();
				}
			}
		}
	}

	private void accept() {
		try {
			while (true) {
				final Socket client = server.accept();
				synchronized (clients) {
					clients.add(client);
				}
				final Thread serve = new Thread(() -> serve(client), "router-stub-client");
				serve.setDaemon(true);
				serve.start();
			}
		} catch (final IOException closed) {
			// the stand-in was closed
		}
	}

	// One read is one command; one write is its reply.
	private void serve(final Socket client) {
		try (InputStream in = client.getInputStream(); OutputStream out = client.getOutputStream()) {
			final byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				final String command = new String(buffer, 0, n, "UTF-8");
				received.add(command);
				out.write(answer(command).getBytes("UTF-8"));
				out.flush();
			}
		} catch (final IOException closed) {
			// the app or the stand-in closed the connection
		}
	}

	synchronized String answer(final String command) {
		final String[] f = command.split("\\|", -1);
		final String name = f[0];
		switch (name) {
		case "heart-throb":
			return status();
		case "net-query":
			return "net-query|" + netMode + "|" + orZero(account) + "|" + orZero(password) + "|" + orZero(wifiPassword);
		case "router-reboot":
			return "router-reboot|1";
		case "signal-set":
			if (f.length == 2 && f[1].matches("[123]")) {
				signal = f[1];
				return "signal-set|1";
			}
			break;
		case "switch-set":
			if (f.length == 2 && devices.containsKey(f[1])) {
				selected = f[1];
				return "switch-set|1";
			}
			break;
		case "internet-manage":
			if (f.length == 3 && f[1].matches("[01]") && devices.containsKey(f[2])) {
				devices.get(f[2])[3] = f[1];
				return "internet-manage|1";
			}
			break;
		case "time-set":
			if (f.length == 5 && f[1].matches("[01]") && devices.containsKey(f[2]) && isTime(f[3]) && isTime(f[4])) {
				final String[] device = devices.get(f[2]);
				device[4] = f[1];
				device[5] = f[3];
				device[6] = f[4];
				return "time-set|1";
			}
			break;
		case "video-set":
			if (f.length == 4 && f[1].matches("[01]") && devices.containsKey(f[2]) && !f[3].isEmpty()) {
				final String[] device = devices.get(f[2]);
				device[2] = f[1];
				device[7] = f[1].equals("1") ? f[3] : "";
				return "video-set|1";
			}
			break;
		case "net-set":
			final boolean pppoe = f.length == 5 && f[1].equals("1") && !f[2].isEmpty() && !f[3].isEmpty();
			if (pppoe || f.length == 5 && f[1].equals("2") && f[2].equals("0") && f[3].equals("0")) {
				netMode = f[1];
				account = pppoe ? f[2] : "";
				password = pppoe ? f[3] : "";
				wifiPassword = f[4];
				return "net-set|1";
			}
			break;
		default:
		}
		return name + "|0";
	}

	private String status() {
		final StringBuilder list = new StringBuilder();
		for (final Map.Entry<String, String[]> entry : devices.entrySet()) {
			final String[] d = entry.getValue();
			list.append(list.length() > 0 ? "\t" : "").append(entry.getKey().equals(selected) ? "1#" : "0#")
					.append(entry.getKey()).append('#').append(d[0]).append('#').append(d[1]);
		}
		final String[] d = selected != null && devices.containsKey(selected) ? devices.get(selected)
				: new String[] {"", "", "0", "0", "0", "0:0", "0:0", ""};
		return "1|" + list + "|" + d[2] + "|" + d[3] + "|" + d[4] + "#" + d[5] + "#" + d[6] + "|" + signal;
	}

	private static boolean isTime(final String time) {
		return time.matches("([01]?\\d|2[0-3]):[0-5]?\\d");
	}

	private static String orZero(final String value) {
		return value.isEmpty() ? "0" : value;
	}
}
