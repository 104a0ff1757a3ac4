/*
 * Scans, off the main thread, every thumbnail's JSON array of widget entries for a view state
 * whose element id equals elementId. It then reports the matched list, its transition and two
 * indexes to the listener on the main thread. Disabled, expired and date-invalid entries are
 * skipped, and an expired entry calls ExpiryUtils.clearExpired. Every match overwrites the fields,
 * so the last match across all thumbnails is reported. With no match the listener gets null for
 * the list and transition and 0 for both indexes.
 */
package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import core.Experience;
import core.WidgetData;

public class ViewStateLookupTask extends AsyncTask<Void, Void, Void> {

    /**
     * Stays null until a match is found.
     */
    public List<ViewState> viewStates;
    public int sharedIndex = 0;
    public int matchedIndex = 0;
    public final List<Thumbnail> thumbnails;
    public final Listener listener;
    public String elementId;
    public String sharedElementId;
    public Experience transition;

    public ViewStateLookupTask(String elementId, String sharedElementId, List<Thumbnail> thumbnails, Listener listener) {
        this.elementId = elementId;
        this.sharedElementId = sharedElementId;
        this.thumbnails = thumbnails;
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (Thumbnail thumbnail : thumbnails) {
            try {
                JSONArray array = new JSONArray(thumbnail.json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);

                    WidgetData arguments = new WidgetData(json);
                    if (!arguments.settings.enabled) {
                        continue;
                    }
                    // Age is now minus the thumbnail timestamp in milliseconds, compared directly
                    // with the entry's ttl: a thumbnail 10000 ms old with ttl 5000 counts as
                    // expired.
                    long ttl = System.currentTimeMillis() - thumbnail.timestamp;
                    boolean expired = ttl > arguments.ttl;
                    if (expired) {
                        // An expired entry only triggers the cleanup and can never produce a
                        // match.
                        ExpiryUtils.clearExpired();
                    } else if (DateValidator.isValid(arguments.date) && arguments.settings.enabled) {
                        // Keep only view states whose date is valid
                        List<ViewState> viewStates = new ArrayList<>();
                        for (ViewState viewState : arguments.settings.viewStates) {
                            if (DateValidator.isValid(viewState.date)) {
                                viewStates.add(viewState);
                            }
                        }
                        // The entry's own list is filtered in place, so the reported list and
                        // matchedIndex refer to the filtered list. For states [A with an invalid
                        // date, B, C] and element C, matchedIndex is 1.
                        arguments.settings.viewStates.clear();
                        arguments.settings.viewStates.addAll(viewStates);
                        if (arguments.settings.viewStates.size() == 0) {
                            continue;
                        }
                        for (ViewState viewState : arguments.settings.viewStates) {
                            // There is no break, so when several states match, the fields end up
                            // holding the last one.
                            if (viewState.elementId.equals(elementId)) {
                                this.viewStates = arguments.settings.viewStates;
                                this.transition = arguments.transition;
                                matchedIndex = arguments.settings.viewStates.indexOf(viewState);
                                // Reset for each match, so a match with no matching shared element
                                // reports 0.
                                sharedIndex = 0;

                                if (sharedElementId != null) {
                                    for (SharedElement sharedElement : viewState.sharedElements) {
                                        // No break here either, so the last matching shared
                                        // element's index is kept.
                                        if (sharedElement.sharedElementId.equals(sharedElementId)) {
                                            sharedIndex = viewState.sharedElements.indexOf(sharedElement);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        // Any exception, such as malformed JSON, ends the scan of that thumbnail silently. The
        // remaining thumbnails are still scanned.
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // AsyncTask runs this on the main thread; a null listener means the result is dropped.
        super.onPostExecute(aVoid);
        if (listener != null) {
            listener.onResult(viewStates, transition, matchedIndex, sharedIndex);
        }
    }

    public interface Listener {
        void onResult(List<ViewState> viewStates, Experience transition, int matchedIndex, int sharedIndex);
    }
}
