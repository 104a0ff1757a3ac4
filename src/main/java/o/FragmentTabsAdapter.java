/*
 * A pager adapter over a fixed-size fragment array with a parallel title list; the array length
 * sets the page count. addFragment fills a slot and appends a title. Titles therefore line up with
 * positions only when fragments are added in position order.
 */
package o;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabsAdapter extends FragmentPagerAdapter  {
    private final androidx.fragment.app.Fragment[] fragments;
    private final List<String> titles = new ArrayList<>();

    public FragmentTabsAdapter(FragmentManager fm, int fragmentsSize) {
        super(fm);
        this.fragments = new androidx.fragment.app.Fragment[fragmentsSize];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when fewer titles than pages were added.
        return titles.get(position);
    }

    /**
     * The FragmentManager may return an existing or restored fragment instead of the one that was
     * added. Storing what it returns keeps getItem in step with what is on screen.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        fragments[position] = (androidx.fragment.app.Fragment) fragment;
        return fragment;
    }
    public void addFragment(androidx.fragment.app.Fragment fragment, String title, int position) {
        fragments[position] = fragment;
        titles.add(title);
    }
}
