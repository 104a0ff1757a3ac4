/*
 * Splits campaigns into those whose trigger conditions hold and those whose do not, using
 * AsyncTask: doInBackground runs partition, and onPostExecute hands the resulting pair to deliver,
 * which calls the Callback. evaluate works in two passes. First it collects the event and
 * attribute keys that the conditions name and loads those rows from the user database. Then it
 * turns each TIMESTAMP, EVENT and ATTRIBUTE condition into a new entry whose value is "true" or
 * "false", passes OPERATOR entries through unchanged, and lets Evaluator combine the list.
 * Windowed event counts come from resolveTimeValue and countInRange, which parse each event's JSON
 * list of timestamps.
 */
package o;

import android.os.AsyncTask;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import so.plotline.insights.Database.UserDatabase;

public class ConditionTask extends AsyncTask {

    // Shared Constants
    public static final Gson GSON = new Gson();
    /**
     * Gson type for a List<Long>, used to parse an event's stored timestamps JSON.
     */
    public static final Type ResourceStrings = new TypeToken<List<Long>>(){}.getType();

    // Class fields
    public Callback callback;
    /**
     * Campaigns to split; partition reads them on the background thread.
     */
    public List<Campaign> campaigns;

    /** Gets the campaigns whose conditions passed and those whose conditions failed. */
    public interface Callback {
        void onResult(List<Campaign> pass, List<Campaign> fail);
    }

    public ConditionTask(List<Campaign> campaigns, Callback callback) {
        this.campaigns = campaigns;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // params are ignored; the returned Pair of pass and fail lists is what AsyncTask later
        // passes to onPostExecute.
        return partition();
    }

    @Override
    public void onPostExecute(Object result) {
        deliver((Pair<List<Campaign>, List<Campaign>>) result);
    }

    // Static functions

    public static int compareValues(String a, String b) {
        // compare numerically if both values are numeric
        if (a.matches("[+-]?(?:\\d+\\.?\\d*|\\d*\\.\\d+)") && b.matches("[+-]?(?:\\d+\\.?\\d*|\\d*\\.\\d+)")) {
            // The pattern accepts an optional sign and digits with at most one dot, such as "10",
            // "-3." or ".5". So "9" against "10" compares as 9 < 10 and gives a negative result,
            // whereas a string compare would put "10" first.
            try {
                Double a1 = Double.parseDouble(a);
                Double b1 = Double.parseDouble(b);
                return Double.compare(a1, b1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Lexicographic fallback, used when either side is not numeric or parsing threw; "abc"
        // against "abd" gives a negative result. Callers check both values for null before
        // calling.
        return a.compareTo(b);
    }

    // Evaluate the trigger conditions for the campaigns
    public static Boolean evaluate(List<ConditionData> conditions) {
        // A null list fails the campaign, while an empty list passes it without touching the
        // database.
        if (conditions == null)
            return false;

        if (conditions.size() == 0)
            return true;

        // Without a database, every non-empty condition list fails.
        UserDatabase userDb = SdkState.getInstance().getUserDatabase();
        if (userDb == null) return false;
        List<String> eventKeys = new ArrayList<>();
        List<String> attrKeys = new ArrayList<>();

        // This pass only gathers lookup keys. A null type, or an EVENT or ATTRIBUTE condition with
        // a null key, fails the whole list before any query runs. OPERATOR and unknown types add
        // no keys.
        for (ConditionData condition: conditions) {
            if (condition.type == null) return false;
            switch (condition.type) {
                case "TIMESTAMP":
                    break; // Skip the timestamp

                case "EVENT":
                    if (condition.key != null) {
                        eventKeys.add(condition.key);
                        // The reference event is loaded alongside so that resolveTimeValue can
                        // read its last-use time.
                        if (condition.refEvent != null)
                            eventKeys.add(condition.refEvent);
                    } else {
                        return false;
                    }
                    break; // go to next

                case "ATTRIBUTE":
                    if (condition.key != null) {
                        attrKeys.add(condition.key);
                    } else {
                        return false;
                    }
                    break;


                default:
                    break;
            }
        }

        List<UserEvent> events = new ArrayList<>();
        List<UserAttribute> attributes = new ArrayList<>();
        // If a query throws, any list not yet assigned stays empty and evaluation continues as if
        // those rows were absent.
        try {
            events = userDb.getEventDao().getEvents(eventKeys);
            attributes = userDb.getAttributeDao().getAttributes(attrKeys);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both maps are keyed by row key; if the database returns a key twice, the later row wins.
        Map<String, UserEvent> eventsData = new HashMap<>();
        Map<String, UserAttribute> attributesData = new HashMap<>();

        for (UserEvent userEvent: events)
            eventsData.put(userEvent.key, userEvent);

        for (UserAttribute userAttribute: attributes)
            attributesData.put(userAttribute.key, userAttribute);

        // Any exception in this second pass fails the whole list, for example Long.parseLong on a
        // non-numeric condition value or a switch on a null TIMESTAMP operator.
        try {

            List<ConditionData> results = new ArrayList<>();

            for (ConditionData condition: conditions) {
                // A fresh result object per condition; only its value field is filled in below,
                // with "true" or "false".
                ConditionData conditionResult = new ConditionData("Evaluated", null, null, null, null, null);

                switch (condition.type) {

                    case "TIMESTAMP":

                        // Compares the current clock in epoch milliseconds with condition.value.
                        // With value "1000", LESS_THAN is true only while currentTimeMillis() is
                        // below 1000. A null value gives false. An unknown operator sets nothing,
                        // yet the entry is still added.
                        switch(condition.operator) {

                            case "LESS_THAN":
                                conditionResult.value = String.valueOf(
                                        condition.value != null && System.currentTimeMillis() < Long.parseLong(condition.value));
                                break;


                            case "GREATER_THAN":
                                conditionResult.value = String.valueOf(
                                        condition.value != null && System.currentTimeMillis() > Long.parseLong(condition.value));
                                break;


                            case "GREATER_THAN_OR_EQUALS":
                                conditionResult.value = String.valueOf(
                                        condition.value != null && System.currentTimeMillis() >= Long.parseLong(condition.value));
                                break;

                            case "LESS_THAN_OR_EQUALS":
                                conditionResult.value = String.valueOf(
                                        condition.value != null && System.currentTimeMillis() <= Long.parseLong(condition.value));
                                break;

                            // Holds only if the clock reads exactly that millisecond.
                            case "EQUALS":
                                conditionResult.value = String.valueOf(
                                        condition.value != null && System.currentTimeMillis() == Long.parseLong(condition.value));
                                break;

                        }

                        results.add(conditionResult);
                        break;

                    case "EVENT":

                        UserEvent event = eventsData.get(condition.key);

                        Long value;

                        String aggregation = condition.aggregate;
                        // A null aggregate fails the whole list, not just this condition.
                        if (aggregation == null) return false;

                        if (event != null) {
                            // COUNT goes through resolveTimeValue. FIRST_USED and LAST_USED give
                            // the milliseconds elapsed since that use: a last use 5000 ms ago
                            // gives 5000, which GREATER_THAN "3600000" rejects.
                            switch (aggregation) {
                                case "COUNT":
                                    value = resolveTimeValue(condition, eventsData);
                                    break;
                                case "FIRST_USED":
                                    value = System.currentTimeMillis() - event.firstUsed;
                                    break;
                                case "LAST_USED":
                                    value = System.currentTimeMillis() - event.lastUsed;
                                    break;

                                default:
                                    return false;
                            }
                        } else {
                            // no stored data for this event
                            switch (aggregation) {
                                case "COUNT":
                                    value = resolveTimeValue(condition, eventsData);
                                    break;
                                case "FIRST_USED":
                                case "LAST_USED":
                                    value = null;
                                    break;

                                default:
                                    return false;
                            }
                        }

                        if (condition.operator == null) return false;
                        // A null value from resolveTimeValue or a null threshold makes the
                        // condition false. EQUALS compares numbers, because parseLong returns a
                        // primitive and value is unboxed.
                        switch (condition.operator) {
                            case "LESS_THAN":
                                conditionResult.value = String.valueOf(
                                        value != null && condition.value != null && value < Long.parseLong(condition.value));
                                break;

                            case "GREATER_THAN":
                                conditionResult.value = String.valueOf(
                                        value != null && condition.value != null && value > Long.parseLong(condition.value));
                                break;

                            case "GREATER_THAN_OR_EQUALS":
                                conditionResult.value = String.valueOf(
                                        value != null && condition.value != null && value >= Long.parseLong(condition.value));
                                break;

                            case "LESS_THAN_OR_EQUALS":
                                conditionResult.value = String.valueOf(
                                        value != null && condition.value != null && value <= Long.parseLong(condition.value));
                                break;

                            case "EQUALS":
                                conditionResult.value = String.valueOf(
                                        value != null && condition.value != null && value == Long.parseLong(condition.value));
                                break;

                            default:
                                return false;
                        }
                        results.add(conditionResult);
                        break;

                    case "ATTRIBUTE":
                        // attribute is null when the user has no stored row for this key.
                        UserAttribute attribute = attributesData.get(condition.key);
                        if (condition.operator == null) return false;
                        switch (condition.operator) {
                            // EQUALS and NOT_EQUALS are exact string matches, and both are false
                            // when the attribute or its value is missing.
                            case "EQUALS":
                                conditionResult.value = String.valueOf(
                                        attribute != null && attribute.value != null && attribute.value.equals(condition.value));
                                break;

                            case "NOT_EQUALS":
                                conditionResult.value = String.valueOf(
                                        attribute != null && attribute.value != null && !attribute.value.equals(condition.value));
                                break;

                            // EXISTS only needs a stored row, even one whose value is null.
                            case "EXISTS":
                                conditionResult.value = String.valueOf(
                                        attribute != null);
                                break;


                            // The ordering operators use compareValues, so "9" GREATER_THAN "10"
                            // is false because 9 < 10, while "b" GREATER_THAN "a" is true by
                            // string order.
                            case "GREATER_THAN":
                                conditionResult.value = String.valueOf(
                                        (attribute != null && attribute.value != null) &&
                                                (condition.value != null && compareValues(attribute.value, condition.value) > 0));

                                break;


                            case "GREATER_THAN_OR_EQUALS":
                                conditionResult.value = String.valueOf(
                                        (attribute != null && attribute.value != null) &&
                                                (condition.value != null && compareValues(attribute.value, condition.value) >= 0));
                                break;

                            case "LESS_THAN":
                                conditionResult.value = String.valueOf(
                                        (attribute != null && attribute.value != null) &&
                                                (condition.value != null && compareValues(attribute.value, condition.value) < 0));
                                break;

                            case "LESS_THAN_OR_EQUALS":
                                conditionResult.value = String.valueOf(
                                        (attribute != null && attribute.value != null) &&
                                                (condition.value != null && compareValues(attribute.value, condition.value) <= 0));
                                break;

                            // CONTAINS is a case-sensitive substring test.
                            case "CONTAINS":
                                conditionResult.value = String.valueOf(
                                        (attribute != null && attribute.value != null) &&
                                                (condition.value != null && attribute.value.contains(condition.value)));
                                break;

                            case "DOES_NOT_CONTAIN":
                                conditionResult.value = String.valueOf(
                                        attribute != null && attribute.value != null && condition.value != null && !attribute.value.contains(condition.value));
                                break;

                            case "IS_ONE_OF":
                                if (condition.value != null && attribute != null && attribute.value != null) {
                                    // The list is split on commas with no trimming, so "a, b"
                                    // yields "a" and " b", and an attribute "b" does not match.
                                    List<String> list = Arrays.asList(condition.value.split(","));
                                    String attrVal = attribute.value;
                                    conditionResult.value = String.valueOf(
                                            attrVal != null && condition.value != null && list.contains(attrVal));
                                } else {
                                    conditionResult.value = String.valueOf(false);
                                }
                                break;

                            case "IS_NOT_ONE_OF":
                                if (condition.value != null && attribute != null && attribute.value != null) {
                                    List<String> list = Arrays.asList(condition.value.split(","));
                                    String attrVal = attribute.value;
                                    conditionResult.value = String.valueOf(
                                            attrVal != null && condition.value != null && !list.contains(attrVal));
                                } else {
                                    // When the condition value or the stored attribute is missing,
                                    // IS_NOT_ONE_OF counts as true, unlike NOT_EQUALS and
                                    // DOES_NOT_CONTAIN, which give false.
                                    conditionResult.value = String.valueOf(true);
                                }
                                break;

                            case "REGEX_MATCH":
                                // The pattern must match the whole attribute value, and an invalid
                                // pattern gives false instead of failing the list.
                                if (condition.value != null && attribute != null && attribute.value != null) {
                                    try {
                                        Pattern pattern = Pattern.compile(condition.value);
                                        conditionResult.value = String.valueOf(pattern.matcher(attribute.value).matches());
                                    } catch (Exception e) {
                                        conditionResult.value = String.valueOf(false);
                                    }
                                } else {
                                    conditionResult.value = String.valueOf(false);
                                }
                                break;

                            default:
                                return false;
                        }
                        results.add(conditionResult);
                        break;

                    // OPERATOR entries go into results unchanged so that Evaluator can combine the
                    // evaluated entries around them; one with no relation fails the list.
                    case "OPERATOR":

                        if (condition.relation == null) return false;

                        results.add(condition);
                        break;


                    default:
                        // Unknown types add nothing to results.
                        break;
                }
            }


            return Evaluator.evaluate(results);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Computes the COUNT value for an EVENT condition, choosing the window from refEvent and
     * timeRange. With neither, it returns the stored total. With timeRange only, it counts the
     * last timeRange ms up to now. With refEvent only, it counts from the reference event's last
     * use up to now. With both, it counts the timeRange ms after that use: a last use at 1000 with
     * timeRange 500 counts 1000 to 1500 and returns null while the clock is before 1500. A null
     * result makes the condition false.
     */
    public static Long resolveTimeValue(ConditionData condition, Map<String, UserEvent> eventsData) {

        UserEvent event = eventsData.get(condition.key);
        Long toTimestamp = System.currentTimeMillis();

        if (condition.refEvent == null && condition.timeRange == null) {
            // Total count of the event
            return event == null ? 0 : ((long) event.count);

        } else if (condition.refEvent == null) {
            // only the window+count situation
            Long from = toTimestamp - condition.timeRange;
            return countInRange(event, from, toTimestamp);

        } else if (condition.timeRange == null) {
            // Only the last use of ref event
            UserEvent refEvent = eventsData.get(condition.refEvent);
            // A missing reference event gives null rather than 0, so the condition fails instead
            // of counting from an unknown start.
            if (refEvent == null) return null;
            Long from = refEvent.lastUsed;
            return countInRange(event, from, toTimestamp);

        } else {
            // Both ref event and window
            UserEvent refEvent = eventsData.get(condition.refEvent);

            if (refEvent == null) return null;
            Long from = refEvent.lastUsed;
            // The window end replaces the current time.
            toTimestamp = from + condition.timeRange;

            // window has not ended yet
            if (toTimestamp > System.currentTimeMillis()) return null;
            return countInRange(event, from, toTimestamp);
        }
    }

    /**
     * Counts the stored timestamps between from and to, with both ends included; a missing event
     * counts 0. Timestamps [100, 200, 300] with from 150 and to 300 give 2.
     */
    public static long countInRange(UserEvent event, Long from, Long to) {

        if (event == null) return 0;
        // A null JSON is replaced by an empty array and written back onto the event object itself.
        if (event.timestampsJson == null) event.timestampsJson = "[]";
        List<Long> timestamps = GSON.fromJson(event.timestampsJson, ResourceStrings);
        long count = 0;

        for (Long timestamp: timestamps) {
            if (timestamp >= from && timestamp <= to) count++;
        }

        return count;
    }

    // Partition a list of campaigns into two sub lists, one for those who have passed
    // all the trigger conditions and one for those who haven't
    public Pair<List<Campaign>, List<Campaign>> partition() {

        List<Campaign> pass = new ArrayList<>();
        List<Campaign> fail = new ArrayList<>();

        // Campaigns keep their input order within each list.
        for (Campaign campaign : campaigns) {
            if (ConditionTask.evaluate(campaign.conditions))
                pass.add(campaign);
            else
                fail.add(campaign);
        }
        return new Pair<>(pass, fail);
    }

    // Deliver the result to the callback
    public void deliver(Pair<List<Campaign>, List<Campaign>> result) {
        super.onPostExecute(result);

        List<Campaign> pass = result.first;
        List<Campaign> fail = result.second;

        pass.size();
        fail.size();

        DebugLog.log();
        // When reached through onPostExecute this runs on the main thread, and callback must be
        // non-null by then.
        callback.onResult(pass, fail);
    }
}
