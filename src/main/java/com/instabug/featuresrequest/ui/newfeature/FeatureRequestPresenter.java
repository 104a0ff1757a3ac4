/*
 * Builds and sends a new feature request from a form view, optionally with the user's name and
 * email. When user identification is on, the constructor starts filling in the stored email and
 * name, and otherwise hides both fields. The email and name are read on an IO task and written to
 * the view on the main thread, and the email is kept in a volatile cache. On sending, typed
 * contact details are saved back for the next form, a NewFeatureRequest is built, and the service
 * callback's result is posted to the main thread to hide progress and show success or an error.
 */
package com.instabug.featuresrequest.ui.newfeature;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.NewFeatureRequest;
import com.instabug.featuresrequest.network.service.FeaturesRequestService;
import com.instabug.featuresrequest.settings.FeaturesRequestSettings;
import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.user.UserManagerWrapper;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

public class FeatureRequestPresenter extends BasePresenter<FeatureRequestView> implements BaseContract.Presenter {

    /**
     * Taken once from the base presenter when constructed, so each use below checks it for null
     * instead of fetching it again.
     */
    private final FeatureRequestView view;
    private final FeaturesRequestSettings settings;
    /**
     * Written by the IO task in prefillUserInfo and read from getEnteredEmail, which can run on
     * another thread.
     */
    private volatile String cachedEmail = null;

    public FeatureRequestPresenter(FeatureRequestView view) {
        super(view);
        settings = FeaturesRequestSettings.getInstance();
        this.view = super.view.get();
        if (settings.isUserIdentificationEnabled()) {
            prefillUserInfo();
        } else {
            showFallbackView();
        }
    }

    private void prefillUserInfo() {
        PoolProvider.postIOTask(() -> {
            // The read email is both cached and captured for the UI task, so a later
            // getEnteredEmail skips the core lookup.
            String email = cachedEmail = InstabugCore.getEnteredEmail();
            String name = getEnteredUsername();
            PoolProvider.postMainThreadTask(() -> {
                if (view != null) {
                    // Null values leave the field as it was rather than clearing it.
                    if (email != null)
                        view.setEmail(email);
                    if (name != null)
                        view.setName(name);
                }
            });
        });
    }

    public String getEnteredEmail() {
        // Before the prefill task has stored a non-null email, this falls back to reading it from
        // the core directly.
        return cachedEmail != null ? cachedEmail : InstabugCore.getEnteredEmail();
    }

    public String getEnteredUsername() {
        return InstabugCore.getEnteredUsername();
    }

    private String resolveUserEmail() {
        // With identification off, the request carries an empty string rather than any stored
        // identity.
        return settings.isUserIdentificationEnabled() ? UserManagerWrapper.getUserEmail() : "";
    }

    private String resolveUserName() {
        return settings.isUserIdentificationEnabled() ? UserManagerWrapper.getUserName() : "";
    }

    private void showFallbackView() {
        if (view != null) {
            view.hideEmailField();
            view.hideNameField();
        }
    }

    private void sendFeatureRequest() {
        if (view != null) {
            if (settings.isUserIdentificationEnabled()) {
                // Saving what the user typed here is what the next form's prefill reads back.
                InstabugCore.setEnteredEmail(view.getEmail());
                InstabugCore.setEnteredUsername(view.getName());
            }

            view.showProgress();

            NewFeatureRequest newFeatureResult = new NewFeatureRequest(
                    resolveUserName(),
                    resolveUserEmail(),
                    InstabugCore.getPushNotificationToken()
            );

            // A null title is sent as "", while the description is passed through unchanged.
            newFeatureResult.setTitle(view.getTitle() != null ? view.getTitle() : "");
            newFeatureResult.setDescription(view.getDescription());

            // Validate app context before executing network request
            if (Instabug.getApplicationContext() == null) {
                return;
            }

            FeaturesRequestService.getInstance().sendNewFeatureRequest(newFeatureResult, new Request.Callbacks() {
                @Override
                public void onSucceeded(Object state) {
                    // The callback delivers plain Objects, so success is cast to Boolean and
                    // failure to Throwable before delegating.
                    onSuccess((Boolean) state);
                }

                @Override
                public void onFailed(Object throwable) {
                    onError((Throwable) throwable);
                }

                public void onSuccess(Boolean state) {
                    InstabugSDKLogger.d("IBG-FR", "featureRequest synced successfully");
                    // Dispatch success callback on main thread
                    PoolProvider.postMainThreadTask(() -> {
                        if (view == null) {
                            return;
                        }
                        view.hideProgress();
                        view.onRequestSent();
                    });
                }

                public void onError(Throwable t) {
                    InstabugSDKLogger.e("IBG-FR", "Something went wrong while sending featureRequest: " + newFeatureResult, t);
                    // Dispatch error callback on main thread
                    PoolProvider.postMainThreadTask(() -> {
                        if (view == null) {
                            return;
                        }
                        view.hideProgress();
                        view.showError(R.string.feature_request_str_add_comment_error);
                    });
                }
            });
        }
    }

    public void applyEmailHint() {
        if (view != null) {
            // Reads the settings singleton afresh instead of the field held since construction.
            view.setEmailRequired(FeaturesRequestSettings.getInstance().isEmailRequired());
        }
    }

    public void onSendClicked() {
        if (view == null) {
            return;
        }

        // A null title ends the send with no message to the user.
        if (view.getTitle() == null) {
            return;
        }

        if (!settings.isUserIdentificationEnabled() || !hasRequiredContact() || view.validateEmail() != null) {
            sendFeatureRequest();
        }
    }

    private boolean hasRequiredContact() {
        if (!settings.isEmailRequired()) {
            return view != null && !view.getEmail().isEmpty();
        }
        return true;
    }
}
