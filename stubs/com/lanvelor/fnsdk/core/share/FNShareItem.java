// Stand-in for the channel's SDK, not the SDK itself: what is shared, an image (imagePath) or a
// link.
package com.lanvelor.fnsdk.core.share;

public class FNShareItem {
	String imagePath;
	String title;
	String content;
	String link;
	String imageUrl;
}
