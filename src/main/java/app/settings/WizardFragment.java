/*
 * Setup wizard host: it builds the five pages, gives each its position index and the shared pager,
 * and serves them through a FragmentStatePagerAdapter. Each page moves forward by setting the
 * pager to its index plus one, so the indexes must match list order: about 0, language 1, shake 2,
 * overlay 3, thank-you 4.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import smartroid.pronouncewhoiscalling.App;
import smartroid.pronouncewhoiscalling.R;

public class WizardFragment extends Fragment{
    public ViewPager pager;
    public List<Fragment> pages;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.wizard_fragment, container, false);
        pager = (ViewPager) view.findViewById(R.id.wizard_pager);
        // init wizard
        pages = new ArrayList(6);

        AboutFragment aboutPage = new AboutFragment(0);
        // Pages also reassign pager from their container in their own onCreateView.
        aboutPage.pager = pager;

        pages.add(aboutPage);

        LanguageFragment languagePage = new LanguageFragment(1);
        languagePage.pager = pager;

        ShakeChoiceFragment shakePage = new ShakeChoiceFragment(2);
        shakePage.pager = pager;


        OverlayPermissionFragment overlayPage = new OverlayPermissionFragment(3);
        overlayPage.pager = pager;

        ThankYouFragment thankYouPage = new ThankYouFragment(4);

        // Pages are added in index order, and list position is what the pager shows.
        pages.add(languagePage);

        pages.add(shakePage);

        pages.add(overlayPage);
        pages.add(thankYouPage);


        pager.setAdapter(new WizardPagerAdapter(getParentFragmentManager()));

        App.prefs.getBoolean("wc", false);


        return view;
    }
    /**
     * Adapter over the pages list, which is filled before setAdapter; the count and each position
     * come straight from that list.
     */
    public class WizardPagerAdapter extends FragmentStatePagerAdapter {
        public WizardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

    }

}
