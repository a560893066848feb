/*
 * Drives the WebDialog through WebView callbacks, reading and changing its fields directly.
 * onReceivedError marks the load failed, and the following onPageFinished then retries or gives
 * up. On success it hides the progress bar, shows the page, sets button visibility from
 * layoutMode, sets the title and logs an analytics event. Link clicks load inside the WebView only
 * for internal addresses. A recognised page link goes to its app when that package is installed,
 * and every other link opens outside.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * client event of the web dialog
 */
public class WebDialogClient extends WebViewClient {

    /**
     * The dialog whose loadFailed, loadAttempts and views this client reads and changes.
     */
    public final WebDialog dialog;

    public WebDialogClient(WebDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        if (dialog.loadFailed) {
            // Up to 6 retries follow the first load, then the dialog is dismissed silently; each
            // retry starts with loadFailed cleared, so a retry that loads shows the page.
            if (dialog.loadAttempts < 6) {
                dialog.loadAttempts++;
                dialog.loadFailed = false;
                // Reloads the url this callback reported, so the retry targets the page that just
                // finished loading or failing.
                dialog.loadUrl(url);
            } else dialog.dismiss();
        } else {  //success then show the buttons

            // Returns before touching any views when the host is gone or closing, so nothing is
            // shown or logged for a dialog on its way out.
            if (dialog.host == null || dialog.host.isFinishing()) return;
            super.onPageFinished(view, dialog.url);
            dialog.progressBar.setVisibility(View.GONE);
            dialog.webView.setVisibility(View.VISIBLE);

            // A layoutMode outside 1 to 4 leaves both buttons as the layout inflated them.
            switch (dialog.layoutMode) {
                case 1:
                    dialog.okButton.setVisibility(View.VISIBLE);
                    dialog.cancelButton.setVisibility(View.GONE);
                    break;
                case 2:
                    dialog.okButton.setVisibility(View.GONE);
                    dialog.cancelButton.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    dialog.okButton.setVisibility(View.VISIBLE);
                    dialog.cancelButton.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    dialog.okButton.setVisibility(View.GONE);
                    dialog.cancelButton.setVisibility(View.GONE);
                    break;
            }
            // getDialog() can be null when the fragment is not showing as a dialog, so the title
            // is set only when both exist.
            if (dialog.title != null && dialog.getDialog() != null)
                dialog.getDialog().setTitle(dialog.title);

            dialog.helper.sendAnalytics("JCTWebDialog", "Web Dialog Shown", dialog.analyticsLabel);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        // The flag takes effect only in the next onPageFinished call; the attempt count logged
        // here is the count before any retry that follows.
        dialog.loadFailed = true;
        dialog.helper.sendAnalytics("JCTWebDialog", "Web Dialog Error", "Loading Error - " + dialog.loadAttempts);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links matching this text are internal: returning false lets the WebView load them in
        // the dialog.
        if (url.contains("appvendor.example")) {
            super.shouldOverrideUrlLoading(view, url);
            dialog.helper.sendAnalytics("JCTWebDialog", "Web Dialog Link", "Internal -" + url);
            return false;
        }
        // getPackageInfo throws when the app's package is absent, which skips the app launch and
        // falls through to the external-link path below.
        if (url.contains("facebook.com/appvendor")) {
            try {
                dialog.host.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                dialog.host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
                dialog.helper.sendAnalytics("JCTWebDialog", "Web Dialog Link", "facebook app");
                return true;
            } catch (Exception e) {
                //nothing because facbook was not install
            }
        }
        // All other links open outside the dialog.
        dialog.helper.sendAnalytics("JCTWebDialog", "Web Dialog Link", "External -" + url);
        // Returning true stops the WebView from loading the link itself; dialog.startActivity
        // hands it to another app instead.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        dialog.startActivity(intent);
        return true;
    }
}
