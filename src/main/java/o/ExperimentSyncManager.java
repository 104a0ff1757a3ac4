/*
 * Keeps the Analytics conditional user properties for one origin in line with a list of experiment
 * maps. syncExperiments first turns every map into an ExperimentPayload. replaceExperiments then
 * clears each current property whose name is absent from the new list and adds each payload whose
 * name is not already set, and an empty list clears them all. Adding respects a cap read once from
 * Analytics and cached, evicting from the front of the current list. Both public methods first
 * require the provider to return a connector.
 */
package o;

import com.google.firebase.abt.AbtException;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExperimentSyncManager {
    private final Provider<AnalyticsConnector> provider;
    private final String originName;
    /**
     * Null until getMaxExperiments first asks the connector; after that the cached value is reused
     * for the life of this instance, so a later change to the cap is not picked up.
     */
    private Integer maxExperiments;

    public ExperimentSyncManager(Provider<AnalyticsConnector> provider, String originName) {
        this.provider = provider;
        this.originName = originName;
        maxExperiments = null;
    }

    /**
     * A missing connector is reported before a null list, because that check runs first.
     * toPayloads converts the whole list before replaceExperiments runs, so if fromMap rejects any
     * one map with AbtException, every current property is left untouched.
     */
    public void syncExperiments(List<Map<String, String>> replacementExperiments) throws AbtException {
        ensureAnalyticsAvailable();
        if (replacementExperiments == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }
        this.replaceExperiments(toPayloads(replacementExperiments));
    }

    public void clearAllExperiments() throws AbtException {
        ensureAnalyticsAvailable();
        clearExperiments(getCurrentExperiments());
    }

    private void replaceExperiments(List<ExperimentPayload> replacementExperiments) throws AbtException {
        if (replacementExperiments.isEmpty()) {
            clearAllExperiments();
        } else {
            Set<String> replacementNames = new HashSet();
            Iterator replacementIterator = replacementExperiments.iterator();

            while (replacementIterator.hasNext()) {
                ExperimentPayload replacementExperiment = (ExperimentPayload) replacementIterator.next();
                replacementNames.add(replacementExperiment.getName());
            }

            // The current list is read once here and serves both steps: it supplies the properties
            // to clear and the names that mark payloads as already present.
            List<AnalyticsConnector.ConditionalUserProperty> currentExperiments = getCurrentExperiments();
            Set<String> currentExperimentNames = new HashSet();
            Iterator currentIterator = currentExperiments.iterator();

            while (currentIterator.hasNext()) {
                AnalyticsConnector.ConditionalUserProperty currentExperiment = (AnalyticsConnector.ConditionalUserProperty) currentIterator.next();
                currentExperimentNames.add(currentExperiment.name);
            }

            this.clearExperiments(excludeExisting(currentExperiments, replacementNames));
            // A payload whose name is already set is skipped, so changed fields under an existing
            // name are not written; duplicate names within the new list are not collapsed, because
            // only current names are excluded.
            this.addExperiments(excludeExistingPayloads(replacementExperiments, currentExperimentNames));
        }

    }

    private static ArrayList<AnalyticsConnector.ConditionalUserProperty> excludeExisting(List<AnalyticsConnector.ConditionalUserProperty> currentExperiments, Set<String> excludedExperimentNames) {
        ArrayList<AnalyticsConnector.ConditionalUserProperty> filteredExperiments = new ArrayList();
        Iterator iterator = currentExperiments.iterator();

        while (iterator.hasNext()) {
            AnalyticsConnector.ConditionalUserProperty existingExperiment = (AnalyticsConnector.ConditionalUserProperty) iterator.next();
            if (!excludedExperimentNames.contains(existingExperiment.name)) {
                filteredExperiments.add(existingExperiment);
            }
        }

        return filteredExperiments;
    }

    private static ArrayList<ExperimentPayload> excludeExistingPayloads(List<ExperimentPayload> currentExperiments, Set<String> excludedExperimentNames) {
        ArrayList<ExperimentPayload> filteredExperiments = new ArrayList();
        Iterator iterator = currentExperiments.iterator();

        while (iterator.hasNext()) {
            ExperimentPayload existingExperiment = (ExperimentPayload) iterator.next();
            if (!excludedExperimentNames.contains(existingExperiment.getName())) {
                filteredExperiments.add(existingExperiment);
            }
        }

        return filteredExperiments;
    }

    private void addExperiments(List<ExperimentPayload> newExperiments) {
        // Reads the current properties again, after clearExperiments has run, and each newly set
        // one is appended at the tail, so later evictions reach it last. Example: cap 3, current
        // [A, B], new [C, D]; C fits, giving [A, B, C]; for D the size is 3, so A is cleared and D
        // appended, leaving [B, C, D].
        Deque<AnalyticsConnector.ConditionalUserProperty> slots = new ArrayDeque(this.getCurrentExperiments());
        int maxAllowed = this.getMaxExperiments();
        Iterator iterator = newExperiments.iterator();

        while (iterator.hasNext()) {
            ExperimentPayload newExperiment = (ExperimentPayload) iterator.next();

            // Evict the oldest experiments until there is room for the new one.
            while (slots.size() >= maxAllowed) {
                AnalyticsConnector.ConditionalUserProperty deleteExperiment = (AnalyticsConnector.ConditionalUserProperty) slots.pollFirst();
                this.clearUserProperty(deleteExperiment.name);
            }

            AnalyticsConnector.ConditionalUserProperty newCEUP = newExperiment.toConditionalUserProperty(this.originName);
            this.setUserProperty(newCEUP);
            slots.offer(newCEUP);
        }

    }

    private void clearExperiments(Collection<AnalyticsConnector.ConditionalUserProperty> experimentsToClear) {
        Iterator iterator = experimentsToClear.iterator();

        while (iterator.hasNext()) {
            AnalyticsConnector.ConditionalUserProperty experiment = (AnalyticsConnector.ConditionalUserProperty) iterator.next();
            this.clearUserProperty(experiment.name);
        }

    }

    private static List<ExperimentPayload> toPayloads(List<Map<String, String>> experimentInfoMaps) throws AbtException {
        List<ExperimentPayload> payloads = new ArrayList();
        Iterator iterator = experimentInfoMaps.iterator();

        while (iterator.hasNext()) {
            Map<String, String> experiment = (Map) iterator.next();
            payloads.add(ExperimentPayload.fromMap(experiment));
        }

        return payloads;
    }

    private void setUserProperty(AnalyticsConnector.ConditionalUserProperty newCEUP) {
        this.provider.get().setConditionalUserProperty(newCEUP);
    }

    private void ensureAnalyticsAvailable() throws AbtException {
        // provider.get() is called again here and in every later helper, so this check covers the
        // connector only at the moment it runs.
        if (this.provider.get() == null) {
            throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    private void clearUserProperty(String propertyName) {
        this.provider.get().clearConditionalUserProperty(propertyName, null, null);
    }

    private int getMaxExperiments() {
        if (this.maxExperiments == null) {
            this.maxExperiments = this.provider.get().getMaxUserProperties(this.originName);
        }

        return this.maxExperiments;
    }

    private List<AnalyticsConnector.ConditionalUserProperty> getCurrentExperiments() {
        return this.provider.get().getConditionalUserProperties(this.originName, "");
    }
}
