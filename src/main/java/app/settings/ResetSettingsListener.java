/*
 * Confirm-button handler for the reset dialog: it calls the fragment's resetAllSettings and then
 * marks the reset row with the correct icon.
 */
package app.settings;

import android.content.DialogInterface;

import smartroid.pronouncewhoiscalling.R;

	public class ResetSettingsListener implements DialogInterface.OnClickListener {
		public final DiagnosticFragment mOuter;

		public ResetSettingsListener(DiagnosticFragment outer) {
			mOuter = outer;
		}

		@Override
		public void onClick(DialogInterface dialog, int id) {
			mOuter.resetAllSettings();
			mOuter.resetSettingsView.setCompoundDrawablesWithIntrinsicBounds(null, null, mOuter.getResources().getDrawable(R.drawable.correct), null);

		}
	}
