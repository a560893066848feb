package app.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import app.tools.AppManager;

import java.util.Locale;

import smartroid.pronouncewhoiscalling.R;

/**
 * This dialog should load a web page and only accept the user to leave it by click ok or cance
 * In case of load failed then it should retry couple of times and fail nicely and silently
 */
public class WebDialog extends DialogFragment implements View.OnClickListener {

    public AppManager helper;
    public boolean loadFailed = false;
    public int loadAttempts = 0;
    public FragmentActivity host;
    public String analyticsLabel;
    public String title;

    public WebView webView;
    public String url;
    public String okUrl;
    /**
     * Read by WebDialogClient after a successful load.
     */
    public int layoutMode; // 1= Ok button shown, cancel button hidden
    // 2= Ok button hidden, cancel button shown
    // 3= both buttons are shown
    // 4= hide all
    public View view;
    public ProgressBar progressBar;
    public Button okButton;
    public Button cancelButton;
    /**
     * The same value also governs back or outside cancel, in onCancel.
     */
    public int closeMode; // 3: cancel and Ok finish the host activity
    // any other value: cancel and Ok dismiss the dialog

    /**
     * Constructor
     *
     * @param helper         AppManager: helper object used to check the connection and send analytics
     * @param url            String: the page to load
     * @param title          String: dialog title set once the page is loaded
     * @param okUrl          String: the link to be open when user press Ok
     * @param analyticsLabel String: label sent when the dialog is shown
     * @param closeMode      int: 3 finishes the host activity on cancel or Ok, else the dialog is dismissed
     * @param layout         int: used to define which button should be shown when the page is loaded
     *                       1= Ok button only, 2= cancel button only, 3= both buttons, 4= none
     */
    public WebDialog(AppManager helper, String url, String title, String okUrl, String analyticsLabel, int closeMode, int layout) {
        super();
        this.url = url;
        this.okUrl = okUrl;
        this.layoutMode = layout;
        this.helper = helper;
        this.title = title;
        this.closeMode = closeMode;
        this.analyticsLabel = analyticsLabel;

    }

    /**
     * Used by the framework to re-create the dialog; onCreate brings the values back.
     */
    public WebDialog() {
        this(AppManager.instance, null, null, null, null, 0, 0);
    }

    public final void loadUrl(String url) {
        // With no connection the dialog closes instead of showing an error page.
        if (!helper.ensureConnection(true, false, null, null, null)) {
            super.dismiss();
            return;
        }

        // this.url is only a guard; the url argument is what gets loaded, so a retry loads the
        // page that failed.
        if (this.url != null) {
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

            // deviceLang is computed but not used in building the request.
            String deviceLang = "eng";
            try {
                // Reading the locale can throw, for example if the fragment is detached; the
                // fallback is the default locale's language code.
                deviceLang = getResources().getConfiguration().locale.getISO3Language();
            } catch (Exception e) {
                deviceLang = Locale.getDefault().getLanguage();
            }

            webView.loadUrl(url);


        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only closeMode 3 acts here; otherwise the dialog closes with nothing else done.
        if (closeMode == 3)
            host.finish();
    }

    @Override
    public void onClick(View v) {
        //handle sub page either quite or load another page

        if (v.getId() == R.id.bMessageCancel) {
            if (closeMode == 3)
                host.finish();
            else dismiss();
        } else if (v.getId() == R.id.bMessageOk) {
            // A null okUrl or "no" means Ok just closes.
            if (okUrl != null && !okUrl.equals("no")) {
                if (okUrl.contains("appvendor.example")) {
                    // An internal link loads in this WebView and the dialog stays to show it; Ok on
                    // that page then closes.
                    loadUrl(okUrl);
                    helper.sendAnalytics("JCTWebDialog", "Web Dialog Link", "Load on OK - Internal -" + okUrl);
                    okUrl = null;
                    return;
                } else if (okUrl.contains("facebook.com/appvendor")) {
                    try {
                        host.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
                        helper.sendAnalytics("JCTWebDialog", "Web Dialog Link", "Load on OK - facebook app");
                    } catch (Exception e) {
                        //facbook was not install so present normal web link
                        helper.sendAnalytics("JCTWebDialog", "Web Dialog Link", "Load on OK -External -" + okUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(okUrl));
                        startActivity(intent);
                    }
                } else {
                    helper.sendAnalytics("JCTWebDialog", "Web Dialog Link", "Load on OK -External -" + okUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(okUrl));
                    startActivity(intent);
                }

                // A link opened outside the dialog ends in closing.
                if (closeMode == 3)
                    host.finish();
                else dismiss();
            } else {
                if (closeMode == 3)
                    host.finish();
                else dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // host is the activity showing the dialog, also when the framework re-creates it.
        host = (FragmentActivity) getActivity();
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            title = savedInstanceState.getString("title");
            okUrl = savedInstanceState.getString("okUrl");
            analyticsLabel = savedInstanceState.getString("analyticsLabel");
            closeMode = savedInstanceState.getInt("closeMode");
            layoutMode = savedInstanceState.getInt("layoutMode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
        outState.putString("title", title);
        outState.putString("okUrl", okUrl);
        outState.putString("analyticsLabel", analyticsLabel);
        outState.putInt("closeMode", closeMode);
        outState.putInt("layoutMode", layoutMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the opposite default to the other dialogs: right icon (4) unless textDirection
        // is "3".
        int rtlStyle = Window.FEATURE_RIGHT_ICON;
        view = inflater.inflate(R.layout.web_dialog_fragment, container, false);
        okButton = view.findViewById(R.id.bMessageOk);
        okButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.bMessageCancel);
        cancelButton.setOnClickListener(this);

        //load page


        progressBar = view.findViewById(R.id.pbWedMessageLoading);
        webView = view.findViewById(R.id.wvWebMessage);
        // The client has to be set before loadUrl so that load errors reach the retry logic.
        webView.setWebViewClient(new WebDialogClient(this));
        // progressBar and webView must already be assigned here, since loadUrl toggles their
        // visibility.
        loadUrl(url);

        //calculate direction
        if (host.getString(R.string.textDirection).equals("3")) {
            rtlStyle = Window.FEATURE_LEFT_ICON;
        }
        this.getDialog().requestWindowFeature(rtlStyle);
        this.getDialog().setFeatureDrawableResource(rtlStyle, R.drawable.ic_warning);


        return view;
    }
}
