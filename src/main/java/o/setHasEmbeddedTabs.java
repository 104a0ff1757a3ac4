package o;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A fragment pager adapter whose pages also carry a name (canApplyTheme names its flow-state
 * pages).
 */
public abstract class setHasEmbeddedTabs extends FragmentStatePagerAdapter {

    public setHasEmbeddedTabs(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public abstract String getPageName(int position);
}
