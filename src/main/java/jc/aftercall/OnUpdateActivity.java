/*
 * Walks the user through setup after the receiver finds something missing. The step field holds
 * the stage: 1 means runtime permissions are still needed, 3 means the after-call settings
 * fragment is shown for the overlay permission, and 4 means setup is done and the next button
 * closes the screen. onCreate, onRequestPermissionsResult and onClick at step 1 all use the same
 * check. It moves to step 3 with the settings fragment when API is above 27 and overlays are not
 * allowed, and otherwise to step 4. A banner is added when the shared helper exists.
 */
package jc.aftercall;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ads.banner.AdBannerView;
import ads.banner.AdLogger;

import java.util.ArrayList;

import smartroid.pronouncewhoiscalling.R;

import app.aftercall.ui.AfterCallSettingsFragment;
import app.aftercall.ui.OverlayPermissionDialog;

public class OnUpdateActivity extends FragmentActivity implements View.OnClickListener {

    public AfterCallSettingsFragment  settingsFragment;
    /**
     * The values used are 0 before onCreate sets a stage, then 1, 3 and 4.
     */
    public int step =0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onupdate_activity);
        findViewById(R.id.bNext).setOnClickListener(this);
        findViewById(R.id.bNotNow).setOnClickListener(this);

        // Passing false only checks the permissions and does not open the system dialog.
        if (checkPermissions(false))
        {
            step = 3;


            // Overlay permission is a runtime setting only above API 27. On older devices setup
            // finishes as soon as the permissions are granted.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {

                if (!Settings.canDrawOverlays(this)) {
                    if (settingsFragment==null)
                        settingsFragment = new AfterCallSettingsFragment( );

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.lLSettingsFragment, settingsFragment, null);
                    transaction.commit();


                    // The message is hidden while the settings fragment fills the screen.
                    // showFinished shows it again.
                    findViewById(R.id.tvOnUpdateMessage).setVisibility( View.GONE);
                    ((Button) findViewById(R.id.bNext)).setText(R.string.next);
                }
                else
                {
                    showFinished( );
                }
            }
            else
            {
                showFinished( );
            }

        }
        else
        {
            // At step 1, the permission dialog is requested only when the user taps Next.
            step = 1;

        }

        //BAnner
        if (AfterCallActivity.appHelper != null) {
            AdBannerView bannerAd = new AdBannerView(this, AfterCallActivity.appHelper, AfterCallActivity.appHelper.prefs.getInt(getString(R.string.spRBanSize), 0));
            LinearLayout lLBannerAds = findViewById(R.id.lLBannerAds);
            lLBannerAds.addView(bannerAd);
            // The current step is passed to the ad logger, so the log shows which stage the screen
            // opened at.
            AdLogger.log(new StringBuilder("OnUpdateActivity "), step, AfterCallActivity.appHelper, "use", "OnUpdateActivity");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults and requestCode are not used. All three permissions are checked again, so
        // any denial leaves step at 1 and shows the "Not now" button.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList<String> permissionNeeded = new ArrayList<>( );
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.READ_CONTACTS);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.READ_CALL_LOG);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.READ_PHONE_STATE);

        if (!permissionNeeded.isEmpty())
        {

            findViewById(R.id.bNotNow).setVisibility(View.VISIBLE);
            return;
        }
        else
        {
            step = 3;


            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {

                if (!Settings.canDrawOverlays(this)) {
                    if (settingsFragment==null)
                       settingsFragment = new AfterCallSettingsFragment( );

                   FragmentManager fragmentManager = getSupportFragmentManager();
                   FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.lLSettingsFragment, settingsFragment, null);
                    transaction.commit();

                    ((Button) findViewById(R.id.bNext)).setText(R.string.next);
                    findViewById(R.id.tvOnUpdateMessage).setVisibility( View.GONE);
                }
                else
                {
                    showFinished( );
                }
            }
            else
            {
                showFinished( );
            }

        }
    }


     @Override
    public void onClick(View v) {
        // "Not now" at any stage, or Next once finished, closes the activity.
        if (v.getId()==R.id.bNotNow || step==4)
        {
            finish();
            return;
        }

         if (step ==1)
         {
             // With remind set to true, missing permissions open the system dialog and false is
             // returned. The outcome then arrives in onRequestPermissionsResult. If everything is
             // already granted, it moves on right away.
             if ( checkPermissions(true) )
             {
                 step = 3;


                 if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {

                     if (!Settings.canDrawOverlays(this)) {
                         if (settingsFragment==null)
                            settingsFragment = new AfterCallSettingsFragment( );

                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                         transaction.replace(R.id.lLSettingsFragment, settingsFragment, null);
                         transaction.commit();

                         ((Button) findViewById(R.id.bNext)).setText(R.string.next);
                         findViewById(R.id.tvOnUpdateMessage).setVisibility( View.GONE);
                     }
                     else
                     {
                         showFinished( );
                     }
                 }
                 else
                 {
                     showFinished( );
                 }

             }
             return;
         }
         if (step ==3)
         {
             // Step 3 persists only after the settings fragment was shown, so settingsFragment is
             // set here. If after-call is turned off in the fragment, setup finishes without
             // asking for the overlay permission.
             if (settingsFragment.afterCallEnabled && Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)
             {
                 // The user may have granted overlays in system settings before tapping Next, in
                 // which case no dialog is needed.
                 if (Settings.canDrawOverlays(this)) {
                     showFinished( );

                     return;
                 }

                 OverlayPermissionDialog dialog = new OverlayPermissionDialog();
                 // The dialog targets the settings fragment with request code 2. Marking the
                 // fragment as waiting for the overlay permission lets it react when the user
                 // comes back. The dialog cannot be cancelled, so it must be dismissed through its
                 // own buttons.
                 dialog.setTargetFragment(settingsFragment, 2);
                 dialog.setCancelable(false);
                 dialog.callerFragment = settingsFragment;
                 settingsFragment.waitingOverlayPermission = true;
                 FragmentManager fm                         = getSupportFragmentManager();
                 FragmentTransaction fragmentTransaction = fm.beginTransaction();
                 // adds the dialog without a container (operation 1 = add)
                 fragmentTransaction.add(dialog, "MyDialogFragmentTag");
                 fragmentTransaction.commit();
             }
             else
             {
                 showFinished( );
             }
         }
    }


     /**
      * Sets step 4 so the next click finishes. It turns the button into Finish, shows the
      * thank-you text and hides the settings container.
      */
     public void showFinished( )
     {
         step = 4;
         ((Button)findViewById(R.id.bNext)).setText(R.string.finish);
         ((TextView)findViewById(R.id.tvOnUpdateMessage)).setText(R.string.thankYou);
         findViewById(R.id.tvOnUpdateMessage).setVisibility(View.VISIBLE);
         findViewById(R.id.lLSettingsFragment).setVisibility(View.GONE);

     }

    //region Permissions
    public final boolean checkPermissions(boolean remind) {
        ArrayList<String> permissionNeeded = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.READ_CONTACTS);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.READ_CALL_LOG);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            permissionNeeded.add(Manifest.permission.READ_PHONE_STATE);

        if (!permissionNeeded.isEmpty()) {
            String[] permissionsDlg = permissionNeeded.toArray(new String[0]);
            if (remind) {
                ActivityCompat.requestPermissions(this, permissionsDlg, 6);
            }
            return false;
        }
        return true;

    }


}
