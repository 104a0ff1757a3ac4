package o;

/**
 * The chat logout's result for the home controller's logout: whether the chat logged out (false
 * when it failed); it lets go of the chat call once it ends.
 */
public final class LogoutCallback extends AsyncOperation<Boolean> {
    private final HomeController controller;
    private volatile Boolean loggedOut;

    public LogoutCallback(HomeController controller) {
        this.controller = controller;
    }

    public Boolean getLoggedOut() {
        return loggedOut;
    }

    @Override
    public void onNext(Boolean result) {
        loggedOut = result;
    }

    @Override
    public void onError(Throwable e) {
        loggedOut = Boolean.FALSE;
        dispose();
    }

    @Override
    public void onComplete() {
        dispose();
    }
}
