/*
 * Lets the user turn the after-call screen on or off, and separately for incoming and outgoing
 * calls, storing each switch in shared preferences under "SACS", "EAC" and "EAOC". The screen
 * switch acts as master: it enables, disables and sets both child switches, and turning both
 * children off turns it off. onResume unchecks the master when overlay permission is still missing
 * on API 28 and above, but only while the waiting and enabled flags are both set.
 */
package app.aftercall.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import jc.aftercall.AfterCallActivity;
import smartroid.pronouncewhoiscalling.R;

public class AfterCallSettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    public SharedPreferences prefs;
    public SwitchCompat afterCallSwitch;
    public SwitchCompat screenSwitch;
    public SwitchCompat outCallSwitch;
    public boolean afterCallEnabled = false;
    public boolean waitingOverlayPermission = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate (R.layout.after_call_settings, container, false);
        prefs = AfterCallActivity.appHelper.prefs;
        afterCallSwitch = view.findViewById ( R.id.enable_after_call );
        screenSwitch = view.findViewById ( R.id.enable_after_call_screen );
        outCallSwitch = view.findViewById ( R.id.enable_out_call );
        // All three keys default to true, so with nothing stored every switch starts checked and
        // enabled.
        boolean showAfterCallScreen = prefs.getBoolean("SACS", true);
        boolean enableAfterCall = prefs.getBoolean("EAC", true);
        boolean enableOutAfterCall = prefs.getBoolean("EAOC", true);
        afterCallEnabled = showAfterCallScreen;
        screenSwitch.setChecked(showAfterCallScreen);
        // A child shows checked only when the master is on too; e.g. SACS false with EAC true
        // gives an unchecked, disabled switch, while EAC stays true in storage.
        afterCallSwitch.setChecked(showAfterCallScreen && enableAfterCall);
        outCallSwitch.setChecked(showAfterCallScreen && enableOutAfterCall);
        afterCallSwitch.setEnabled(showAfterCallScreen);
        outCallSwitch.setEnabled(showAfterCallScreen);
        // Listeners are attached after the initial setChecked calls, so restoring the stored state
        // neither writes preferences nor runs the cascade in onCheckedChanged.
        afterCallSwitch.setOnCheckedChangeListener(this);
        outCallSwitch.setOnCheckedChangeListener(this);
        screenSwitch.setOnCheckedChangeListener(this);
        // The same "wn" flag is written by WhatsNewFragment, so opening either screen sets it.
        AfterCallActivity.appHelper.editor.putBoolean("wn",true).commit();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume ();
        if(waitingOverlayPermission && afterCallEnabled && Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && !Settings.canDrawOverlays(getActivity())){
            screenSwitch.setChecked(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Setting the children re-enters this method once for each, so "EAC" and "EAOC" are
        // written with the same value as the master.
        if(buttonView == screenSwitch){
            afterCallEnabled = isChecked;
            prefs.edit().putBoolean("SACS",isChecked).commit();
            afterCallSwitch.setEnabled(isChecked);
            outCallSwitch.setEnabled(isChecked);
            afterCallSwitch.setChecked(isChecked);
            outCallSwitch.setChecked(isChecked);
        }else if(buttonView == afterCallSwitch){
            prefs.edit().putBoolean("EAC",isChecked).commit();
        }else if(buttonView == outCallSwitch){
            prefs.edit().putBoolean("EAOC",isChecked).commit();
        }
        // Turning off the last checked child unchecks the master, which re-enters here and
        // disables both children; setChecked fires the listener only on a real change, so the
        // recursion stops.
        if(!outCallSwitch.isChecked() & !afterCallSwitch.isChecked()){
            afterCallEnabled = false;
            screenSwitch.setChecked(false);
        }
    }
}
