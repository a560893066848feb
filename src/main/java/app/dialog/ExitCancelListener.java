package app.dialog;

import android.content.DialogInterface;

import app.tools.AppManager;

/**
 * Are use to control dialog cancel, this will close the App when the action is "Exit"
 */
public class ExitCancelListener implements DialogInterface.OnCancelListener {
    public final String action;
    public final AppManager helper;

    public ExitCancelListener(AppManager helper, String action) {
        this.helper = helper;
        this.action = action;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // Only the action "Exit" closes anything; any other or null action just lets the dialog
        // cancel.
        if (action != null && action.equals("Exit")) {
            if (helper.activity != null)
                helper.activity.finish();
        }
    }  //onCancel()

}
