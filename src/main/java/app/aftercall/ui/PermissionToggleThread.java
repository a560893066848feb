/*
 * Blinks the dialog's swGrant switch for as long as the thread runs: 500 ms into each cycle it is
 * checked, and 1000 ms later unchecked, so one cycle lasts 1.5 s. Both changes are posted to the
 * UI thread, because views may only be changed there.
 */
package app.aftercall.ui;

import androidx.appcompat.widget.SwitchCompat;

import smartroid.pronouncewhoiscalling.R;

public class PermissionToggleThread extends Thread {
    public final OverlayPermissionDialog fragment;

    public PermissionToggleThread(OverlayPermissionDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The loop ends only when an exception escapes, such as an interrupt during sleep or
        // getActivity() returning null once the dialog is detached; the exception is then
        // swallowed.
        try {
            while (true) {
                Thread.sleep(500);
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((SwitchCompat) fragment.rootView.findViewById(R.id.swGrant))
                                .setChecked(true);
                    }
                });
                Thread.sleep(1000);
                fragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((SwitchCompat) fragment.rootView.findViewById(R.id.swGrant))
                                .setChecked(false);
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }
}
