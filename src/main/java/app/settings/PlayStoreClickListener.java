/*
 * Dialog button handler that searches the store for speech engines through the market: URI scheme
 * and, when nothing handles that scheme, through the same search as a web page.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class PlayStoreClickListener implements android.content.DialogInterface.OnClickListener {

	
	public final TtsOptionsFragment fragment;
	public PlayStoreClickListener(TtsOptionsFragment fragment) {
		this.fragment = fragment;
	}
	public void onClick(DialogInterface arg0, int arg1) {

		try {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=text%20to%20speech%20engin"));
			fragment.startActivity(marketIntent);
		} catch (ActivityNotFoundException anfe) {
			Intent webIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/search?q=text%20to%20speech%20engin"));
			fragment.startActivity(webIntent);
		}

	}

}
