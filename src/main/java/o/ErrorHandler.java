/*
 * Process-wide error presenter that shows snackbars, dialogs or a forced-login prompt on the
 * activity last passed to setActivity. toErrorModel turns any Throwable into an ErrorModel, and
 * showError and handleError then pick how it is presented. Both send server errors (status above
 * 499) to analytics through reportApiError. The singleton holds shared mutable state: the weak
 * activity reference and one cached login dialog tied to the activity it was built for.
 */
package o;

import android.app.Activity;
import android.view.View;

import com.apollographql.apollo.exception.ApolloHttpException;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.FlipNavigate;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.NewEvents;
import com.alralin.ui.widgets.topsnackbar.TSnackbar;
import com.app.dream11.utils.FlowStates;
import common.RxApollo.ErrorFeatureResponse;
import com.garmeza.feature.react.ReactRoute;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.Collections;

import retrofit2.HttpException;

public class ErrorHandler {

    /**
     * Created lazily by getInstance; the null check is repeated inside the LOCK block so that
     * threads racing on the first call do not both construct an instance.
     */
    private static ErrorHandler instance;
    private static final Object LOCK = new Object();
    private WeakReference<BaseActivity> activityRef;
    private ConfirmDialog loginDialog = null;
    /**
     * Tells showLoginDialog whether the cached loginDialog still belongs to the activity now
     * asking; a different or collected activity makes it drop the cache.
     */
    private WeakReference<Activity> loginDialogActivity;

    private ErrorHandler() {
    }

    public static ErrorHandler getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ErrorHandler();
                }
            }
        }
        return instance;
    }

    public void setActivity(BaseActivity activity) {
        WeakReference<BaseActivity> activityWeakReference = new WeakReference<>(activity);
        // The activity is held only through the weak reference, so a destroyed activity can be
        // collected.
        this.activityRef = activityWeakReference;
    }

    /**
     * Returns null both before any setActivity call and after the activity has been
     * garbage-collected.
     */
    private BaseActivity currentActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public void showError(View parent, ErrorModel errorModel) {
        showError(parent, errorModel, false);
    }

    /**
     * The force-login message code wins and opens the login prompt. Otherwise, silent mode shows
     * the server's title and text. An HTTP code of 500 or more shows a generic apology with no
     * title, or the server's text for code MG0119. Anything else shows the server's title and
     * text. Any exception, such as a null errorModel or no registered activity, is printed and
     * swallowed.
     */
    public void showError(View parent, ErrorModel errorModel, boolean silent) {
        try {
            if (AppConstants.FORCE_LOGIN_MSG_CODE.equals(errorModel.getError().getMsgCode())) {
                showLoginScreen();
            } else {
                if (silent) {
                    showSnackbar(parent, errorModel.getError().getMsgTitle(), errorModel.getError().getMsgText(), currentActivity().getResources().getColor(2131100795));
                } else if (errorModel.getError().getHttpCode() >= 500) {
                    if ("MG0119".equalsIgnoreCase(errorModel.getError().getMsgCode())) {
                        showSnackbar(parent, "", errorModel.getError().getMsgText(), currentActivity().getResources().getColor(2131100792));
                    } else {
                        showSnackbar(parent, "", "Sorry, we have an issue. We\u2019ll be back in no time!", currentActivity().getResources().getColor(2131100792));
                    }
                } else {
                    showSnackbar(parent, errorModel.getError().getMsgTitle(), errorModel.getError().getMsgText(), currentActivity().getResources().getColor(2131100792));
                }
            }
            // Only non-silent errors are reported, and reportApiError drops anything below 500, so
            // a 404 shows a snackbar but is never tracked.
            if (errorModel != null && errorModel.getError() != null && !silent) {
                reportApiError(errorModel.getError().getApiEndPoint(), errorModel.getError().getHttpCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks a "Client received API Error" event for status 500 and up, recording just the URI
     * path: an endpoint with path /v1/teams and a query string is logged as /v1/teams. A null or
     * malformed endpoint makes URI.create throw; this is caught, so the event is skipped.
     */
    public static void reportApiError(String apiEndPoint, int statusCode) {
        if (statusCode > 499) {
            try {
                NewEvents newEvents = new NewEvents("Client received API Error", EventCategory.$UNKNOWN);
                URI uri = URI.create(apiEndPoint);
                newEvents.addProperty("statusCode", statusCode);
                newEvents.addProperty("api", uri.getPath());
                new AnalyticsManager().trackEvent(newEvents);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports to analytics first, then returns on 403 without any UI. SHOW_LOGOUT opens the login
     * prompt, SHOW_LOGIN_ERROR_DIALOG opens the help dialog, and any other action shows a
     * snackbar. The last two do nothing unless the payload is an ErrorMessage. A null result is
     * ignored.
     */
    public void handleError(View parent, ErrorFeatureResponse errorResult) {
        if (errorResult != null) {
            reportApiError(errorResult.getEndpoint(), errorResult.getStatusCode());
            if (errorResult.getStatusCode() == 403) {
                return;
            }
            switch (errorResult.getAction()) {
                case SHOW_LOGOUT:
                    showLoginScreen();
                    return;
                case SHOW_LOGIN_ERROR_DIALOG:
                    if (errorResult.getData() instanceof ErrorMessage) {
                        showErrorDialog((ErrorMessage) errorResult.getData());
                        return;
                    }
                    return;
                default:
                    if (errorResult.getData() instanceof ErrorMessage) {
                        showSnackbar(parent, ((ErrorMessage) errorResult.getData()).getTitle(), ((ErrorMessage) errorResult.getData()).getMessage(), currentActivity().getResources().getColor(2131100792));
                        return;
                    }
                    return;
            }
        }
    }

    /**
     * Same conversion as the one-argument overload, then stamps the endpoint so that
     * reportApiError can later log its path.
     */
    public ErrorModel toErrorModel(String endPoint, Throwable throwable) {
        ErrorModel errorModel = toErrorModel(throwable);
        if (errorModel != null && errorModel.getError() != null) {
            errorModel.getError().setApiEndPoint(endPoint);
        }
        return errorModel;
    }

    /**
     * The order is: the throwable itself if it is an ErrorModel, then its direct cause if that is
     * one (both returned without the inner-exception stamp below). After that, a model parsed from
     * a Retrofit HttpException with its code, or one built from an ApolloHttpException. If nothing
     * results, the model gets a string-resource message when offline, or stays a default
     * ErrorModel when online.
     */
    public ErrorModel toErrorModel(Throwable throwable) {
        if (throwable instanceof ErrorModel) {
            return (ErrorModel) throwable;
        }
        if (throwable != null && throwable.getCause() != null && (throwable.getCause() instanceof ErrorModel)) {
            return (ErrorModel) throwable.getCause();
        }
        ErrorModel errorModel = null;
        try {
            if (throwable != null) {
                if (throwable instanceof HttpException) {
                    errorModel = RetrofitHolder.parseError(((HttpException) throwable).response());
                    errorModel.getError().setHttpCode(((HttpException) throwable).code());
                    if (errorModel == null) {
                        errorModel = new ErrorModel("", DreamApplication.getAppContext().getString(2131887829));
                    }
                }
                if (throwable instanceof ApolloHttpException) {
                    errorModel = fromApolloException((ApolloHttpException) throwable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (errorModel == null) {
            if (!NetworkUtils.isNetworkConnected(DreamApplication.getInstance())) {
                errorModel = new ErrorModel("", DreamApplication.getAppContext().getString(2131887829));
            } else {
                errorModel = new ErrorModel();
            }
        }
        if (throwable != null) {
            errorModel.getError().setInnerException(throwable);
        }
        return errorModel;
    }

    /**
     * Copies only the HTTP code and message from the Apollo exception; every other field is left
     * as the ErrorModel constructor sets it.
     */
    public static ErrorModel fromApolloException(ApolloHttpException apolloException) {
        ErrorModel errorModel = new ErrorModel();
        errorModel.getError().setHttpCode(apolloException.code());
        errorModel.getError().setMessage(apolloException.getMessage());
        return errorModel;
    }

    /**
     * Does nothing without a registered activity. The dialog text comes from string resources; the
     * ErrorMessage is used only when tracking a help click. Positive starts the login flow,
     * negative opens a help page, and cross does nothing.
     */
    private void showErrorDialog(final ErrorMessage errorMessage) {
        final BaseActivity baseActivity = currentActivity();
        if (baseActivity == null) {
            return;
        }
        NoticeDialog.Listener noticeDialogListener = new NoticeDialog.Listener() {
            @Override
            public void onPositiveButtonClicked() {
                ErrorHandler.this.performLogin();
            }

            @Override
            public void onNegativeButtonClicked() {
                AppUtils.openWebPage(baseActivity, "HELP", "https://support.example/hc/en-us/articles/360020774352");
                new AuthEventTracker().trackErrorHelp(errorMessage.getMessage());
            }

            @Override
            public void onCrossButtonClicked() {
            }
        };
        String string = baseActivity.getString(2131887416);
        String string2 = baseActivity.getString(2131887414);
        String string3 = baseActivity.getString(2131887777);
        new NoticeDialog(baseActivity, noticeDialogListener, string, string2, string3, baseActivity.getString(2131886608), null, Integer.valueOf(com.app.dream11Pro.R.drawable.ic_vector_spot_illustrations), false).show();
    }

    private void performLogin() {
        BaseActivity current = currentActivity();
        if (current != null) {
            current.performFlowOperation(new FlowState(FlowStates.LOGIN));
        }
    }

    public void showLoginScreen() {
        showLoginDialog(currentActivity());
    }

    /**
     * Prompts only when the activity is alive and both the auth token and the session id are
     * present, so an already logged-out user is not prompted. The "auto" logout is tracked on
     * every call that passes this guard, even when the dialog is already showing.
     */
    public void showLoginDialog(final Activity runningActivity) {
        if (runningActivity != null && !runningActivity.isFinishing() && !isUserLoggedOut()) {
            final SessionCallback successCallback = new SessionCallback();
            new AuthEventTracker().trackLogout("auto");
            // One dialog is reused per activity so repeated triggers never stack dialogs; its
            // listener clears the field after it has run.
            if (this.loginDialog != null && (this.loginDialogActivity == null || this.loginDialogActivity.get() != runningActivity)) {
                this.loginDialog = null;
            }
            if (this.loginDialog == null) {
                // On confirm, runs the session callback's info step unless the activity is
                // finishing, always clears its session store, then routes to pre-login. The React
                // home activity navigates in place with a cleared stack; any other activity starts
                // the login-selection flow as a new task.
                ConfirmDialog.Listener cDLListener = () -> {
                    if (!runningActivity.isFinishing()) {
                        successCallback.getInfo().invoke();
                    }
                    successCallback.getSessionStore().clear();
                    Activity activity = runningActivity;
                    if (activity instanceof ReactHomeActivity) {
                        ((ReactHomeActivity) activity).navigateTo(Collections.emptyMap(), ReactRoute.PreLogin.name(), FlipNavigate.CLEAR_STACK);
                    } else {
                        FlowState flowState = new FlowState(FlowStates.LOGIN_SELECTION);
                        flowState.clearTask();
                        flowState.putExtra("shouldStartActivity", true);
                        FlowNavigator.INSTANCE.navigate(flowState, runningActivity);
                    }
                    this.loginDialog = null;
                };
                this.loginDialog = new ConfirmDialog(runningActivity, cDLListener, runningActivity.getString(2131887616), runningActivity.getString(2131887615), runningActivity.getString(2131887617), com.app.dream11Pro.R.drawable.ic_vector_spot_illustrations);
                this.loginDialogActivity = new WeakReference<>(runningActivity);
                // Back and outside touches cannot dismiss it, leaving the confirm action as the
                // only way out.
                this.loginDialog.setCancelable(false);
                this.loginDialog.setCanceledOnTouchOutside(false);
            }
            if (!this.loginDialog.isShowing()) {
                this.loginDialog.show();
            }
        }
    }

    /**
     * Either credential being null or empty counts as logged out.
     */
    private static boolean isUserLoggedOut() {
        app.UserPreferences preferences = com.app.dream11.model.DataHolderFactory.getInstance().getProvider().getDevice().getDatabase().getPreferences();
        return app.CommonUtils.isNullOrEmpty(preferences.getAuthToken()) || app.CommonUtils.isNullOrEmpty(preferences.getSessionId());
    }

    /**
     * Title and message are localised against the view's context; a null view means nothing is
     * shown.
     */
    private static void showSnackbar(View view, String title, String message, int color) {
        if (view != null) {
            TSnackbar.make(view, LocalizationKt.localize(view.getContext(), title), LocalizationKt.localize(view.getContext(), message), 0).setColor(color).build().show();
        }
    }

    /**
     * Shows a string-resource message through showError on the current activity's root view; with
     * no activity it does nothing.
     */
    public void showGenericError() {
        try {
            BaseActivity current = currentActivity();
            if (current != null) {
                showError(current.getRootView(), new ErrorModel(DreamApplication.getAppContext().getString(2131887379)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-level static bridges to the private performLogin and currentActivity; the latter may
     * return null.
     */
    static void performLogin(ErrorHandler handler) {
        handler.performLogin();
    }

    static BaseActivity getActivity(ErrorHandler handler) {
        return handler.currentActivity();
    }
}
