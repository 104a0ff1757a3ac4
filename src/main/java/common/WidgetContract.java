package common;

/**
 * How a widget's views talk to the SDK: the presenter shows and hides the widget, and the callback
 * hears its events (an action with its type, value, target and platform, or a dismissal).
 */
public interface WidgetContract {
    interface Callback {
        void onEvent(String widgetId, String actionType, String actionValue, String target, String platform,
                boolean isAction, boolean isDismissal);
    }

    interface Presenter extends Callback {
        boolean isShowing();

        void hide();

        void show();
    }
}
