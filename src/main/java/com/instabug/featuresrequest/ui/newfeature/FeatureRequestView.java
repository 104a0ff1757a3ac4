package com.instabug.featuresrequest.ui.newfeature;

/** The new feature request screen, as its presenter drives it. */
public interface FeatureRequestView {
    String getTitle();

    String getDescription();

    String getEmail();

    String getName();

    void setEmail(String email);

    void setName(String name);

    void hideEmailField();

    void hideNameField();

    void setEmailRequired(boolean required);

    /** The typed email when it is valid, else null (the screen shows why). */
    String validateEmail();

    void showProgress();

    void hideProgress();

    void onRequestSent();

    void showError(int messageId);
}
