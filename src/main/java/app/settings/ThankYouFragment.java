/*
 * Final wizard page whose finish button records wizard completion as wc = true and then leaves the
 * wizard. Inside MainActivity it shows the AboutFragment; otherwise it finishes the host activity.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.MainActivity;
import smartroid.pronouncewhoiscalling.R;

public class ThankYouFragment extends Fragment {
    public ThankYouFragment() {
        super();
    }

    /**
     * The index is not stored; nothing in this page navigates by position.
     */
    public ThankYouFragment(int index) {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.wizard_thankyou, container, false);
        Button finish = (Button) view.findViewById(R.id.finishButton);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Committed before leaving, so other pages see wc set the next time they are
                // created.
                App.editor.putBoolean("wc", true).commit();

                if (getActivity() instanceof MainActivity){
                    ((MainActivity) getActivity()).showFragment("AboutFragment");
                }else{
                    getActivity().finish();

                }
            }
        });
        return view;

    }
}
