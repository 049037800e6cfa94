package galdaro.com.Businesss;

import galdaro.com.Businesss.ViewFamily.ViewFamily;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Tab pager. Position 0 is Dashboard and position 1 is ViewFamily.
 */
public class MyAdapterBusiness extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;

    public MyAdapterBusiness(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return new Dashboard();
            case 1:
                return new ViewFamily();


            // Any other position returns null, so totalTabs must not exceed 2.
            default:
                return null;
        }
    }
    // The ViewFamily tab is made anew whenever the pager refreshes, so it loads the category
    // chosen last.
    @Override
    public int getItemPosition(Object object) {
        return object instanceof ViewFamily ? POSITION_NONE : POSITION_UNCHANGED;
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        return totalTabs;
    }
}
