/*
 * Wizard page asking whether shaking should silence the announcement, stored as SHAKE_SILENT. Once
 * the wizard has been finished (wc set to true by ThankYouFragment), reopening this page marks the
 * saved choice with a check icon and highlight colour. A tap on either button saves the choice,
 * moves the marking to that button and advances the pager.
 */
package app.settings;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.R;

public class ShakeChoiceFragment extends Fragment implements View.OnClickListener {
    public Button yesButton ;
    public Button noButton ;
    public int pageIndex = 0;
    public ViewPager pager;
    public ShakeChoiceFragment(int index){
        super();
        pageIndex = index;
    }
    public ShakeChoiceFragment() {
        super();
        // No-argument constructor used on re-creation; defaults to this page's wizard slot, 2.
        pageIndex = 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.wizard_screen3, container, false);
        // The page sits in the wizard's pager, also when the framework re-creates it.
        pager = (ViewPager) container;

         yesButton = (Button) view.findViewById(R.id.wizard_yes);
         noButton = (Button) view.findViewById(R.id.wizard_no);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        Drawable correct = getResources().getDrawable(R.drawable.correct);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        correct.setBounds(0, 0, correct.getMinimumWidth(), correct.getMinimumHeight());

        if (App.prefs.getBoolean("wc", false)){
            // SHAKE_SILENT defaults to true, so with no saved choice the yes button is marked.
            if (App.prefs.getBoolean("SHAKE_SILENT", true)){
                yesButton.setCompoundDrawables(correct, null, null, null);
                yesButton.setTextColor(getResources().getColor(R.color.buttonHighlight));

            }else{
                noButton.setCompoundDrawables(correct, null, null, null);
                noButton.setTextColor(getResources().getColor(R.color.buttonHighlight));

            }
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        Drawable correct = getResources().getDrawable(R.drawable.correct);
        correct.setBounds(0, 0, correct.getMinimumWidth(), correct.getMinimumHeight());
        // Any click other than the yes button is treated as no.
        if (v.getId() == R.id.wizard_yes) {
            yesButton.setCompoundDrawables(correct, null, null, null);
            noButton.setCompoundDrawables(null, null, null, null);
            App.editor.putBoolean("SHAKE_SILENT", true).commit();
            yesButton.setTextColor(getResources().getColor(R.color.buttonHighlight));
            noButton.setTextColor(Color.BLACK);
        }else{
            noButton.setCompoundDrawables(correct, null, null, null);
            yesButton.setCompoundDrawables(null, null, null, null);
            noButton.setTextColor(getResources().getColor(R.color.buttonHighlight));
            yesButton.setTextColor(Color.BLACK);
            App.editor.putBoolean("SHAKE_SILENT", false).commit();
        }
        // The pager advances whichever answer was chosen.
        pager.setCurrentItem(pageIndex + 1);
    }
}
