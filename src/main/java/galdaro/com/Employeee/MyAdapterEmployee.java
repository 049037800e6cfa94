/*
 * Supplies the Employee pager's fragments: a new AddFamily for position 0, a new ViewFamily for
 * position 1 and null for any other position, which totalTabs keeps from being asked for as long
 * as it is at most 2.
 */
package galdaro.com.Employeee;

import galdaro.com.Employeee.ViewFamily.ViewFamily;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Tab pager. Position 0 is AddFamily and position 1 is ViewFamily.
 */
public class MyAdapterEmployee extends FragmentPagerAdapter {
    int totalTabs;

    public MyAdapterEmployee(FragmentManager fm, int totalTabs) {
        super(fm);
        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AddFamily();
            case 1:
                return new ViewFamily();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
