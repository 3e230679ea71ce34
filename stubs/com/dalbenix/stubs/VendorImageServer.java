/*
 * Serves, on loopback port 80, a newline-separated list of image URLs for the folder's PNGs sorted
 * by name, and each listed PNG's bytes on request.
 */
package com.dalbenix.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the vendor's image server (an ad-like service, not rebuilt). It listens on
 * 127.0.0.1:80, where vendor.example leads once the JVM's jdk.net.hosts.file names stubs/hosts.
 * /app/GetImageItems.aspx lists one image URL a line, one for each PNG in the folder it is given,
 * and /images/NAME serves that PNG.
 */
public final class VendorImageServer {
	private final HttpServer server;

	public VendorImageServer(final File folder) throws IOException {
		final String[] names = folder.list((dir, name) -> name.endsWith(".png"));
		Arrays.sort(names);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/app/GetImageItems.aspx", exchange -> {
			final StringBuilder list = new StringBuilder();
			for (final String name : names) {
				list.append("http://vendor.example/images/").append(name).append('\n');
			}
			send(exchange, list.toString().getBytes("UTF-8"));
		});
		server.createContext("/images/", exchange -> {
			final File image = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
			if (image.isFile()) {
				send(exchange, Files.readAllBytes(image.toPath()));
			} else {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
			}
		});
		server.start();
	}

	private static void send(final HttpExchange exchange, final byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public void close() {
		server.stop(0);
	}
}
