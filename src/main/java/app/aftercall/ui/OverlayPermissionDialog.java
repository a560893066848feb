/*
 * Shows a dialog asking the user to allow drawing over other apps, with a switch that a background
 * thread keeps toggling as a visual hint. "Not now" dismisses the dialog and re-runs the caller
 * fragment's onResume when callerFragment is set. The other button opens the system overlay
 * settings for this package through the target fragment, which must be set before the dialog is
 * shown.
 */
package app.aftercall.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import smartroid.pronouncewhoiscalling.R;

public class OverlayPermissionDialog extends DialogFragment implements View.OnClickListener {

    public View rootView;
    public Fragment callerFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate (R.layout.grant_permissions_dialog, container, false);
        getDialog().setTitle (getActivity().getString(R.string.oneMoreStep));
        // The dialog cannot be closed with back or an outside touch, so only the two buttons
        // dismiss it.
        getDialog().setCancelable(false);
        Button ok = rootView.findViewById (R.id.bGrantNotificationsPermissions);
        ok.setOnClickListener(this);
        rootView.findViewById (R.id.bNotNow).setOnClickListener(this);
        String dir = getString(R.string.textDirection);
        // When the textDirection string resource is "5", the tvAllowPermission_ar text is shown in
        // place of the default tvAllowPermission text.
        if(dir.equals("5")) {
            rootView.findViewById (R.id.tvAllowPermission).setVisibility(View.GONE);
            rootView.findViewById (R.id.tvAllowPermission_ar).setVisibility(View.VISIBLE);
        }
        // A new toggle thread starts each time the view is created; it stops only when an
        // exception ends its loop.
        new PermissionToggleThread (this).start ();
        return rootView;
    }

    /**
     * Only forwards to super. The settings result goes to the target fragment instead.
     */
    @Override
    public void  onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.bNotNow) {
            dismiss();
            if(callerFragment != null) {
                // onResume is called directly, not through the lifecycle, so the caller re-checks
                // its own state after the dialog closes.
                callerFragment.onResume();
            }
        }else{
            // Started from the target fragment with request code 1, so that fragment receives the
            // result when the user comes back.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
            getTargetFragment().startActivityForResult(intent, 1, null);
            dismiss();
        }
    }
}
