/*
 * Makes each fling move the gallery by exactly one item, as a d-pad press would, instead of a free
 * fling. After the step, position 0 is wrapped to the end and a GalleryResetTask is scheduled on
 * this view. Any drag clears the activity's positionSender.ready flag.
 */
package com.dalbenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class GuideGallery extends Gallery {

	MainActivity activity;
	
	public GuideGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GuideGallery(Context context) {
		super(context);
	}

	public final void setActivity(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		int keyCode;
		System.out.println(getSelectedItemPosition());
		// A finger moving right selects the previous item, and one moving left selects the next.
		if (e2.getX() > e1.getX()) {
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
			System.out.println("AAAA" + getSelectedItemPosition());
		} else {
			System.out.println("BBB" + getSelectedItemPosition());
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		onKeyDown(keyCode, null);

		// Position 0 jumps to items.size(): with 4 items it goes to 4, which GalleryAdapter wraps
		// back onto an item.
		if (getSelectedItemPosition() == 0) {
			this.setSelection(GalleryAdapter.items.size());
		}
		System.out.println("DDD" + getSelectedItemPosition());
		// GalleryResetTask runs 2 s later on the UI thread.
		postDelayed(new GalleryResetTask(this), 2000L);
		// super.onFling is never called, so Gallery starts no fling animation of its own.
		return true;
	}

	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
		// A drag pauses the advance. setActivity must have been called before the first scroll,
		// or activity is null here.
		activity.positionSender.ready = false;
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

}
