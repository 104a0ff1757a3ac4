/*
 * Holds a process-wide set of named rules loaded from a server JSON string. loadRules empties the
 * set and refills it from the parsed object, and the Companion hands out copies of the set and of
 * the rule names. Each rule keeps a name, a list of parts and a value. The set is a
 * CopyOnWriteArraySet, so a reader iterating during a reload works on a snapshot. Every accessor
 * is wrapped by CrashShieldHandler, which can turn it into a null return.
 */
package o;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerRule {
    public static final Companion FACTORY = new Companion((byte) 0);
    /**
     * ServerRule does not override equals, so rules with equal contents are all kept; duplicates
     * are avoided only because loadRules clears first.
     */
    private static final Set<ServerRule> instances = new CopyOnWriteArraySet();
    private final String name;
    private final List<String> parts;
    private final String value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static Set<ServerRule> getAll() {
            // Returns a copy that callers may change freely; a null from a crash-flagged
            // getInstances makes the HashSet constructor throw.
            return new HashSet(ServerRule.getInstances());
        }

        public static Set<String> getNames() {
            HashSet names = new HashSet();
            Iterator<ServerRule> it = ServerRule.getInstances().iterator();
            while (it.hasNext()) {
                names.add(it.next().getName());
            }
            return names;
        }

        // Each entry holds "k" (comma-separated parts) and "v" (the value).
        private static void parseRules(JSONObject rules) {
            JSONObject rule;
            Iterator<String> keys = rules.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                rule = rules.optJSONObject(key);
                if (rule != null) {
                    String partsText = rule.optString("k");
                    String ruleValue = rule.optString("v");
                    Intrinsics.checkNotNullExpressionValue(partsText, "k");
                    int empty = 0;
                    // Entries with an empty k are skipped, as are entries that are not JSON
                    // objects, for which optJSONObject returns null.
                    if (partsText.length() == 0) {
                        empty = 1;
                    }
                    if (empty == 0) {
                        Set instances = ServerRule.getInstances();
                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        // Splits on commas with no limit and keeps empty pieces: "a,,b" gives [a,
                        // , b] and "a," gives [a, ]. A missing v becomes an empty string through
                        // optString.
                        List list = StringsKt.split(partsText, new String[]{","}, false, 0);
                        Intrinsics.checkNotNullExpressionValue(ruleValue, "v");
                        instances.add(new ServerRule(key, list, ruleValue, (byte) 0));
                    }
                }
            }
        }

        public static void loadRules(String rulesFromServer) {
            Intrinsics.checkNotNullParameter(rulesFromServer, "rulesFromServer");
            try {
                // The set is cleared before parsing, so malformed JSON leaves it empty and the
                // JSONException is swallowed.
                ServerRule.getInstances().clear();
                parseRules(new JSONObject(rulesFromServer));
            } catch (JSONException e) {
            }
        }
    }

    private ServerRule(String name, List<String> list, String value) {
        this.name = name;
        this.value = value;
        this.parts = list;
    }

    public ServerRule(String name, List list, String value, byte b) {
        this(name, list, value);
    }

    public static final Set getInstances() {
        // While CrashShieldHandler marks this class as failing, accessors return null instead of the
        // value.
        if (CrashShieldHandler.isObjectCrashing(ServerRule.class)) {
            return null;
        }
        try {
            return instances;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, ServerRule.class);
            return null;
        }
    }

    public final String getName() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }

    public final String getValue() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.value;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }

    public final List<String> getParts() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            // A fresh ArrayList is returned, so callers cannot modify the rule's stored parts.
            return new ArrayList(this.parts);
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return null;
        }
    }
}
