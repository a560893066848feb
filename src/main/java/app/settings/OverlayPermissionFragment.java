/*
 * Wizard page for the after-call screen: it embeds an AfterCallSettingsFragment in its layout and,
 * when the user taps yes, checks whether the overlay permission is needed before advancing the
 * pager. On API 28 and above, if after-call is enabled but overlays are not allowed, it shows an
 * OverlayPermissionDialog targeting this fragment with request code 2 instead of advancing.
 * onActivityResult and onResume both re-check the permission and turn the after-call switch off
 * when it is still missing. A result code of 1 advances the pager.
 */
package app.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.aftercall.ui.AfterCallSettingsFragment;
import app.aftercall.ui.OverlayPermissionDialog;
import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.R;

public class OverlayPermissionFragment extends Fragment implements  View.OnClickListener {
    /**
     * Set once the permission dialog has been shown, so onResume re-checks the permission only
     * after that.
     */
    public boolean dialogShown = false;
    public AfterCallSettingsFragment afterCallSettingsFragment = null;
    public int pageIndex ;
    public ViewPager pager;

    public OverlayPermissionFragment(int index) {
        super();

        this.pageIndex = index;
    }
    /**
     * No-argument constructor used on re-creation; defaults to the overlay page's wizard slot, 3.
     */
    public OverlayPermissionFragment() {
        super();
        this.pageIndex = 3;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Result code 1 moves to the next page. Any other result turns the after-call switch off
        // when the feature is on and overlays are still not allowed.
        if (resultCode == 1){
            pager.setCurrentItem(pageIndex + 1);
        }else{
            if (afterCallSettingsFragment.afterCallEnabled){
                // SDK_INT greater than O_MR1 means API 28 or later.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1
                        && !Settings.canDrawOverlays(getActivity())){
                   afterCallSettingsFragment.screenSwitch.setChecked(false);
                }
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.wizard_screen4, container, false);
        // The page sits in the wizard's pager, also when the framework re-creates it.
        pager = (ViewPager) container;
        Button yesButton = (Button) view.findViewById(R.id.wizard_yes);

        yesButton.setOnClickListener(this);
        Drawable correct = getResources().getDrawable(R.drawable.correct);
        correct.setBounds(0, 0, correct.getMinimumWidth(), correct.getMinimumHeight());

        if (App.prefs.getBoolean("wc", false)){
            App.prefs.getBoolean("SACS", true);
        }


        FragmentManager fmanager = getParentFragmentManager();
        FragmentTransaction transaction = fmanager.beginTransaction();

        // A new child settings fragment is added through the parent fragment manager into the
        // placeholder inside this page's layout. This happens each time the view is created.
        // onClick, onResume and onActivityResult read its fields, so they rely on this having run.
        afterCallSettingsFragment = new AfterCallSettingsFragment();

        transaction
                .add(R.id.aftercall_settings_placeholder,
                        afterCallSettingsFragment);
        transaction.commit();



        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (dialogShown) {
            if (afterCallSettingsFragment.afterCallEnabled) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1
                        && !Settings.canDrawOverlays(getActivity())) {
                    afterCallSettingsFragment.screenSwitch.setChecked(false);
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Every path that does not need the permission dialog advances straight to the next page.
        if (afterCallSettingsFragment.afterCallEnabled) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    if (!Settings.canDrawOverlays(getActivity())) {
                        dialogShown = true;
                        final OverlayPermissionDialog dialog = new OverlayPermissionDialog();
                        dialog.setTargetFragment(this, 2);
                        // The dialog cannot be dismissed by back or outside taps; getDialog() is
                        // null before the dialog is shown, hence the guard.
                        dialog.setCancelable(false);
                        if (dialog.getDialog() != null)
                            dialog.getDialog().setCancelable(false);
                        dialog.callerFragment = this;
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        // Show the overlay permission dialog
                        FragmentTransaction transaction = fragmentManager.beginTransaction();

                        transaction.add(dialog,
                                "MyDialogFragmentTag");

                        transaction.commit();
                    }else{
                        pager.setCurrentItem(pageIndex + 1);

                    }
                }else {
                    pager.setCurrentItem(pageIndex + 1);
                }
        }
        else {
            pager.setCurrentItem(pageIndex + 1);
        }
    }
}
