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
		// Reports a near-endless count so the gallery scrolls without end; every position wraps
		// onto items by modulo.
		return Integer.MAX_VALUE;
	}

	@Override
	public final Object getItem(final int arg0) {
		// items must be non-empty, or the modulo throws ArithmeticException.
		return items.get(arg0 % items.size());
	}

	@Override
	public final long getItemId(final int arg0) {
		return arg0;
	}

	// 图片
	@Override
	public final View getView(final int arg0, View arg1, final ViewGroup arg2) {
		if (arg1 == null) {
			arg1 = LayoutInflater.from(this.context).inflate(R.layout.item,
					null);
			arg1.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
		}

		this.imageView = arg1.findViewById(R.id.gallery_image);

		// With 3 items, position 7 loads item 1.
		new BitmapLoader().load(this.imageView,
				GalleryAdapter.items.get(arg0 % GalleryAdapter.items.size()).imageUrl);

		this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return arg1;
	}
}
