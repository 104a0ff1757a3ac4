package com.alralin.webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;

import shared.JavaScriptExecutor;
import shared.PasswordBinding;
import shared.R;
import shared.UserNameBinding;
import shared.WebViewBinding;

/**
 * abstract class that can be extended to show and manage web views.
 */
public abstract class BaseWebViewActivity extends AppCompatActivity implements JavaScriptExecutor {
    /**
     * abstract binding that hosts the webview.
     */
    private WebViewBinding binding;
    /**
     * abstract binding that hosts the username ui.
     */
    protected UserNameBinding userNameBinding;
    /**
     * abstract binding that hosts the password ui.
     */
    protected PasswordBinding passwordBinding;

    /**
     * set the binding that hosts the username ui.
     */
    protected final void setUserNameBinding(final UserNameBinding userNameBinding) {
        // onCreate overwrites this field, so a subclass must call this after super.onCreate for
        // its binding to stick.
        this.userNameBinding = userNameBinding;
    }

    /**
     * @return the binding that hosts the username ui.
     */
    public final UserNameBinding getUserNameBinding() {
        // Null until onCreate or the setter has run.
        return userNameBinding;
    }

    /**
     * set the binding that hosts the password ui.
     */
    protected final void setPasswordBinding(final PasswordBinding passwordBinding) {
        this.passwordBinding = passwordBinding;
    }

    /**
     * @return the binding that hosts the password ui.
     */
    public final PasswordBinding getPasswordBinding() {
        return passwordBinding;
    }

    /**
     * here is where we inflate all our views.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewBinding.inflate(getLayoutInflater());
        // Both panels are bound to the same inflated root as the webview, so that layout must
        // contain their containers.
        userNameBinding = UserNameBinding.bind(binding.getRoot());
        passwordBinding = PasswordBinding.bind(binding.getRoot());
        setContentView(binding.getRoot());
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // setStatusBarColor only takes effect while the window draws system bar backgrounds, so
        // this flag must be set before it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.dpay_colorPrimaryDark));
        // getTitleText and the hooks used by setupWebView are called here, so they run before any
        // subclass code that follows super.onCreate and must not rely on state set there.
        setTitle(getToolbarTitle());
        setupWebView();
        // Both panels start hidden; only the webview shows until a subclass calls showUserName or
        // showPassword.
        showUserName(false);
        showPassword(false);
    }

    /**
     * Configure the webview's settings and attach the web view client and web chrome client.
     */
    private void setupWebView() {
        final AlraLinWebView webView = binding.webView;
        // Zoom controls follow the hook, which defaults to true unless a subclass overrides it.
        webView.getSettings().setBuiltInZoomControls(isBuiltInZoomControlsEnabled());
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM Storage
        webView.getSettings().setDomStorageEnabled(true);
        if (shouldRequestFocus()) {
            webView.requestFocusFromTouch();
        }
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createChromeClient());
    }

    /**
     * Show the loading view.
     */
    public void showProgress() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Hide the loading view.
     */
    public void hideProgress() {
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Get the main webView backed by {@link AlraLinWebView}.
     *
     * @return the dpay webView implementation
     */
    public final AlraLinWebView getWebView() {
        return binding.webView;
    }

    /**
     * Get the webChromeClient for the main webView.
     *
     * @return the webChromeClient.
     */
    public abstract WebChromeClient createChromeClient();

    /**
     * Get the webViewClient for the main webView.
     *
     * @return the webViewClient.
     */
    public abstract WebViewClient createWebViewClient();

    /**
     * return the title of the UI.
     */
    public abstract String getToolbarTitle();

    /**
     * If to enable built in zoom controls in the WebView. true by default.
     */
    protected boolean isBuiltInZoomControlsEnabled() {
        return true;
    }

    /**
     * if to request focus from touch on the WebView.
     */
    public abstract boolean shouldRequestFocus();

    /**
     * evaluate the javascript that we have been told.
     */
    @SuppressLint("NewApi")
    @Override
    public void evaluateJavaScript(final String javaScript) {
        // No callback is passed, so the script's result is discarded.
        getWebView().evaluateJavascript(javaScript, null);
    }

    /**
     * Handle home button press in the action bar.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // The action bar up arrow behaves exactly like back, so any back handling in a subclass
        // also covers it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * show hide user name.
     */
    public final void showUserName(final boolean show) {
        // Showing one panel hides the other; hiding one leaves the other as it was. This needs the
        // bindings to be set, so call it only after onCreate.
        if (show) {
            userNameBinding.container.setVisibility(View.VISIBLE);
            passwordBinding.container.setVisibility(View.GONE);
        } else {
            userNameBinding.container.setVisibility(View.GONE);
        }
    }

    /**
     * show hide password.
     */
    public final void showPassword(final boolean show) {
        // This follows the same rule as showUserName, with the roles swapped.
        if (show) {
            passwordBinding.container.setVisibility(View.VISIBLE);
            userNameBinding.container.setVisibility(View.GONE);
        } else {
            passwordBinding.container.setVisibility(View.GONE);
        }
    }

    /**
     * Build a dialog that asks the user to confirm cancelling the transaction.
     */
    final protected AlertDialog buildBackDialog() {
        // The dialog is returned without being shown, so the caller must show it. "Yes" finishes
        // with a user-cancelled error and "No" only dismisses.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Yes", (dialog, which) -> finishWithUserCancelled(dialog));
        builder.setNegativeButton("No", (dialog, which) -> dismissDialog(dialog));
        builder.setTitle("Are you sure?");
        builder.setMessage("Your transaction will be cancelled");
        return builder.create();
    }

    /**
     * finish with canceled by user.
     */
    private void finishWithUserCancelled(@NonNull final DialogInterface dialog) {
        // This acts only while the activity is not finishing; taps after that are ignored.
        if (!isFinishing()) {
            dialog.dismiss();
            ExtensionsKt.finishWithErrorResult(this, ErrorResult.Companion.userCancelled());
        }
    }

    private void dismissDialog(final DialogInterface dialog) {
        // Dismissing is skipped while the activity is finishing.
        if (!isFinishing()) {
            dialog.dismiss();
        }
    }
}
