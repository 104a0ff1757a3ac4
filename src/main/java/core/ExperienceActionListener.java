package core;

import o.StepCallbacks;
import so.plotline.insights.PlotlineWidget;

/** Hands a tap on an inline widget's element to the widget, as a click on its element. */
public class ExperienceActionListener implements StepCallbacks.Listener {
    public final PlotlineWidget widget;
    public final Experience experience;

    public ExperienceActionListener(PlotlineWidget widget, Experience experience) {
        this.widget = widget;
        this.experience = experience;
    }

    @Override
    public void onEvent(String campaignId, String screenId, String actionType, String actionValue, String platform, boolean maybeLater, boolean cta) {
        PlotlineWidget.dispatchAction(widget, experience, screenId, actionType, actionValue, platform);
    }
}
