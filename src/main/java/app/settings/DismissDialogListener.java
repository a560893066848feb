/*
 * Dialog button handler that only dismisses the dialog; the fragment argument is ignored.
 */
package app.settings;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

	public DismissDialogListener(DiagnosticFragment outer) {
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
