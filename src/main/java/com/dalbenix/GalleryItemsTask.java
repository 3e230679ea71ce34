/*
 * Runs as a thread that reads a text list from a URL, trims each line, skips blank ones, and posts
 * the resulting GalleryItems to the activity's uiHandler as message 2.
 */
package com.dalbenix;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

// 读取图片列表（每行一个图片地址），交给 uiHandler 显示
final class GalleryItemsTask extends Thread {
	final MainActivity activity;
	private final String url;

	GalleryItemsTask(final MainActivity activity, final String url) {
		super();
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void run() {
		final ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(this.url).openStream()))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					final GalleryItem item = new GalleryItem();
					item.imageUrl = line.trim();
					items.add(item);
				}
			}
		} catch (final IOException e) {
			e.printStackTrace();
			// On a read failure this task sends no message at all, not even the items it read
			// before the failure.
			return;
		}
		this.activity.uiHandler.sendMessage(this.activity.uiHandler.obtainMessage(2, items));
	}

}
