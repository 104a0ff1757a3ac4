/*
 * Decides which configured events apply to a set of property values. filterNames walks the event
 * definitions and keeps the names of those that matches accepts. matches turns each composite
 * event's property filters into true/false entries, keeps its operator entries in place, and hands
 * the ordered list to FilterEvaluator. Malformed filters give false rather than throwing, but JSON
 * lookups on the event itself can throw JSONException, which filterNames catches per event.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EventFilter {
    /** Events AppsFlyerTracker sends; no caller in the tree names them. */
    public static final Set<String> ALLOWED_EVENTS = new HashSet<>();

    /**
     * The result keeps the input order. An event whose JSON lacks "name", or that makes matches
     * throw JSONException, is logged and skipped while the rest are still checked.
     */
    public static ArrayList<String> filterNames(ArrayList<JSONObject> events, JSONObject values) {
        ArrayList<String> parsedEvents = new ArrayList<>();
        Iterator<JSONObject> it = events.iterator();
        while (it.hasNext()) {
            JSONObject event = it.next();
            try {
                if (matches(event, values).booleanValue()) {
                    parsedEvents.add(event.getString("name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return parsedEvents;
    }

    /**
     * Turns each filter into an "Evaluated" entry holding "true" or "false", keeps operators in
     * between, and has FilterEvaluator evaluate the list in order.
     */
    public static Boolean matches(JSONObject event, JSONObject jsonValues) throws JSONException {
        String valueString;
        String valueString2;
        String valueString3;
        String valueString4;
        String valueString5;
        String valueString6;
        String valueString10;
        // Only COMPOSITE_CODE_EVENT definitions can match; any other type gives false regardless
        // of the values.
        if (!event.getString("type").equals("COMPOSITE_CODE_EVENT")) {
            return Boolean.FALSE;
        }
        List<PropertyFilter> compositeCodeProperties = PropertyFilter.valueOf(event.getJSONArray("propertyFilters"));
        // An empty filter list matches every value set.
        if (compositeCodeProperties.size() == 0) {
            return Boolean.TRUE;
        }
        List<PropertyFilter> operators = new ArrayList<>();
        Iterator<PropertyFilter> it = compositeCodeProperties.iterator();
        while (it.hasNext()) {
            PropertyFilter property = it.next();
            // A fresh Evaluated entry is made for each filter, but it is added to the list only
            // for PROPERTY filters.
            PropertyFilter closureProperty = new PropertyFilter("Evaluated", null, null, null, null, null);
            String str = property.type;
            str.hashCode();
            // Filters whose type is neither PROPERTY nor OPERATOR are skipped without affecting
            // the result.
            if (!str.equals("PROPERTY")) {
                if (str.equals("OPERATOR")) {
                    // An operator with no logical operator, or a property with no comparison,
                    // makes the whole event fail at once.
                    if (property.logicalOperator == null) {
                        return Boolean.FALSE;
                    }
                    operators.add(property);
                }
            } else if (property.comparison == null) {
                return Boolean.FALSE;
            } else {
                // A property absent from jsonValues is treated as null. Every comparison except
                // IS_NOT_ONE_OF and unknown names turns that into false.
                if (jsonValues.has(property.propertyName)) {
                    valueString = jsonValues.getString(property.propertyName);
                } else {
                    valueString = null;
                }
                str = property.comparison;
                str.hashCode();
                str.hashCode();
                // 65535 matches no case below, so an unknown comparison falls to the default and
                // counts as true.
                char c = 65535;
                switch (str.hashCode()) {
                    case -1112834937:
                        if (str.equals("LESS_THAN")) {
                            c = 0;
                            break;
                        }
                        break;
                    case -110769181:
                        if (str.equals("LESS_THAN_OR_EQUALS")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 209890914:
                        if (str.equals("DOES_NOT_CONTAIN")) {
                            c = 2;
                            break;
                        }
                        break;
                    case 215180831:
                        if (str.equals("CONTAINS")) {
                            c = 3;
                            break;
                        }
                        break;
                    case 573570853:
                        if (str.equals("IS_ONE_OF")) {
                            c = 4;
                            break;
                        }
                        break;
                    case 595067778:
                        if (str.equals("GREATER_THAN_OR_EQUALS")) {
                            c = 5;
                            break;
                        }
                        break;
                    case 887098289:
                        if (str.equals("IS_NOT_ONE_OF")) {
                            c = 6;
                            break;
                        }
                        break;
                    case 972152550:
                        if (str.equals("GREATER_THAN")) {
                            c = 7;
                            break;
                        }
                        break;
                    case 1630331595:
                        if (str.equals("NOT_EQUALS")) {
                            c = '\b';
                            break;
                        }
                        break;
                    case 2052813759:
                        if (str.equals("EQUALS")) {
                            c = '\t';
                            break;
                        }
                        break;
                    case 2058938460:
                        if (str.equals("EXISTS")) {
                            c = '\n';
                            break;
                        }
                        break;
                    case 2102739853:
                        if (str.equals("REGEX_MATCH")) {
                            c = 11;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        // The ordered comparisons use NumberOrTextComparator.compare, and a null on either
                        // side always gives false.
                        boolean z = valueString == null || (valueString2 = property.value) == null || NumberOrTextComparator.compare(valueString, valueString2) >= 0;
                        closureProperty.value = String.valueOf(!z);
                        break;
                    case 1:
                        // LESS_THAN_OR_EQUALS is true only when compare returns 0 or less.
                        boolean z2 = valueString == null || (valueString3 = property.value) == null || NumberOrTextComparator.compare(valueString, valueString3) > 0;
                        closureProperty.value = String.valueOf(!z2);
                        break;
                    case 2:
                        // DOES_NOT_CONTAIN is false, not true, when either side is null.
                        boolean z3 = valueString == null || (valueString6 = property.value) == null || valueString.contains(valueString6);
                        closureProperty.value = String.valueOf(!z3);
                        break;
                    case 3:
                        // CONTAINS is a case-sensitive substring test.
                        boolean z4 = valueString != null && (valueString5 = property.value) != null && valueString.contains(valueString5);
                        closureProperty.value = String.valueOf(z4);
                        break;
                    case 4:
                        String valueString7 = property.value;
                        if (!(valueString7 == null || valueString == null)) {
                            // Example: IS_ONE_OF with "US,CA" splits into US and CA, so "CA" gives
                            // true. The parts are not trimmed, so "US, CA" yields " CA" and "CA"
                            // gives false.
                            closureProperty.value = String.valueOf(property.value != null && Arrays.asList(property.value.split(",")).contains(valueString));
                            break;
                        } else {
                            closureProperty.value = String.valueOf(false);
                            break;
                        }
                    case 5:
                        // GREATER_THAN_OR_EQUALS is true when compare returns 0 or more.
                        boolean z5 = valueString == null || (valueString4 = property.value) == null || NumberOrTextComparator.compare(valueString, valueString4) < 0;
                        closureProperty.value = String.valueOf(!z5);
                        break;
                    case 6:
                        String valueString8 = property.value;
                        if (!(valueString8 == null || valueString == null)) {
                            closureProperty.value = String.valueOf(property.value != null && !Arrays.asList(property.value.split(",")).contains(valueString));
                            break;
                        } else {
                            // IS_NOT_ONE_OF is true when either side is null, the opposite of
                            // IS_ONE_OF.
                            closureProperty.value = String.valueOf(true);
                            break;
                        }
                    case 7:
                        // GREATER_THAN needs compare above 0; equal values give false.
                        boolean z6 = valueString == null || (valueString10 = property.value) == null || NumberOrTextComparator.compare(valueString, valueString10) <= 0;
                        closureProperty.value = String.valueOf(!z6);
                        break;
                    case '\b':
                        // NOT_EQUALS is false when the property is missing, and true when only the
                        // expected value is null.
                        closureProperty.value = String.valueOf(valueString != null && !valueString.equals(property.value));
                        break;
                    case '\t':
                        closureProperty.value = String.valueOf(valueString != null && valueString.equals(property.value));
                        break;
                    case 10:
                        // EXISTS tests only that jsonValues has the property, whatever its value.
                        closureProperty.value = String.valueOf(valueString != null);
                        break;
                    case 11:
                        String valueString9 = property.value;
                        if (!(valueString9 == null || valueString == null)) {
                            try {
                                // matches() requires the whole value to match, so pattern "ab"
                                // fails on "abc". An invalid pattern gives false instead of
                                // throwing.
                                closureProperty.value = String.valueOf(Pattern.compile(valueString9).matcher(valueString).matches());
                                break;
                            } catch (Exception e) {
                                closureProperty.value = String.valueOf(false);
                                break;
                            }
                        } else {
                            closureProperty.value = String.valueOf(false);
                            break;
                        }
                    default:
                        closureProperty.value = String.valueOf(true);
                        break;
                }
                operators.add(closureProperty);
            }
        }
        // The list keeps the filters' original order, for example [Evaluated "true", OPERATOR,
        // Evaluated "false"]; FilterEvaluator decides how the entries combine.
        return FilterEvaluator.evaluate(operators);
    }
}
