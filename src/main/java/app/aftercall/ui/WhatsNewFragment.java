/*
 * Shows the what's-new screen and stores the "wn" flag as true when its view is created. The OK
 * button pops the top back-stack entry, which closes this screen when it was added to the back
 * stack.
 */
package app.aftercall.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import jc.aftercall.AfterCallActivity;
import smartroid.pronouncewhoiscalling.R;

public class WhatsNewFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate (R.layout.whats_new_fragment, container, false);
        Button ok = rootView.findViewById (R.id.wnOKButton);
        ok.setOnClickListener(this);
        // commit writes synchronously, so the flag is stored before the view is returned.
        AfterCallActivity.appHelper.editor.putBoolean("wn",true).commit();
        return rootView;
    }

    @Override
    public void onClick(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
