/*
 * Builds the main settings screen. Each menu button is tagged with a screen name and sends clicks
 * to MainActivity.showFragment, except the privacy-policy button, which opens a web address.
 * Building the view also records the volume-control stream, raises a use counter in shared
 * preferences and reads whether the app is enabled. refreshToggle draws the on/off toggle from
 * appEnabled, and ToggleClickListener flips that flag and then calls it again. onAttach must run
 * before onCreateView and onClick, because both use the MainActivity it stores.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.MainActivity;
import smartroid.pronouncewhoiscalling.R;

public class MainSettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Parallel to buttonIds: the name at index i becomes the tag of the button at index i, so both
     * arrays must keep the same length and order; index 7, for example, sends button_like_facebook
     * to "AboutFragment".
     */
    public String[] fragmentNames = {"TTsOptionsFragment", "AfterCall", "RepeatingFragment", "VolumeSettingsFragment", "UserActionsSettingsFragment", "DiagonasticFragment", "WizardFragment", "AboutFragment", "PrivacyPolicy"};
    public int [] buttonIds = {R.id.button_TTsOptionsFragment,
            R.id.button_after_call_fragment,
            R.id.button_RepeatingFragment,
            R.id.button_VolumeSettingsFragment,
            R.id.button_UserActionsSettingsFragment,
            R.id.button_diagonasticFragment,
            R.id.button_wizard,
            R.id.button_like_facebook,
            R.id.button_privacy_policy};
    public MainActivity mainActivity;
    public SharedPreferences prefs;
    public RelativeLayout optionsGrid;
    public boolean appEnabled;
    public int useCount = 0;
    public TextView onOffToggle;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity of any other type throws ClassCastException here.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.main_screen, container, false);
        mainActivity.fullScreenAd.requestAdSafe(2, false);
        prefs = App.prefs;
        // commit writes synchronously, so the stream is stored before the rest of the view is
        // built.
        prefs.edit().putInt("RINGING_STREAM", getActivity().getVolumeControlStream()).commit();
        appEnabled = prefs.getBoolean("ENABLE_APP", true);
        useCount = prefs.getInt("USE_COUNT", 0);
        // The counter rises on every onCreateView, so each rebuild of this view counts as a use; a
        // stored 3 becomes 4.
        useCount = useCount + 1;
        prefs.edit().putInt("USE_COUNT", useCount).commit();
        optionsGrid = (RelativeLayout)v.findViewById(R.id.optionsGrid);
        Animation left = AnimationUtils.loadAnimation(getActivity(), R.animator.left);
        Animation right = AnimationUtils.loadAnimation(getActivity(), R.animator.right);
        boolean even = false;
        View button;

        // Entrance animations alternate starting with right, because even starts false: indexes 0,
        // 2 and 4 get right, and 1, 3 and 5 get left.
        for (int i = 0; i < buttonIds.length; i++) {
            button = v.findViewById(buttonIds[i]);
            button.setTag(fragmentNames[i]);
            button.setOnClickListener(this);
            if (even) {
                button.setAnimation(left);
            } else {
                button.setAnimation(right);
            }
            even = !even;
        }
        onOffToggle = (TextView) v.findViewById(R.id.on_off_toggle);
        refreshToggle();
        onOffToggle.setOnClickListener(new ToggleClickListener(this));

        if(!prefs.getBoolean("", false)){
            mainActivity.showFragment("WizardFragment");
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Every button wired in onCreateView carries a tag; a view without one would make toString
        // throw NullPointerException.
        String tag = v.getTag().toString();
        if (mainActivity != null) {
            // The privacy-policy tag opens the policy address with an ACTION_VIEW intent instead
            // of a fragment; every other tag goes to showFragment.
            if (tag.equals("PrivacyPolicy")) {
                this.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://app-policy.example")));
            } else
                mainActivity.showFragment(tag);
        } else {
            App.log("MainSettings", "showFragment : Nulll" + tag, "fragmentObject = ");
        }
    }
    /**
     * Picks the top drawable, text and colour from appEnabled, then enables or dims the menu
     * buttons to match. setBounds is required because setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant, draws with whatever bounds the drawable already has.
     */
    public final void refreshToggle()  {
        Drawable img;
        if (appEnabled) {
            img = getResources().getDrawable(R.drawable.on_border);
            img.setBounds( 0, 0, img.getMinimumWidth(), img.getMinimumHeight() );
            onOffToggle.setCompoundDrawables(null, img, null, null );
            onOffToggle.setText(R.string.on);
            onOffToggle.setTextColor(getResources().getColor(R.color.black));
        }else{
            img = getResources().getDrawable(R.drawable.off_border);
            img.setBounds( 0, 0, img.getMinimumWidth(), img.getMinimumHeight() );
            onOffToggle.setCompoundDrawables(null, img, null, null);
            onOffToggle.setText(R.string.off);
            onOffToggle.setTextColor(getResources().getColor(R.color.buttonHighlight));
        }
        // Disabled buttons get alpha 64 of 255, about a quarter opacity. With nine ids the loop
        // visits indexes 0 to 7 and skips 1, so seven buttons change.
        int alpha = (appEnabled) ? 255 : 64;
        // the after-call and privacy policy buttons are left untouched
        for (int i = 0; i < this.buttonIds.length - 1; i++) {
            if(i != 1) {
                optionsGrid.findViewById(buttonIds[i]).setEnabled(appEnabled);
                optionsGrid.findViewById(buttonIds[i]).getBackground().setAlpha(alpha);
            }

        }

    }
}
