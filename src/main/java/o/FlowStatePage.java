package o;

import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

/**
 * One page of FlowStatePagerAdapter: its flow state, the fragment made for it (once made), its title and
 * name. In the mask, bit 2 leaves the fragment unset, bit 4 the title, bit 8 the name.
 */
public final class FlowStatePage {
    private final FlowState flowState;
    private BaseFragment fragment;
    private final String title;
    private final String name;

    public FlowStatePage(FlowState flowState, BaseFragment fragment, String title, String name, int mask) {
        this.flowState = flowState;
        this.fragment = (mask & 2) != 0 ? null : fragment;
        this.title = (mask & 4) != 0 ? null : title;
        this.name = (mask & 8) != 0 ? null : name;
    }

    public FlowState getFlowState() {
        return flowState;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }
}
