/*
 * Backs a gallery with an apparently endless list that cycles over the shared static items list,
 * loading each item's image by URL into a reused item view.
 */
package com.dalbenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
	private Context context;
	ImageView imageView;

	public static ArrayList<GalleryItem> items;

	public GalleryAdapter(final Context context) {
		this.context = context;
	}

	@Override
	public final int getCount() {
		// Reports Integer.MAX_VALUE so the gallery can keep scrolling, and positions wrap onto
		// items by modulo, e.g. position 7 with 3 items maps to item 1.
		return Integer.MAX_VALUE;
	}

	@Override
	public final Object getItem(final int position) {
		// Needs items set and non-empty, since its size is the divisor.
		return items.get(position % items.size());
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	// 图片
	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item,
					null);
			convertView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
		}

		// imageView keeps only the view from the latest getView call.
		this.imageView = convertView.findViewById(R.id.gallery_image);

		// A new BitmapLoader is made for each call.
		new BitmapLoader().load(this.imageView,
				GalleryAdapter.items.get(position % GalleryAdapter.items.size()).imageUrl);

		this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return convertView;
	}
}
