package app.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import app.tools.AppManager;

import smartroid.pronouncewhoiscalling.R;

/**
 * This is a dialog to be used in order to force the user to turn on
 * Internet Connection
 */
public class NoInternetDialog extends DialogFragment implements View.OnClickListener {

    /**
     * This is static, so it is shared by every instance and reflects only the latest open or
     * close.
     */
    public static boolean visible = false; //set when dialog open/close, allowed non activity object to access it
    public FragmentActivity host;
    public AppManager helper;
    public SettingsCallback callback;
    public View view;

    /**
     * @param host     Activity: activity to be used to create dialog box
     * @param callback SettingsCallback: callback function to be execute when dialog get close
     *                 will return list of recently downloaded setting if any otherwise null
     */
    public NoInternetDialog(AppManager helper, FragmentActivity host, SettingsCallback callback) {
        super();
        this.callback = callback;
        this.helper = helper;
        this.host = host;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // This is reset here as well as on a successful check, because cancelling bypasses
        // onClick.
        visible = false;    //confirm that visibli value is set, in case dialog were canceld
        //close the host activity if there is still no connection
        if (!helper.ensureConnection(false, false, null, getTag(), callback))
            host.finish(); //close current activity

        //execute call back if any
        if (getTag() != null)
            if (callback != null)
                callback.onDialogClosed(this.getTag());


    }

    @Override
    public void onClick(View v) {
        //handle click, if a valid connection is verified then
        // try to close dialog and execute callback function
        if (helper.ensureConnection(true, false, null, this.getTag(), callback)) {

            if (getTag() != null)
                if (callback != null)
                    callback.onDialogClosed(getTag());

            visible = false;
            this.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 3 and 4 are the window feature ids for the left and right icons; "5" in textDirection
        // selects the right side.
        int rtlStyle = Window.FEATURE_LEFT_ICON;
        view = inflater.inflate(R.layout.no_internet_fragment, container, false);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        Button okButton = view.findViewById(R.id.bCheckInternet);
        okButton.setOnClickListener(this);
        this.getDialog().setTitle(R.string.internetRequired);
        visible = true;
        //for text direction "5" show the warning icon on the right side
        if (this.getString(R.string.textDirection).equals("5"))
            rtlStyle = Window.FEATURE_RIGHT_ICON;
        // The feature request is made on the dialog after its content has been inflated.
        this.getDialog().requestWindowFeature(rtlStyle);
        this.getDialog().setFeatureDrawableResource(rtlStyle, R.drawable.ic_warning);


        return view;
    }
}   //dialog
