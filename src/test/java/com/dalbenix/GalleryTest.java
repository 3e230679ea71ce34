/*
 * Robolectric tests of the image gallery. Each test opens the app with a selected phone and an
 * image server reading stubs/images, then waits until every shown child holds a decoded bitmap.
 * One test checks the three items, the dot row and the automatic advance. The other checks that a
 * drag pauses the advance and that a fling moves exactly one item.
 */
package com.dalbenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbenix.stubs.VendorImageServer;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends OpenedApp {
	private VendorImageServer images;
	private GuideGallery gallery;

	@Before
	public void openWithImages() throws Exception {
		images = new VendorImageServer(new File("stubs/images"));
		open(PHONE_SELECTED);
		gallery = activity.gallery;
		// Waiting until every child holds a bitmap keeps the tests from racing the BitmapLoader
		// worker thread.
		await(() -> gallery.getAdapter() != null && gallery.getChildCount() > 0 && loaded());
	}

	@After
	public void stopImages() {
		images.close();
	}

	private boolean loaded() {
		for (int i = 0; i < gallery.getChildCount(); i++) {
			if (!(((ImageView) gallery.getChildAt(i).findViewById(R.id.gallery_image)).getDrawable() instanceof BitmapDrawable)) {
				return false;
			}
		}
		return true;
	}

	private int currentDot() {
		final LinearLayout dots = view(R.id.gallery_point_linear);
		int current = -1;
		for (int i = 0; i < dots.getChildCount(); i++) {
			// A dot is current when its background was created from feature_point_cur. The assert
			// fails if two dots are current, and -1 means none is.
			if (shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.feature_point_cur) {
				assertEquals(-1, current);
				current = i;
			}
		}
		return current;
	}

	private static MotionEvent at(final float x) {
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 10, 0);
	}

	@Test
	public void theGalleryShowsTheVendorImagesAndAdvancesByItself() throws Exception {
		assertEquals(3, GalleryAdapter.items.size());
		assertEquals(3, ((LinearLayout) view(R.id.gallery_point_linear)).getChildCount());
		// Position 4 lies past the three items yet still has an item, so the adapter maps
		// positions beyond its size back onto the list.
		assertEquals("http://vendor.example/images/banner2.png", ((GalleryItem) gallery.getAdapter().getItem(4)).imageUrl);
		final int first = gallery.getSelectedItemPosition();
		// The lit dot is the position mod 3, so position 4 lights dot 1.
		assertEquals(first % 3, currentDot());
		for (int next = first + 1; next <= first + 3; next++) {
			final int position = next;
			await(() -> gallery.getSelectedItemPosition() == position);
			assertEquals(position % 3, currentDot());
		}
	}

	@Test
	public void aFlingMovesOneItemAndADragPausesTheAdvanceUntilTheFlingsReset() throws Exception {
		final int dragged = gallery.getSelectedItemPosition() + 1;
		await(() -> gallery.getSelectedItemPosition() == dragged); // a fling at position 0 jumps to items.size()
		// A 10-pixel drag with no release. A false positionSender.ready shows that the automatic
		// advance has paused.
		gallery.onScroll(at(100), at(90), 10, 0);
		assertFalse(activity.positionSender.ready);
		// 5.5 s of real time, followed by running the due main-looper tasks, shows that the paused
		// gallery stays on the same item.
		Thread.sleep(5500);
		idle(0);
		assertEquals(dragged, gallery.getSelectedItemPosition());
		gallery.onFling(at(100), at(20), -2000, 0);
		// the gallery's scroll re-posts itself at once, so the clock moves a frame between its steps
		for (int i = 0; i < 200 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals(dragged + 1, gallery.getSelectedItemPosition());
		idle(2000); // the fling's reset is posted 2 s later
		// Once the reset clears the pause, the advance resumes and goes past the flung position.
		await(() -> activity.positionSender.ready);
		await(() -> gallery.getSelectedItemPosition() > dragged + 1);
	}
}
