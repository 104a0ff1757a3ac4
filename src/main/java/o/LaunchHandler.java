package o;

/** What the app does once per cold launch, when its first activity starts. */
public class LaunchHandler {
    private final SessionService sessionService;

    public LaunchHandler(SessionService sessionService) {
        this.sessionService = sessionService;
    }

    /** Begins the launch's event session. */
    public void onAppLaunch() {
        sessionService.startSession();
    }
}
