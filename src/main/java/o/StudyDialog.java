/*
 * Shows a multi-screen study as a bottom sheet. create builds the dialog and calls init, which
 * stores the screens and options and runs setupViews to show the first screen in a ModalContainer
 * inside the scrolling layout. When a screen is answered, dispatchSteps runs runSteps, which reads
 * that screen's action conditions to pick the next page or a side effect, reports the response,
 * and then shows the next screen or a thank-you view, or dismisses the sheet. Static helpers
 * collect web-view contents and image and Lottie URLs from question lists. Dismissal goes through
 * dismissSafely, so a failure to dismiss is only logged.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import internal.Question;
import so.plotline.insights.Modal.ThankYouView;

public class StudyDialog extends BottomSheetDialog {
    public String studyId;
    public DialogResultCallback pageListener;
    /**
     * Container for the screen on show; runSteps removes its view from the layout before adding
     * the next one.
     */
    public ModalContainer screenView;

    /**
     * Unboxed in runSteps, so it must be non-null by the time the last screen finishes.
     */
    public Boolean showThankYou;
    public List<Question> screens;
    public Boolean hasBackButton;
    public String style;

    public StudyDialog(Context context) {
        super(context, R.style.plotline_study_bg);
        View mView = LayoutInflater.from(context).inflate(R.layout.plotline_dialog_layout, null);
        setContentView(mView);
        setOnDismissListener(new DismissListenerImpl());
    }

    /**
     * Wraps each non-null source and keeps only the wrappers that report valid; DEFAULT is listed
     * three times, so up to three of its wrappers can be returned.
     */
    public static List<SourceWrapper> getSources(){
        List<EventSource> eventSources= Arrays.asList(EventSources.NAME,EventSources.DEFAULT, EventSources.DEFAULT,EventSources.DEFAULT);
        List<SourceWrapper> sources = new ArrayList<>();
        for(EventSource eventSource : eventSources){
            if(eventSource == null){
                continue;
            }
            SourceWrapper src = new SourceWrapper(eventSource);
            if(src.isValid()){
                sources.add(src);
            }
        }
        return sources;
    }

    /**
     * Keeps content of type WEBVIEW that is marked visible; questions without content are skipped.
     */
    public static List<ScreenContent> getWebViewScreens(List<Question> screens)
    {
        List<ScreenContent> webViewScreens = new ArrayList<>();
        for(Question screen: screens){
            if (screen.content != null && Objects.equals(screen.content.type, "WEBVIEW") && screen.content.visible) {
                webViewScreens.add(screen.content);
            }
        }
        return webViewScreens;
    }

    public static void disableLogs(){
        SdkCore.getInstance().setLogEnabled(Boolean.FALSE);
    }

    /**
     * Collects each non-empty title plus every option icon URL; a JSONException stops the scan,
     * and the URLs gathered up to then are returned.
     */
    public static List<String> getImageUrls(List<Question> screens){
        List<String> imageUrls = new ArrayList<>();
        try{
            for(Question screen: screens){
                if(screen.title!=null && !screen.title.isEmpty()){
                    imageUrls.add(screen.title);
                }
                // Add icon images of the components
                for (int i = 0; i < screen.options.length(); i++) {
                    JSONObject component = screen.options.getJSONObject(i);
                    // The icon must be present and not JSON null; its object must hold url, or
                    // getString throws and ends the scan.
                    if (component.has("icon") && !component.isNull("icon")) {
                        imageUrls.add(component.getJSONObject("icon").getString("url"));
                    }
                }
            }
        }catch (JSONException ex){
            ex.printStackTrace();
        }
        return imageUrls;
    }

    /**
     * Needs screens set first, which init does before calling it.
     */
    public void setupViews(){
        NestedScrollView scrollView = findViewById(R.id.plotline_scrollview);
        LinearLayout linearLayout = findViewById(R.id.ll_dialog_layout);
        linearLayout.setBackgroundColor(0);
        // A placeholder container is set before the empty check so screenView is never null.
        screenView = new ModalContainer();
        // runSteps later receives this layout and scroll view through the listener.
        pageListener = new StudyDialogPageListener(this, linearLayout, scrollView);

        if(screens == null || screens.size() == 0){
            dismissSafely();
            return;
        }

        screenView = new ModalContainer(getContext(),0,screens,pageListener,hasBackButton);

        if(screenView.getView() == null){
            dismissSafely();
            return;
        }
        linearLayout.addView(screenView.getView());
        // A persistent first screen blocks closing by an outside touch or by the back button.
        setCanceledOnTouchOutside(!(screens.get(0).persistent));
        setCancelable(!(screens.get(0).persistent));
        try {
            // 3 is BottomSheetBehavior.STATE_EXPANDED, which opens the sheet fully.
            getBehavior().setState(3);
            // -1 means no landscape width is set; in landscape the set value, scaled by
            // ScreenUtils, becomes the peek height.
            if(SdkCore.getInstance().getStudyLandscapeWidth()!=-1 && getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                int peekHeight = (int)ScreenUtils.scale(SdkCore.getInstance().getStudyLandscapeWidth());
                getBehavior().setPeekHeight(peekHeight);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds the url of each LOTTIE content as it is, in question order.
     */
    public static List<String> getLottieUrls(List<Question> screens){
        List<String> lottieUrls = new ArrayList<>();
        for(Question screen: screens){
            if(screen.content != null && Objects.equals(screen.content.type, "LOTTIE")){
                lottieUrls.add(screen.content.url);
            }
        }
        return lottieUrls;
    }

    public void init(String studyId, List<Question> screens, Boolean showThankYou, String style, Boolean hasBackButton) {
        this.studyId = studyId;
        this.screens = screens;
        this.showThankYou = showThankYou;
        this.style = style;
        this.hasBackButton = hasBackButton;
        setupViews();
    }

    public static StudyDialog create(Context context, String studyId, List<Question> screens, Boolean showThankYou, String style, Boolean hasBackButton){
        StudyDialog dialog = new StudyDialog(context);
        dialog.init(studyId, screens, showThankYou, style, hasBackButton);
        return dialog;
    }

    public void dismissSafely() {
        try {
            dismiss();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles the answer to the screen at pageIndex; skippedIds are the ids of the chosen options,
     * matched against condition action names.
     */
    private void runSteps(LinearLayout linearLayout, NestedScrollView scrollView, Integer pageIndex, Boolean endEarly, List<String> skippedIds)
    {
        // Ending early dismisses without checking actions or sending a response.
        if(endEarly){
            dismissSafely();
            return;
        }
        JSONArray conditions = screens.get(pageIndex).actions;
        // With no matching condition, the flow moves to the following screen.
        int nextPage = pageIndex + 1;
        String targetValue = null;
        // One-element array that holds the chosen effect; a later match overwrites an earlier one.
        final String[] triggeredAction = new String[1];
        try {
            // Every matching condition is applied, the last one wins
            for(int i = 0; i< conditions.length(); i++){
                final String actionName;
                final String actionEffect;
                final String platform;
                JSONObject condition = conditions.getJSONObject(i);
                actionName = condition.getString("action");
                actionEffect = condition.getString("effect");
                platform = condition.getString("platform");
                // A SUBMIT condition applies on any answer; any other action name applies only if
                // it is among skippedIds.
                if (actionName.equals("SUBMIT")) {
                    // These effects need a target, and REDIRECT counts only for the ANDROID
                    // platform; END needs no target. Example: [SUBMIT to SKIP with target q5,
                    // SUBMIT to END] ends with END, and the target stays q5.
                    if ((actionEffect.equals("SKIP") || actionEffect.equals("TRACK_EVENT") || actionEffect.equals("IDENTIFY_USER") ||
                            (actionEffect.equals("REDIRECT") && platform.equals("ANDROID"))) &&
                            condition.has("target")){
                        triggeredAction[0] = actionEffect;
                        targetValue = condition.getString("target");
                    } else if(actionEffect.equals("END")) {
                        triggeredAction[0] = actionEffect;
                    }
                }else {
                    for (String skippedId: skippedIds){
                        if(actionName.equals(skippedId)){
                            if ((actionEffect.equals("SKIP") || actionEffect.equals("TRACK_EVENT") || actionEffect.equals("IDENTIFY_USER") ||
                                    (actionEffect.equals("REDIRECT") && platform.equals("ANDROID"))) &&
                                    condition.has("target")){
                                triggeredAction[0] = actionEffect;
                                targetValue = condition.getString("target");
                            } else if (actionEffect.equals("END")){
                                triggeredAction[0] = actionEffect;
                            }
                        }
                    }
                }
            }
        }catch(JSONException ex){
            ex.printStackTrace();
        }

        if(triggeredAction[0] != null){
            switch(triggeredAction[0]){
                // Jumps to the screen whose id equals the target, the last match if several do; an
                // unknown id keeps pageIndex + 1. Example: screens [a, b, c] on page 0 with SKIP
                // to c gives nextPage 2.
                case "SKIP":
                    if(targetValue != null){
                        for(Question screen: screens){
                            if(screen.id.equals(targetValue)){
                                nextPage = screens.indexOf(screen);
                            }
                        }
                    }
                    break;
                case "END":
                    // Setting nextPage to the screen count marks the study as completed.
                    nextPage = screens.size();
                    break;
                case "REDIRECT":
                    // Marks the study completed; the target is opened after the response is sent.
                    if(targetValue != null){
                        nextPage = screens.size();
                    }
                    break;
                case "TRACK_EVENT":
                    // The target is JSON with eventName and optional properties; the page still
                    // advances normally.
                    if(targetValue != null) {
                        try {
                            JSONObject action = new JSONObject(targetValue);
                            String eventName = action.getString("eventName");
                            JSONObject eventProperties = new JSONObject();
                            if(action.has("properties")){
                                eventProperties = action.getJSONObject("properties");
                            }
                            SdkCore.trackEvent(eventName, eventProperties);
                        } catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }
                    break;
                case "IDENTIFY_USER":
                    // The target JSON is passed as user traits; the page still advances normally.
                    if(targetValue != null) {
                        try {
                            SdkCore.identify(new JSONObject(targetValue));
                        } catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }
                    break;
            }
        }

        if(!endEarly)
        {
            // True only when nextPage equals the count exactly; for example, the last of 3 screens
            // with no action gives 3, so the study is completed.
            Boolean completed = nextPage == screens.size();

            JSONArray skippedIdsArray = new JSONArray();
            for(String skipped: skippedIds){
                skippedIdsArray.put(skipped);
            }
            // A response is sent for every answered screen, with the chosen ids and the completion
            // flag.
            PlotlineApi.sendSurveyResponse(studyId, screens.get(pageIndex).id, skippedIdsArray, completed);

            if(completed) {
                try {
                    JSONObject actionData = null;
                    // The stored study entry's actionData, if present, is attached to the
                    // completion event.
                    JSONObject entry = SdkCore.getInstance().getStudyManager().find(studyId);
                    if(entry != null){
                        actionData = entry.optJSONObject("actionData");
                    }

                    JSONObject properties = new JSONObject();

                    properties.put("studyId", studyId);

                    ViewUtils.sendEvent("Plotline Study Completed", properties, actionData);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Dismisses and opens the target URI with ACTION_VIEW; if that throws, flow continues to
        // the normal end-of-study handling below.
        if(triggeredAction[0]!=null && triggeredAction[0].equals("REDIRECT") && targetValue != null){
            try {
                dismissSafely();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(targetValue));
                getContext().startActivity(intent);
                return;
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

        // Past the last screen, a thank-you view replaces the content when showThankYou is set;
        // otherwise the sheet closes.
        if(nextPage >= screens.size()){
            if (showThankYou) {
                linearLayout.removeView(screenView.getView());
                ThankYouView thankYouView = new ThankYouView(getContext(),screens.size()-1, style,pageListener,hasBackButton);
                TransitionManager.beginDelayedTransition(linearLayout,new Fade(Fade.IN));
                linearLayout.addView(thankYouView);
            } else {
                dismissSafely();
            }
        }
        else {
            // Swaps in the next screen, takes its cancel rules, fades it in and scrolls to the
            // top; a screen with no view closes the sheet.
            linearLayout.removeView(screenView.getView());
            screenView = new ModalContainer(getContext(),nextPage, screens,pageListener, hasBackButton);
            setCanceledOnTouchOutside(!(screens.get(nextPage).persistent));
            setCancelable(!(screens.get(nextPage).persistent));
            TransitionManager.beginDelayedTransition(linearLayout,new Fade(Fade.IN));
            if(screenView.getView() != null){
                linearLayout.addView(screenView.getView());
                try {
                    scrollView.scrollTo(0,0);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                dismissSafely();
            }
        }
    }

    /**
     * Static entry point to the private runSteps for the given dialog.
     */
    public static void dispatchSteps(StudyDialog dialog, LinearLayout linearLayout, NestedScrollView scrollView, Integer pageIndex, Boolean endEarly, List<String> skippedIds) {
        dialog.runSteps(linearLayout, scrollView, pageIndex, endEarly, skippedIds);
    }
}
