// Stand-in for the channel's SDK, not the SDK itself: the channels come from the system property
// fnsdk.shares, and a share goes to Android's own ACTION_SEND chooser.
package com.lanvelor.fnsdk.core.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanvelor.fnsdk.core.StandIn;

import java.io.File;
import java.util.List;

public class FNShare {
	private static FNShare instance;

	public static FNShare getInstance() {
		if (instance == null)
			instance = new FNShare();
		return instance;
	}

	public void init(Activity activity) {
		StandIn.print("FNShare init");
	}

	public void release(Activity activity) {
		StandIn.print("FNShare release");
	}

	public List<String> getSurportList() {
		List<String> list = StandIn.list("fnsdk.shares");
		StandIn.print("FNShare getSurportList", list);
		return list;
	}

	/** Opens the chooser with the item and answers onSucceed. */
	public void share(Activity activity, List<String> shareList, FNShareItem item, FNShareListener listener) {
		Intent send = new Intent(Intent.ACTION_SEND);
		if (item.imagePath != null) {
			StandIn.print("FNShare share", shareList, "image", item.imagePath);
			send.setType("image/*");
			send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(item.imagePath)));
		} else {
			StandIn.print("FNShare share", shareList, "link", item.link, item.title, item.content, item.imageUrl);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_SUBJECT, item.title);
			send.putExtra(Intent.EXTRA_TEXT, item.content + "\n" + item.link);
		}
		activity.startActivity(Intent.createChooser(send, item.title));
		listener.onSucceed(item);
	}
}
