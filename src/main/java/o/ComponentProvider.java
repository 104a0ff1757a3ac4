/*
 * Declares accessors for the callbacks, back-press handler and dispatcher, dialog, layout mode and
 * state listener of one component, plus a factory method for its core component.
 */
package o;

public interface ComponentProvider {
    ActionCallback getActionCallback();

    ComponentActivity$onBackPressedDispatcher$2$$ExternalSyntheticLambda0 getBackPressHandler();

    ComponentActivity$onBackPressedDispatcher$2$$ExternalSyntheticLambda1 getBackPressCallback();

    OnBackPressedDispatcher getBackPressedDispatcher();

    ComponentDialog getDialog();

    LaunchCallback getLaunchCallback();

    LayoutMode getLayoutMode();

    StateChangeListener getStateListener();

    StartCallback getStartCallback();

    CoreComponent provideCoreComponent();
}
