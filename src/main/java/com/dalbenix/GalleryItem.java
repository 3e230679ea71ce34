/*
 * Holds the URL of one gallery image, read by GalleryAdapter.
 */
package com.dalbenix;

// 图片
public final class GalleryItem {
	String imageUrl;
}
