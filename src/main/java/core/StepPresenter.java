package core;

import android.app.Activity;

import o.Campaign;
import o.CampaignPresenter;
import o.LaunchCallback;

/**
 * Shows a flow's step through the SDK's campaign presenter: the step becomes a campaign of its type
 * (tooltip, coachmark, badge, spotlight, banner) on its element, and the presenter's answers become
 * the flow's: shown, closed (an ending action or a hidden target), or a jump to the step a SKIP
 * action names.
 */
public final class StepPresenter {
    public interface Callback {
        void onStepShown(String stepId);

        void onFlowClosed();

        void onJumpToStep(String stepId);
    }

    private StepPresenter() {
    }

    public static void show(Activity activity, StepConfig step, Callback callback) {
        final Campaign campaign = toCampaign(step);
        CampaignPresenter.CampaignCallback campaignCallback = new CampaignPresenter.CampaignCallback() {
            @Override
            public void onUpdate(String campaignId) {
                // Told once the presenter has shown the campaign's handle.
                callback.onStepShown(step.stepId);
            }

            @Override
            public void onDismiss() {
                callback.onFlowClosed();
            }

            @Override
            public void onSelect(String btnText) {
                callback.onJumpToStep(btnText);
            }
        };
        CampaignPresenter.dispatch(activity, campaign, campaignCallback, new LaunchCallback(campaignCallback, campaign));
    }

    /** The step as the presenter shows a campaign: its id, type, element and delays (ms). */
    public static Campaign toCampaign(StepConfig step) {
        Campaign campaign = new Campaign();
        campaign.id = step.stepId;
        campaign.enabled = step.enabled;
        campaign.displayType = step.stepType;
        campaign.screenName = step.clientFragmentId;
        campaign.viewId = step.clientElementId;
        campaign.selector = ElementSelector.toViewTrigger(step.clientElementSelector);
        campaign.launchDelay = step.delay;
        campaign.autoDismissDelay = step.dismissAfter;
        return campaign;
    }
}
