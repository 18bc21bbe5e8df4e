// Stand-in for the channel's SDK, not the SDK itself: builds share items.
package com.lanvelor.fnsdk.core.share;

public class FNShareFactory {
	public static FNShareItem createImage(String imagePath) {
		FNShareItem item = new FNShareItem();
		item.imagePath = imagePath;
		return item;
	}

	public static FNShareItem createLink(String title, String content, String link, String imageUrl) {
		FNShareItem item = new FNShareItem();
		item.title = title;
		item.content = content;
		item.link = link;
		item.imageUrl = imageUrl;
		return item;
	}
}
