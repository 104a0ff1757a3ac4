package o;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A fragment pager adapter whose pages also carry a name (FlowStatePagerAdapter names its flow-state
 * pages).
 */
public abstract class NamedPagerAdapter extends FragmentStatePagerAdapter {

    public NamedPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public abstract String getPageName(int position);
}
