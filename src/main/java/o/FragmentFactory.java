/*
 * Builds the fragment for a flow state: CHAT_REACTION_USER_LISTING gets a
 * ChatReactionListingFragment and every other state a plain BaseFragment.
 */
package o;

import com.app.dream11.chat.reaction.ChatReactionListingFragment;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

public final class FragmentFactory {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    private FragmentFactory() {
    }

    public static BaseFragment create(FlowState flowState) {
        BaseFragment baseFragment;
        switch (flowState.getFlowState()) {
            case CHAT_REACTION_USER_LISTING:
                baseFragment = new ChatReactionListingFragment();
                break;
            default:
                baseFragment = new BaseFragment();
                break;
        }
        // Runs after both branches, so every returned fragment already carries the flow state it
        // was made for.
        baseFragment.setFlowState(flowState);
        return baseFragment;
    }
}
