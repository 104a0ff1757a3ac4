/*
 * Base fragment that connects each screen to shared app services, reports screen views to
 * analytics, and forwards error, snackbar and toolbar requests to ErrorHandler, UiUtilsKt and the
 * hosting BaseActivity. onCreate builds the AppController, loads the data provider and restores
 * the analytics name and send flag from the saved bundle; onSaveInstanceState writes them back, so
 * they survive recreation. Two screen names are kept apart: setScreenName() reports the
 * @ScreenName value or class name to AppController on create and resume, while mScreenName only
 * labels the screen event sent on start. A flow state can be pushed in from outside, and a
 * replacement of an earlier one is passed to onNewFlowState. On view destruction the root view is
 * detached from its parent.
 */
package com.app.dream11.dream11;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.garmeza.react.utils.UserLogLifecycleObserver;

import java.lang.annotation.Annotation;
import java.util.Map;

import app.Logger;
import common.RxApollo.ErrorFeatureResponse;
import common.UiUtilsKt;
import o.AppController;
import o.Analytics;
import o.CoreComponentProvider;
import o.ErrorHandler;
import o.TitleOptional;
import shared.CoreComponent;

public class BaseFragment extends Fragment implements CoreComponentProvider {

    /**
     * Bundle keys under which onSaveInstanceState stores mScreenName and mShouldSendEvent and
     * restoreBundleParams reads them back.
     */
    private static final String EXTRA_SCREEN_NAME = "screen_name";
    private static final String EXTRA_SHOULD_SEND_EVENT = "should_send_event";
    protected Logger logger = new Logger(this);
    protected AppController appController;
    protected IAppDataProvider provider;
    private FlowState flowState;

    private String mScreenName = "";
    private boolean mShouldSendEvent = true;
    protected View rootView = null;
    /**
     * Built at construction with the runtime class's simple name; onAttach adds it to the host
     * activity's lifecycle and onDetach removes it.
     */
    private final UserLogLifecycleObserver userLogObsvr = new UserLogLifecycleObserver(
            getClass().getSimpleName(), DreamApplication.getInstance());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appController = new AppController();
        provider = DataHolderFactory.getInstance().getProvider();
        // Restored here so that the screen event sent from onStart after recreation uses the name
        // and flag set earlier rather than the field defaults.
        restoreBundleParams(savedInstanceState);
        // Runs after appController is assigned, because setScreenName() only reports when
        // appController is non-null.
        setScreenName();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sent on every start, so coming back from the background reports the screen again unless
        // shouldSendEvents() returns false.
        sendEvents();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The observer follows the activity's lifecycle, not the fragment's.
        getBaseActivity().getLifecycle().addObserver(userLogObsvr);
    }

    public void setOverFlowIcon() {
        Drawable overflowDrawable = ContextCompat.getDrawable(getContext(),R.drawable.overflow_help);
        // The icon is only changed when both the activity and its toolbar exist; otherwise the
        // call does nothing.
        if(getBaseActivity() != null && getBaseActivity().getToolbar() != null){
            getBaseActivity().getToolbar().setOverflowIcon(overflowDrawable);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (outState != null) {
            outState.putBoolean(EXTRA_SHOULD_SEND_EVENT, mShouldSendEvent);
            outState.putString(EXTRA_SCREEN_NAME, mScreenName);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * A null bundle (first creation) keeps the field defaults; missing keys fall back to "" and
     * true, the same values.
     */
    private void restoreBundleParams(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mScreenName = savedInstanceState.getString(EXTRA_SCREEN_NAME, "");
            mShouldSendEvent = savedInstanceState.getBoolean(EXTRA_SHOULD_SEND_EVENT, true);
        }
    }

    public BaseActivity getBaseActivity() {
        // Returns null while the fragment is not attached; a host that is not a BaseActivity makes
        // the cast throw ClassCastException.
        return (BaseActivity) getActivity();
    }

    public void showError(View view, ErrorModel errorModel) {
        ErrorHandler.getInstance().showError(view, errorModel);
    }

    public void showError(View view, ErrorFeatureResponse errorAction) {
        ErrorHandler.getInstance().handleError(view, errorAction);
    }

    public void showError(View view, ErrorModel errorModel, boolean shouldReportError) {
        ErrorHandler.getInstance().showError(view, errorModel, shouldReportError);
    }

    public void showSnackBar(View view, String header, String message, boolean success) {
        UiUtilsKt.showSnackbar(view, header, message, success);
    }

    public void showWarningSnackBar(View view, String header, String message) {
        UiUtilsKt.showSnackbar(view, header, message, false);
    }

    public void showError(View view, String errorMessage, String fullErrorMessage) {
        // Wraps the two messages in an ErrorModel with an empty first argument and shows it
        // through the ErrorModel overload.
        showError(view, new ErrorModel("", errorMessage, fullErrorMessage));
    }

    public void showError(View view, String errorMessage, String fullErrorMessage, boolean shouldReportError) {
        showError(view, new ErrorModel("", errorMessage, fullErrorMessage), shouldReportError);
    }

    public void showError(View view, Throwable throwable) {
        // ErrorHandler turns the throwable into an ErrorModel, which is then shown like any other
        // model error.
        ErrorModel model = ErrorHandler.getInstance().toErrorModel(throwable);
        showError(view, model);
    }

    public void setTitle(String title) {
        // When the parent fragment implements TitleOptional, the toolbar is left untouched.
        if (getParentFragment() != null && getParentFragment() instanceof TitleOptional) {
            return;
        }
        // showToolBar checks for a null activity itself, so it runs before the null check that
        // guards the rest of the method.
        showToolBar();
        if (getBaseActivity() == null) {
            return;
        }
        getBaseActivity().showBackArrow();
        // The title view is looked up in the activity's layout; if it is missing, only the text
        // step is skipped, and the inner toolbar and toolbar image are still hidden.
        CustomTextView tvTitle = (CustomTextView) getBaseActivity().findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setPadding(0, 0, 0, 0);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        View innerToolbar = getBaseActivity().findViewById(R.id.inner_section_tool_bar);
        if (innerToolbar != null) {
            innerToolbar.setVisibility(View.GONE);
        }
        if (getBaseActivity().getToolbarImage() != null) {
            getBaseActivity().getToolbarImage().setVisibility(View.GONE);
        }
    }

    public void showBackArrow() {
        // Unlike showToolBar and hideToolBar, there is no null check, so this requires an attached
        // activity.
        getBaseActivity().showBackArrow();
    }

    public void showToolBar() {
        if (getBaseActivity() != null) {
            getBaseActivity().showToolbar();
        }
    }

    public void hideToolBar() {
        if (getBaseActivity() != null) {
            getBaseActivity().hideToolbar();
        }
    }

    @Override
    public void onResume() {
        Logger.log("resumed " + getClass().getSimpleName());
        super.onResume();
        // Reported again on every resume, so the current screen follows whichever fragment resumed
        // last.
        setScreenName();
    }

    @Override
    public void onPause() {
        Logger.log("paused " + getClass().getSimpleName());
        super.onPause();
    }

    private void setScreenName() {
        String className = getClass().getSimpleName();

        try {

            Annotation[] annotations = getClass().getAnnotations();
            for (Annotation annotation : annotations) {
                if (annotation instanceof ScreenName) {
                    className = ((ScreenName) annotation).value();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (appController != null) {
            appController.setCurrentScreen(className);
        }

    }


    protected void performFlowOperation(FlowState flowState) {
        getBaseActivity().performFlowOperation(flowState);
    }

    public void setFlowState(FlowState flowState) {
        // The first call only stores the state; later calls also pass the new state to
        // onNewFlowState. Example: setFlowState(A) stores A silently, then setFlowState(B) stores
        // B and calls onNewFlowState(B).
        boolean isListenerSet = this.flowState != null;
        this.flowState = flowState;
        if (isListenerSet) {
            onNewFlowState(flowState);
        }
    }

    public void changeStatusBarColor(int color) {
        getBaseActivity().setStatusBarColor(color);
    }

    public FlowState getFlowState() {
        return flowState;
    }

    //Override this method in case you want to disbale all the track event by default
    protected boolean shouldSendEvents() {
        return mShouldSendEvent;
    }

    public void sendEvents() {
        if (shouldSendEvents()) {
            Map<String, Object> params = getExtraScreenLoadedParams();
            // An empty or null mScreenName falls back to the class name, so a fragment MyFragment
            // with no name set is tracked as "MyFragment".
            String screenTitleToSend = TextUtils.isEmpty(mScreenName) ? getClass().getSimpleName() : mScreenName;
            Analytics.trackScreen(screenTitleToSend, params);
        }
    }

    public void setShouldSendEvent(boolean shouldSendEvent) {
        this.mShouldSendEvent = shouldSendEvent;
    }

    public void setScreenName(String name) {
        mScreenName = name;
    }

    public String getActiveScreenName() {
        return getClass().getSimpleName();
    }

    public String getScreenName() {
        return mScreenName;
    }


    /**
     * Extra params to be passed in screen loaded event
     */
    protected Map<String, Object> getExtraScreenLoadedParams() {
        // The default passes null params to Analytics.trackScreen.
        return null;
    }

    /**
     * Hook for subclasses, called by setFlowState only when a previously set flow state is
     * replaced.
     */
    public void onNewFlowState(FlowState flowState) {
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the observer that onAttach added to the same activity's lifecycle.
        getBaseActivity().getLifecycle().removeObserver(userLogObsvr);
    }

    public boolean onBackPressed() {
        //return true if back event has been consumed
        return false;
    }

    public boolean shouldShowChatNotification(String groupId) {
        return false;
    }

    @Override
    public CoreComponent provideCoreComponent() {
        // Delegates to the host activity, so it requires the fragment to be attached.
        return getBaseActivity().provideCoreComponent();
    }

    @Override
    public void onDestroyView() {
        // The view is detached from its parent before the framework tears it down.
        removeViewFragment();
        super.onDestroyView();
    }

    /**
     * Prefers the framework's current view; only when there is none does it fall back to rootView,
     * which is cleared in that branch alone.
     */
    private void removeViewFragment() {
        View view = getView();
        if (view != null) {
            removeView(view);
        } else if (rootView != null) {
            removeView(rootView);
            rootView = null;
        }
    }

    public View getRootView() {
        return rootView;
    }

    private void removeView(View view) {
        // Detaching lets the same view instance be added to a new parent later; Android refuses to
        // add a child that still has a parent.
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }


}
