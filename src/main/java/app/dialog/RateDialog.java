/*
 * Shows a two-step rating dialog whose flow is driven by the Rate button in onClick, with the
 * RatingBar's visibility marking the step. In step one, a rating of 4 or 5 is saved and the bar is
 * hidden, turning the view into a prompt to rate in the store. A rating of 1 to 3 is saved,
 * thanked and closed, and 0 only shows a toast. In step two, Rate opens the store link, and
 * onActivityResult thanks the user and closes. The Cancel button and backing out are both sent to
 * analytics.
 */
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
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import ads.banner.AdConfig;
import app.tools.AppManager;

import smartroid.pronouncewhoiscalling.R;

/**
 * This class is use to display a rating dialog for the App.
 * First it display stars for rates; if rate is above 3 then it move to step 2 which is sub title and message
 * offering to open the store page, any other rate is saved and the dialog closes.
 * <p>
 * all of this is beening control by onClick()
 * <p>
 * the store link is read from the preferences (spApplink), by default the link from AppInfo
 */
public class RateDialog extends DialogFragment
        implements View.OnClickListener {

    public AppManager helper;
    public AdConfig appInfo;
    public View view;
    public RatingBar ratingBar;
    public TextView tvMessage;
    public FragmentActivity host;
    public TextView tvTitel;

    public RateDialog(AppManager helper, FragmentActivity myActivity, AdConfig appInfo) {
        super();
        this.helper = helper;
        helper.applyLanguage();
        host = myActivity;
        this.appInfo = appInfo;


    }

    /**
     * Reached when the store activity started with request code 1 returns; any result code is
     * treated as a finished rating and the dialog closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        helper.sendAnalytics("JCTRate", "Rate", "Rated - Google");
        Toast.makeText(host, getString(R.string.rateDone), Toast.LENGTH_LONG).show();
        this.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        Toast.makeText(host, R.string.noRate, Toast.LENGTH_SHORT).show();
        helper.sendAnalytics("JCTRate", "Rate", "Rated - canceld ");
        super.onCancel(dialog);
    }

    @Override
    public void onClick(View v) {
        float rate;

        // Buttons are told apart by comparing the clicked view with the ones looked up in the
        // inflated layout.
        if (v.equals(view.findViewById(R.id.bCancel))) {
            helper.sendAnalytics("JCTRate", "Rate", "Rated - canceld ");    //exit without rate
            this.dismiss();
        } else if (v.equals(view.findViewById(R.id.bRate))) {
            // Without a valid connection the click is ignored and the dialog stays in its current
            // step.
            if (!helper.ensureConnection(false, true, null, "", null)) {
                return;
            }
            // The rating is truncated to a whole number, so 3.5 stars counts as 3 and takes the
            // save-and-close path.
            rate = (int) ratingBar.getRating();

            // Below one star nothing is saved and the dialog stays open.
            if (rate < 1)
                Toast.makeText(host, R.string.noRate, Toast.LENGTH_SHORT).show();
            else if (ratingBar.getVisibility() == View.VISIBLE && rate > 3) {
                // A rating of 4 or 5 while the bar is still shown moves to step two; hiding the
                // bar is what makes the next Rate click take the store branch below.
                ratingBar.setVisibility(View.GONE);
                tvTitel.setText(R.string.rateTitelShare);
                tvMessage.setText(R.string.rateOnGoogle);
                helper.editor.putInt(getString(R.string.spRate), (int) rate).commit();

                helper.sendAnalytics("JCTRate", "Rate", "Rated - Internal - " + rate);

            } else if (ratingBar.getVisibility() == View.GONE) {
                // Step two: the stored link preference overrides the AdConfig link, and if
                // starting the activity throws, for example when no app handles the URI, the
                // dialog just closes.
                try {

                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(helper.prefs.getString(getString(R.string.spApplink), appInfo.appLink)));
                    // Request code 1 routes the return through onActivityResult.
                    startActivityForResult(launchIntent, 1);

                } catch (Exception e) {
                    this.dismiss();
                }
            } else {
                // Ratings of 1 to 3 are stored and the dialog closes without offering the store.
                helper.sendAnalytics("JCTRate", "Rate", "Rated - Internal - " + rate);
                Toast.makeText(host, getString(R.string.rateDone), Toast.LENGTH_LONG).show();
                helper.editor.putInt(getString(R.string.spRate), (int) rate).commit();
                this.dismiss();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int rtlStyle = Window.FEATURE_LEFT_ICON;
        view = inflater.inflate(R.layout.rate_dialog_fragment, container, false);
        Button rateButton = view.findViewById(R.id.bRate);
        rateButton.setOnClickListener(this);
        Button cancelButton = view.findViewById(R.id.bCancel);
        cancelButton.setOnClickListener(this);

        //handle rate bar
        ratingBar = view.findViewById(R.id.rbApp);
        tvMessage = view.findViewById(R.id.tvRateMessage);
        tvTitel = view.findViewById(R.id.tvRateTitel);
        this.getDialog().setTitle(R.string.rateTitel);

        // A text direction resource of "5" moves the warning icon to the right side of the title.
        if (host.getString(R.string.textDirection).equals("5"))
            rtlStyle = Window.FEATURE_RIGHT_ICON;

        // The icon feature is requested first so the drawable set on the next line applies to it.
        this.getDialog().requestWindowFeature(rtlStyle);
        this.getDialog().setFeatureDrawableResource(rtlStyle, R.drawable.ic_warning);


        return view;
    }

}
