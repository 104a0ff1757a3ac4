/*
 * Static helpers that each turn one analytics action into a typed event object and hand it to the
 * given Tracker's trackEvent. A helper first checks its required arguments and throws if any is
 * null. It then wraps each raw value in a small holder type and fills absent values with a fixed
 * default: an empty string, -1, false, or a null holder that leaves the property unset. Several
 * methods take an int mask; they null out the arguments whose bits are set and forward to a
 * companion method that does the work. Apart from the tracker's user property blob and one static
 * flag on the application class, no state is shared, so calls are independent and can come in any
 * order.
 */
package common;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import o.ContestCategory;
import o.ContestType;
import o.ErrorMessage;
import o.EventSource;
import o.PhonebookSize;
import o.ScreenName;
import o.TimeSpent;
import o.WalletName;

/**
 * Has no fields or instances, so any two calls work on separate event objects. Each call builds a
 * new event and sends it at most once.
 */
public final class AnalyticsEvents {
    /**
     * Records a selection event with nine properties. Numeric inputs that are missing become -1
     * and text inputs that are missing become "", so every holder is built even when callers pass
     * nulls. Only baseFeature, source and connectionStatus are required; each of them is checked
     * before any holder is created.
     */
    public static final void trackSelection(Tracker baseFeature, String source, String longText, String channelUrl, Integer intNumber, String channelCustomType, boolean flag, Integer intParamNumber, String connectionStatus, String mode) {
        Long longOrNull;
        long longNumber;
        String url;
        String customType;
        String modeText;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(connectionStatus, "connectionStatus");
        EventSource eventSource = new EventSource(source);
        // A null longText and one that toLongOrNull cannot turn into a Long are treated the same
        // and both give -1. For example, "42" gives 42, while "abc" or null gives -1.
        if (!(longText == null || (longOrNull = StringsKt.toLongOrNull(longText)) == null)) {
            longNumber = longOrNull.longValue();
        } else {
            longNumber = -1;
        }
        LongValue longValue = new LongValue(longNumber);
        // A missing channel URL is sent as an empty string rather than left out, so the event
        // always carries a StringValue.
        if (channelUrl == null) {
            url = "";
        } else {
            url = channelUrl;
        }
        StringValue stringValue = new StringValue(url);
        // A null intNumber becomes -1. For example, 5 is sent as 5 and null is sent as -1; a real
        // value of -1 looks the same as a missing one.
        IntValue intValue = new IntValue(intNumber != null ? intNumber.intValue() : -1);
        if (channelCustomType == null) {
            customType = "";
        } else {
            customType = channelCustomType;
        }
        ChannelType channelType = new ChannelType(customType);
        // The boolean is stored as a number here, true as 1 and false as 0, unlike most other
        // helpers in this class, which wrap flags in BoolValue.
        FlagValue flagValue = new FlagValue(flag ? 1 : 0);
        IntParam intParam = new IntParam(intParamNumber != null ? intParamNumber.intValue() : -1);
        StatusValue statusValue = new StatusValue(connectionStatus);
        if (mode != null) {
            modeText = mode;
        } else {
            modeText = "";
        }
        ModeValue modeValue = new ModeValue(modeText);
        // The constructor takes its arguments in a different order from this method's parameters.
        // Keep that order if a property is added or moved.
        SelectionEvent selectionEvent = new SelectionEvent(stringValue, channelType, intValue, statusValue, flagValue, longValue, modeValue, intParam, eventSource);
        baseFeature.trackEvent(selectionEvent);
    }

    /**
     * Records a source event in which the code is optional. A null code gives a null IntCode
     * holder, not a -1 default, so the code is left out of the event instead of being sent as a
     * sentinel.
     */
    public static final void trackSource(Tracker baseFeature, String source, Integer code) {
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(source, "source");
        SourceEvent sourceEvent = new SourceEvent(code != null ? new IntCode(code.intValue()) : null, new EventSource(source));
        baseFeature.trackEvent(sourceEvent);
    }

    /**
     * Records an interaction. interaction is the only required text. A null source or
     * connectionStatus becomes "", and a null longNumber becomes -1, so all four holders are
     * always present.
     */
    public static final void trackInteraction(Tracker baseFeature, String interaction, String source, Long longNumber, String connectionStatus) {
        String sourceText;
        String statusText;
        long longNumberValue;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(interaction, "interaction");
        AttributeValues values = new AttributeValues(interaction);
        if (source == null) {
            sourceText = "";
        } else {
            sourceText = source;
        }
        EventSource eventSource = new EventSource(sourceText);
        if (longNumber != null) {
            longNumberValue = longNumber.longValue();
        } else {
            longNumberValue = -1;
        }
        LongValue longValue = new LongValue(longNumberValue);
        if (connectionStatus == null) {
            statusText = "";
        } else {
            statusText = connectionStatus;
        }
        StatusValue statusValue = new StatusValue(statusText);
        InteractionEvent interactionEvent = new InteractionEvent(statusValue, values, longValue, eventSource);
        baseFeature.trackEvent(interactionEvent);
    }

    /**
     * Records a channel event. The URL, custom type and source are required. The int and long
     * values are optional and become null holders when absent, so those properties are dropped
     * rather than given defaults.
     */
    public static final void trackChannel(Tracker baseFeature, String channelCustomType, Integer intNumber, String channelUrl, boolean flag, String source, Long longNumber) {
        LongValue longValue;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        Intrinsics.checkNotNull(source, "source");
        ChannelType channelType = new ChannelType(channelCustomType);
        IntValue intValue = intNumber != null ? new IntValue(intNumber.intValue()) : null;
        StringValue stringValue = new StringValue(channelUrl);
        BoolValue boolValue = new BoolValue(flag);
        EventSource eventSource = new EventSource(source);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        ChannelEvent channelEvent = new ChannelEvent(stringValue, channelType, intValue, boolValue, longValue, eventSource);
        baseFeature.trackEvent(channelEvent);
    }

    /**
     * Builds the same holders as trackChannel, with the same null rules, but wraps them in
     * ChannelCompletedEvent. Changes to one helper's defaults do not carry over to the other.
     */
    public static final void trackChannelCompleted(Tracker baseFeature, String channelCustomType, Integer intNumber, String channelUrl, boolean flag, String source, Long longNumber) {
        LongValue longValue;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        Intrinsics.checkNotNull(source, "source");
        ChannelType channelType = new ChannelType(channelCustomType);
        IntValue intValue = intNumber != null ? new IntValue(intNumber.intValue()) : null;
        BoolValue boolValue = new BoolValue(flag);
        EventSource eventSource = new EventSource(source);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        ChannelCompletedEvent channelCompletedEvent = new ChannelCompletedEvent(new StringValue(channelUrl), channelType, intValue, boolValue, longValue, eventSource);
        baseFeature.trackEvent(channelCompletedEvent);
    }

    /**
     * The URL and the custom type are handled differently. A null URL is sent as "", while a null
     * custom type leaves ChannelType null. intNumber is a primitive, so IntValue is always
     * present; the long value is dropped when null.
     */
    public static final void trackFeature(Tracker feature, String channelUrl, String channelCustomType, boolean flag, String _source, int intNumber, Long longNumber) {
        String url;
        LongValue longValue;
        Intrinsics.checkNotNull(feature, "feature");
        Intrinsics.checkNotNull(_source, "_source");
        if (channelUrl == null) {
            url = "";
        } else {
            url = channelUrl;
        }
        StringValue stringValue = new StringValue(url);
        ChannelType channelType = null;
        if (channelCustomType != null) {
            channelType = new ChannelType(channelCustomType);
        }
        BoolValue boolValue = new BoolValue(flag);
        EventSource eventSource = new EventSource(_source);
        IntValue intValue = new IntValue(intNumber);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        FeatureEvent featureEvent = new FeatureEvent(stringValue, channelType, intValue, boolValue, longValue, eventSource);
        feature.trackEvent(featureEvent);
    }

    /**
     * Builds an event from the string-keyed property map of a NewEvents object instead of from
     * separate arguments. Each value is read by key, turned into text with toString, and then
     * parsed or defaulted. Text keys default to "", except flow, which is dropped. Numeric keys
     * that are absent or do not parse become -1. Missing keys never throw.
     */
    public static final void trackNewEvent(Tracker baseFeature, NewEvents newEvent) {
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(newEvent, "newEvent");
        Object sourceProperty = newEvent.getPropertiesMap().get("source");
        String group = "";
        String sourceText;
        // The toString result is checked for null as well as the map value, so a value whose
        // toString returns null is handled like a missing key and becomes "".
        if (sourceProperty == null || (sourceText = sourceProperty.toString()) == null) {
            sourceText = "";
        }
        EventSource eventSource = new EventSource(sourceText);
        Object channelUrlProperty = newEvent.getPropertiesMap().get("channelUrl");
        String channelUrl;
        if (channelUrlProperty == null || (channelUrl = channelUrlProperty.toString()) == null) {
            channelUrl = "";
        }
        StringValue stringValue = new StringValue(channelUrl);
        Object groupProperty = newEvent.getPropertiesMap().get("group");
        // group starts as "" and is replaced only when both the map value and its text are
        // non-null, so GroupValue is always built.
        if (groupProperty != null) {
            String groupText = groupProperty.toString();
            if (groupText != null) {
                group = groupText;
            }
        }
        GroupValue groupValue = new GroupValue(group);
        Object flowProperty = newEvent.getPropertiesMap().get("flow");
        Integer phonebookNumber = null;
        String flowText;
        FlowValue flowValue;
        // Unlike source, channelUrl and group, a missing flow gives a null FlowValue. The property
        // is left out instead of being sent empty.
        if (flowProperty != null && (flowText = flowProperty.toString()) != null) {
            flowValue = new FlowValue(flowText);
        } else {
            flowValue = null;
        }
        Object isAdminProperty = newEvent.getPropertiesMap().get("isAdmin");
        // Boolean.parseBoolean is true only for the text "true" in any letter case, and false for
        // null. So "TRUE" gives true, while "1", "yes" or a missing key all give false.
        boolean isAdmin = Boolean.parseBoolean(isAdminProperty != null ? isAdminProperty.toString() : null);
        BoolValue boolValue = new BoolValue(isAdmin);
        Object timeSpentProperty = newEvent.getPropertiesMap().get("timeSpent");
        String timeSpentText;
        Long timeSpentNumber;
        // The text is parsed with toLongOrNull, so both a missing key and text that is not a whole
        // number become -1. For example, "120" gives 120, while "2.5" or a value too large for a
        // long gives -1.
        if (timeSpentProperty != null && (timeSpentText = timeSpentProperty.toString()) != null) {
            timeSpentNumber = StringsKt.toLongOrNull(timeSpentText);
        } else {
            timeSpentNumber = null;
        }
        long timeSpentValue = timeSpentNumber != null ? timeSpentNumber.longValue() : -1L;
        TimeSpent timeSpent = new TimeSpent(timeSpentValue);
        Object contactsProperty = newEvent.getPropertiesMap().get("contactsondream11");
        String contactsText;
        Integer contactsNumber;
        // The contacts count is parsed as an int. "37" gives 37, and "abc", a value beyond the int
        // range, or a missing key gives -1.
        if (contactsProperty != null && (contactsText = contactsProperty.toString()) != null) {
            contactsNumber = StringsKt.toIntOrNull(contactsText);
        } else {
            contactsNumber = null;
        }
        int contacts = contactsNumber != null ? contactsNumber.intValue() : -1;
        ContactCount contactCount = new ContactCount(contacts);
        // phonebookNumber was set to null when declared, so if the key or its text is missing it
        // stays null and becomes -1 below. The same parsing rule as the contacts count applies.
        Object phonebookProperty = newEvent.getPropertiesMap().get("SizeOfPhonebook");
        if (phonebookProperty != null) {
            String phonebookText = phonebookProperty.toString();
            if (phonebookText != null) {
                phonebookNumber = StringsKt.toIntOrNull(phonebookText);
            }
        }
        int phonebookEntries = phonebookNumber != null ? phonebookNumber.intValue() : -1;
        PhonebookSize phonebookSize = new PhonebookSize(phonebookEntries);
        // All eight holders are passed on, and only flowValue can be null at this point.
        NewEventRecord newEventRecord = new NewEventRecord(contactCount, phonebookSize, stringValue, flowValue, groupValue, boolValue, eventSource, timeSpent);
        baseFeature.trackEvent(newEventRecord);
    }

    /**
     * Builds every holder inline. group is the only nullable input, and a null group gives a null
     * GroupValue rather than "". The URL, custom type and source are checked first and throw if
     * null.
     */
    public static final void trackFeatureWidget(Tracker baseFeature, String group, boolean flag, String source, String channelCustomType, int intNumber, String channelUrl) {
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        FeatureWidgetEvent featureWidgetEvent = new FeatureWidgetEvent(new StringValue(channelUrl), new ChannelType(channelCustomType), new IntValue(intNumber), group != null ? new GroupValue(group) : null, new BoolValue(flag), new EventSource(source));
        baseFeature.trackEvent(featureWidgetEvent);
    }

    /**
     * Records an active-state change. source, activeState and updateType are required. The free
     * text is optional and becomes "" when null, so OptionalText is always built.
     */
    public static final void trackActiveState(Tracker baseFeature, String source, String activeState, String text, String updateType) {
        String textOrEmpty;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(activeState, "activeState");
        Intrinsics.checkNotNull(updateType, "updateType");
        EventSource eventSource = new EventSource(source);
        ActiveState activeStateValue = new ActiveState(activeState);
        if (text == null) {
            textOrEmpty = "";
        } else {
            textOrEmpty = text;
        }
        ActiveStateEvent activeStateEvent = new ActiveStateEvent(activeStateValue, new OptionalText(textOrEmpty), eventSource, new UpdateType(updateType));
        baseFeature.trackEvent(activeStateEvent);
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public static void trackDefaulted(Tracker userVerifyErrorEvent, String source, String tag, String startText, int code, int screen, int mask) {
        // Only bit 4, for tag, and bit 8, for startText, are checked. For example, mask 12 sends
        // both as null, while mask 2 changes nothing, since no bit guards source, code or screen.
        trackPaths(userVerifyErrorEvent, source, (mask & 4) != 0 ? null : tag, (mask & 8) != 0 ? null : startText, code, screen);
    }

    /**
     * Records a path event. The tag and the start time are optional and are dropped when absent.
     * The code and the screen index are primitives and are always sent.
     */
    public static final void trackPaths(Tracker baseFeature, String source, String tag, String startText, int code, int screen) {
        Long longOrNull;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(source, "source");
        EventSource eventSource = new EventSource(source);
        OptionalTag optionalTag = tag != null ? new OptionalTag(tag) : null;
        // startText must parse as a long. "500" gives StartTime(500), while null, "5s" or an
        // out-of-range number gives a null StartTime. This differs from trackSelection, which
        // turns a failed parse into -1.
        StartTime startTime = (startText == null || (longOrNull = StringsKt.toLongOrNull(startText)) == null) ? null : new StartTime(longOrNull.longValue());
        PathEvent pathEvent = new PathEvent(startTime, new IntCode(code), new ScreenIndex(screen), optionalTag, eventSource);
        baseFeature.trackEvent(pathEvent);
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public static void trackContest(Tracker contest, int attribute, int interpolator, double amount, String poolIdText, String errorText, String channelUrl, Long longNumber, Boolean flag, Integer intNumber, String channelCustomType, double score, String contestType, String contestCategory, String behaviour, String contestPage, int slot, long id, boolean keyEnabled, String inviteCode, boolean isPrivate, boolean isAdmin, int level, String label, int position, int xPosition, int mask) {
        // The checked bits are 32 for errorText, 64 for channelUrl, 128 for longNumber, 512 for
        // intNumber, 1024 for channelCustomType and 8388608 for label. Other bits have no effect,
        // so mask 96 clears only errorText and channelUrl. The values passed to trackContestFull's
        // required text parameters are never replaced by the mask.
        trackContestFull(contest, attribute, interpolator, amount, poolIdText, (mask & 32) != 0 ? null : errorText, (mask & 64) != 0 ? null : channelUrl, (mask & 128) != 0 ? null : longNumber, flag, (mask & 512) != 0 ? null : intNumber, (mask & 1024) != 0 ? null : channelCustomType, score, contestType, contestCategory, behaviour, contestPage, slot, id, keyEnabled, inviteCode, isPrivate, isAdmin, level, (mask & 8388608) != 0 ? null : label, position, xPosition);
    }

    /**
     * Builds one contest event from more than twenty inputs. Six texts are required and throw if
     * null. The remaining nullable inputs become either null holders or fixed defaults, and
     * several properties are given fixed values that no argument can change.
     */
    public static final void trackContestFull(Tracker baseFeature, int attribute, int interpolator, double amount, String poolIdText, String errorText, String channelUrl, Long longNumber, Boolean flag, Integer intNumber, String channelCustomType, double score, String contestType, String contestCategory, String behaviour, String contestPage, int slot, long id, boolean keyEnabled, String inviteCode, boolean isPrivate, boolean isAdmin, int level, String label, int position, int xPosition) {
        String poolIdOrDefault;
        LongValue longValue;
        boolean enabled;
        IntValue intValue;
        ChannelType channelType;
        StringValue stringValue;
        OptionalLabel optionalLabel;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(contestType, "contestType");
        Intrinsics.checkNotNull(contestCategory, "contestCategory");
        Intrinsics.checkNotNull(behaviour, "behaviour");
        Intrinsics.checkNotNull(contestPage, "contestPage");
        Intrinsics.checkNotNull(inviteCode, "inviteCode");
        AttributeIndex attributeIndex = new AttributeIndex(attribute);
        InterpolatorIndex interpolatorIndex = new InterpolatorIndex(interpolator);
        DoubleValue doubleValue = new DoubleValue(amount);
        // A null pool id is sent as the text "-1" rather than dropped, so PoolId is always
        // present.
        if (poolIdText == null) {
            poolIdOrDefault = "-1";
        } else {
            poolIdOrDefault = poolIdText;
        }
        PoolId poolId = new PoolId(poolIdOrDefault);
        ErrorMessage errorMessage = null;
        if (errorText != null) {
            errorMessage = new ErrorMessage(errorText);
        }
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        // A null flag is sent as false. BoolValue is therefore always present, and a missing flag
        // looks the same as an explicit false.
        if (flag != null) {
            enabled = flag.booleanValue();
        } else {
            enabled = false;
        }
        BoolValue boolValue = new BoolValue(enabled);
        if (intNumber != null) {
            intValue = new IntValue(intNumber.intValue());
        } else {
            intValue = null;
        }
        if (channelCustomType != null) {
            channelType = new ChannelType(channelCustomType);
        } else {
            channelType = null;
        }
        ScoreValue scoreValue = new ScoreValue(score);
        ContestType contestTypeValue = new ContestType(contestType);
        ContestCategory contestCategoryValue = new ContestCategory(contestCategory);
        BehaviourValue behaviourValue = new BehaviourValue(behaviour);
        ContestPage contestPageValue = new ContestPage(contestPage);
        ContestSlot contestSlot = new ContestSlot(slot);
        LongId longId = new LongId(id);
        KeyFlag keyFlag = new KeyFlag(keyEnabled);
        InviteCode inviteCodeValue = new InviteCode(inviteCode);
        PrivateFlag privateFlag = new PrivateFlag(isPrivate);
        AdminFlag adminFlag = new AdminFlag(isAdmin);
        ContestLevel contestLevel = new ContestLevel(level);
        if (channelUrl != null) {
            stringValue = new StringValue(channelUrl);
        } else {
            stringValue = null;
        }
        if (label != null) {
            optionalLabel = new OptionalLabel(label);
        } else {
            optionalLabel = null;
        }
        PositionIndex positionIndex = new PositionIndex(position);
        XIndex xIndex = new XIndex(xPosition);
        // These four holders are always built with the same values, false, 0, 0.0 and false,
        // whatever the arguments are.
        ExactFlag exactFlag = new ExactFlag(false);
        VariableRef variableRef = new VariableRef(0);
        GoalScore goalScore = new GoalScore(0.0d);
        ExtraFlag extraFlag = new ExtraFlag(false);
        // Two constructor slots are always null here, and the final 34 is a constant passed on
        // every call. Keep the argument order in line with the constructor when editing.
        ContestEvent contestEvent = new ContestEvent(behaviourValue, null, stringValue, channelType, intValue, null, contestCategoryValue, poolId, contestPageValue, contestSlot, contestTypeValue, goalScore, variableRef, longId, scoreValue, errorMessage, keyFlag, exactFlag, inviteCodeValue, boolValue, privateFlag, extraFlag, adminFlag, contestLevel, optionalLabel, longValue, doubleValue, attributeIndex, positionIndex, xIndex, interpolatorIndex, 34);
        baseFeature.trackEvent(contestEvent);
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public static void trackContestExtended(Tracker baseFeature, int attribute, int interpolator, double amount, String poolIdText, String channelUrl, Boolean flag, Integer intNumber, String channelCustomType, double score, String contestType, String contestCategory, String behaviour, String contestPage, int slot, long id, boolean keyEnabled, String inviteCode, boolean isPrivate, boolean isAdmin, int level, String label, int position, int xPosition, boolean secondEnabled, String leagueJoinSource, String mode, int mask) {
        // The checked bits are 32 for channelUrl, 128 for intNumber, 256 for channelCustomType and
        // 2097152 for label. These positions differ from trackContest's, so the same mask value
        // clears different arguments in the two methods.
        trackContestExtendedFull(baseFeature, attribute, interpolator, amount, poolIdText, (mask & 32) != 0 ? null : channelUrl, flag, (mask & 128) != 0 ? null : intNumber, (mask & 256) != 0 ? null : channelCustomType, score, contestType, contestCategory, behaviour, contestPage, slot, id, keyEnabled, inviteCode, isPrivate, isAdmin, level, (mask & 2097152) != 0 ? null : label, position, xPosition, secondEnabled, leagueJoinSource, mode);
    }

    /**
     * Works like trackContestFull, but also requires leagueJoinSource and mode, and adds a second
     * flag, a league source and a mode name. This variant has no error message or long value:
     * those inputs do not exist here, and their constructor slots are null.
     */
    public static final void trackContestExtendedFull(Tracker baseFeature, int attribute, int interpolator, double amount, String poolIdText, String channelUrl, Boolean flag, Integer intNumber, String channelCustomType, double score, String contestType, String contestCategory, String behaviour, String contestPage, int slot, long id, boolean keyEnabled, String inviteCode, boolean isPrivate, boolean isAdmin, int level, String label, int position, int xPosition, boolean secondEnabled, String leagueJoinSource, String mode) {
        String poolIdOrDefault;
        boolean enabled;
        IntValue intValue;
        ChannelType channelType;
        OptionalLabel optionalLabel;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(contestType, "contestType");
        Intrinsics.checkNotNull(contestCategory, "contestCategory");
        Intrinsics.checkNotNull(behaviour, "behaviour");
        Intrinsics.checkNotNull(contestPage, "contestPage");
        Intrinsics.checkNotNull(inviteCode, "inviteCode");
        Intrinsics.checkNotNull(leagueJoinSource, "leagueJoinSource");
        Intrinsics.checkNotNull(mode, "mode");
        AttributeIndex attributeIndex = new AttributeIndex(attribute);
        InterpolatorIndex interpolatorIndex = new InterpolatorIndex(interpolator);
        DoubleValue doubleValue = new DoubleValue(amount);
        if (poolIdText == null) {
            poolIdOrDefault = "-1";
        } else {
            poolIdOrDefault = poolIdText;
        }
        PoolId poolId = new PoolId(poolIdOrDefault);
        // A null channelUrl gives a null StringValue, so the URL is dropped.
        StringValue stringValue = channelUrl != null ? new StringValue(channelUrl) : null;
        if (flag != null) {
            enabled = flag.booleanValue();
        } else {
            enabled = false;
        }
        BoolValue boolValue = new BoolValue(enabled);
        if (intNumber != null) {
            intValue = new IntValue(intNumber.intValue());
        } else {
            intValue = null;
        }
        if (channelCustomType != null) {
            channelType = new ChannelType(channelCustomType);
        } else {
            channelType = null;
        }
        ScoreValue scoreValue = new ScoreValue(score);
        ContestType contestTypeValue = new ContestType(contestType);
        ContestCategory contestCategoryValue = new ContestCategory(contestCategory);
        BehaviourValue behaviourValue = new BehaviourValue(behaviour);
        ContestPage contestPageValue = new ContestPage(contestPage);
        ContestSlot contestSlot = new ContestSlot(slot);
        LongId longId = new LongId(id);
        KeyFlag keyFlag = new KeyFlag(keyEnabled);
        InviteCode inviteCodeValue = new InviteCode(inviteCode);
        PrivateFlag privateFlag = new PrivateFlag(isPrivate);
        AdminFlag adminFlag = new AdminFlag(isAdmin);
        ContestLevel contestLevel = new ContestLevel(level);
        if (label != null) {
            optionalLabel = new OptionalLabel(label);
        } else {
            optionalLabel = null;
        }
        XIndex xIndex = new XIndex(xPosition);
        PositionValue positionValue = new PositionValue(position);
        SecondFlag secondFlag = new SecondFlag(secondEnabled);
        LeagueSource leagueSource = new LeagueSource(leagueJoinSource);
        ModeName modeName = new ModeName(mode);
        // The sentinel -1 and the goal, variable and extra values are fixed on every call. Four
        // constructor slots below are always null, and the final 524357 is a constant.
        SentinelValue sentinelValue = new SentinelValue(-1);
        GoalScore goalScore = new GoalScore(0.0d);
        VariableRef variableRef = new VariableRef(0);
        ExtraFlag extraFlag = new ExtraFlag(false);
        ContestExtendedEvent contestExtendedEvent = new ContestExtendedEvent(null, behaviourValue, null, stringValue, channelType, intValue, null, contestCategoryValue, poolId, contestPageValue, contestSlot, contestTypeValue, goalScore, variableRef, longId, scoreValue, keyFlag, inviteCodeValue, boolValue, null, privateFlag, extraFlag, adminFlag, secondFlag, leagueSource, modeName, contestLevel, optionalLabel, doubleValue, sentinelValue, attributeIndex, positionValue, xIndex, interpolatorIndex, 524357);
        baseFeature.trackEvent(contestExtendedEvent);
    }

    /**
     * Records a variant event. Besides its arguments it reads two pieces of shared state: the
     * application's static isFromFCDeeplink flag and the registration source from the tracker's
     * user property blob. Both are read at call time, so the event reflects their values at the
     * moment of the call.
     */
    public static final void trackVariant(Tracker baseFeature, String variant, String source, String cacheText) {
        OptionalCache optionalCache;
        String registrationSourceText;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(variant, "variant");
        Intrinsics.checkNotNull(source, "source");
        VariantValue variantValue = new VariantValue(variant);
        if (cacheText != null) {
            optionalCache = new OptionalCache(cacheText);
        } else {
            optionalCache = null;
        }
        Boolean isFromFCDeeplink = DreamApplication.isFromFCDeeplink;
        // isFromFCDeeplink is a boxed Boolean. This check throws if it has not been set yet, so
        // the flag must be set before this helper runs.
        Intrinsics.checkNotNullExpressionValue(isFromFCDeeplink, "isFromFCDeeplink");
        FcDeeplinkState fcDeeplinkState = new FcDeeplinkState(analytics.ChatEventTrackingKt.toAnalyticsValue(isFromFCDeeplink.booleanValue()));
        // A null registration source is sent as "" rather than dropped. trackErrorVariant and
        // trackInstalledApp apply the same rule.
        String registrationSource = baseFeature.getUserPropertyBlob().getRegistrationSource();
        if (registrationSource == null) {
            registrationSourceText = "";
        } else {
            registrationSourceText = registrationSource;
        }
        RegistrationSourceValue registrationSourceValue = new RegistrationSourceValue(registrationSourceText);
        VariantEvent variantEvent = new VariantEvent(fcDeeplinkState, registrationSourceValue, optionalCache, variantValue);
        baseFeature.trackEvent(variantEvent);
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public static void trackVariantDefault(Tracker requestEvent, String source, String selection, String requestPart, Boolean flag, String channelUrl, int mask) {
        // Forwards to trackRequest, not trackVariant. Bit 2 clears source, bit 8 clears
        // requestPart and bit 16 clears flag. selection and channelUrl are always passed through
        // and must be non-null.
        trackRequest(requestEvent, (mask & 2) != 0 ? null : source, selection, (mask & 8) != 0 ? null : requestPart, (mask & 16) != 0 ? null : flag, channelUrl);
    }

    /**
     * Records a request event. source, requestPart and flag are optional, and each becomes a null
     * holder when absent. selection and channelUrl are required.
     */
    public static final void trackRequest(Tracker baseFeature, String source, String selection, String requestPart, Boolean flag, String channelUrl) {
        RequestText requestText;
        OptionalBool optionalBool = null;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(selection, "selection");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        EventSource eventSource = source != null ? new EventSource(source) : null;
        SelectionAttributes selectionAttributes = new SelectionAttributes(selection);
        if (requestPart != null) {
            // The request text is built by putting requestPart between "Request" and the character
            // '1'. For example, "Sent" gives "RequestSent1" and "" gives "Request1". A null
            // requestPart drops the property instead.
            requestText = new RequestText("Request" + ((Object) requestPart) + '1');
        } else {
            requestText = null;
        }
        // optionalBool was set to null above, so a null flag leaves the property out.
        OptionalBool optionalBoolValue = flag != null ? new OptionalBool(flag.booleanValue()) : optionalBool;
        StringValue stringValue = new StringValue(channelUrl);
        RequestEvent requestEvent = new RequestEvent(stringValue, requestText, selectionAttributes, eventSource, optionalBoolValue);
        baseFeature.trackEvent(requestEvent);
    }

    /**
     * Records a release event. Seven texts are required, including the parameter
     * contestShareSoure. The arc time, count and int value are optional and become null holders;
     * the contest id, interpolator, attribute and screen are primitives and are always sent.
     */
    public static final void trackRelease(Tracker baseFeature, long contestIdNumber, int interpolator, int attribute, String contestShareSoure, String channelUrl, String contestCategory, String contestType, String flow, String contestCreationSource, int screen, Long arcNumber, Integer countNumber, Integer intNumber) {
        ArcTime arcTime;
        CountValue countValue;
        IntValue intValue;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(contestShareSoure, "contestShareSoure");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        Intrinsics.checkNotNull(contestCategory, "contestCategory");
        Intrinsics.checkNotNull(contestType, "contestType");
        Intrinsics.checkNotNull(flow, "flow");
        Intrinsics.checkNotNull(contestCreationSource, "contestCreationSource");
        ContestId contestId = new ContestId(contestIdNumber);
        InterpolatorIndex interpolatorIndex = new InterpolatorIndex(interpolator);
        AttributeIndex attributeIndex = new AttributeIndex(attribute);
        ShareSource shareSource = new ShareSource(contestShareSoure);
        StringValue stringValue = new StringValue(channelUrl);
        ContestCategory contestCategoryValue = new ContestCategory(contestCategory);
        ContestType contestTypeValue = new ContestType(contestType);
        FlowValue flowValue = new FlowValue(flow);
        CreationSource creationSource = new CreationSource(contestCreationSource);
        ScreenIndex screenIndex = new ScreenIndex(screen);
        if (arcNumber != null) {
            arcTime = new ArcTime(arcNumber.longValue());
        } else {
            arcTime = null;
        }
        if (countNumber != null) {
            countValue = new CountValue(countNumber.intValue());
        } else {
            countValue = null;
        }
        if (intNumber != null) {
            intValue = new IntValue(intNumber.intValue());
        } else {
            intValue = null;
        }
        ReleaseEvent releaseEvent = new ReleaseEvent(shareSource, creationSource, stringValue, intValue, contestCategoryValue, contestId, contestTypeValue, countValue, flowValue, screenIndex, attributeIndex, arcTime, interpolatorIndex);
        baseFeature.trackEvent(releaseEvent);
    }

    /**
     * Records a native error. placement is wrapped in ValueAttributes, errorMessage in
     * ErrorMessage and walletName in WalletName. The row is always the constant "NATIVE", so
     * callers cannot change it. All four values are sent as given, with no defaults.
     */
    public static final void trackNativeError(Tracker baseFeature, String errorMessage, String walletName, String placement) {
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(errorMessage, "errorMessage");
        Intrinsics.checkNotNull(walletName, "walletName");
        Intrinsics.checkNotNull(placement, "placement");
        ValueAttributes errorType = new ValueAttributes(placement);
        ErrorMessage property = new ErrorMessage(errorMessage);
        WalletName flow = new WalletName(walletName);
        // The same constant "NATIVE" is used in trackWallet, so both events carry the same row
        // value.
        NativeRow actionName = new NativeRow("NATIVE");
        NativeErrorEvent nativeError = new NativeErrorEvent(actionName, property, errorType, flow);
        baseFeature.trackEvent(nativeError);
    }

    /**
     * Records an error-variant event. All five text arguments are required, but the event carries
     * only source, errorMessage, variant and the registration source. loginVersion and category
     * are checked for null and not used further.
     */
    public static final void trackErrorVariant(Tracker baseFeature, String source, String errorMessage, String variant, String loginVersion, String category) {
        String registrationSourceText;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(errorMessage, "errorMessage");
        Intrinsics.checkNotNull(variant, "variant");
        Intrinsics.checkNotNull(loginVersion, "loginVersion");
        Intrinsics.checkNotNull(category, "category");
        EventSource eventSource = new EventSource(source);
        ErrorMessage errorMessageValue = new ErrorMessage(errorMessage);
        VariantValue variantValue = new VariantValue(variant);
        String registrationSource = baseFeature.getUserPropertyBlob().getRegistrationSource();
        if (registrationSource == null) {
            registrationSourceText = "";
        } else {
            registrationSourceText = registrationSource;
        }
        RegistrationSourceValue registrationSourceValue = new RegistrationSourceValue(registrationSourceText);
        ErrorVariantEvent errorVariantEvent = new ErrorVariantEvent(errorMessageValue, registrationSourceValue, eventSource, variantValue);
        baseFeature.trackEvent(errorVariantEvent);
    }

    /**
     * Like trackChannel, except that the int is a required row number sent as text, and the
     * optional long becomes a null holder when absent.
     */
    public static final void trackChannelEvent(Tracker baseFeature, String channelUrl, String channelType, boolean flag, String source, int row, Long longNumber) {
        LongValue longValue;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        Intrinsics.checkNotNull(channelType, "channelType");
        Intrinsics.checkNotNull(source, "source");
        // The row is turned into decimal text, so 3 is sent as "3" and -1 as "-1".
        RowText rowText = new RowText(String.valueOf(row));
        EventSource eventSource = new EventSource(source);
        StringValue stringValue = new StringValue(channelUrl);
        BoolValue boolValue = new BoolValue(flag);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        ChannelType channelTypeValue = new ChannelType(channelType);
        ChannelTypeEvent channelTypeEvent = new ChannelTypeEvent(stringValue, channelTypeValue, rowText, boolValue, longValue, eventSource);
        baseFeature.trackEvent(channelTypeEvent);
    }

    /**
     * Records a screen event. Every input is required or primitive, so all six holders are always
     * built and nothing is defaulted.
     */
    public static final void trackScreen(Tracker baseFeature, String screen, long timestamp, String channelUrl, int intNumber, String channelType, boolean flag) {
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(screen, "screen");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        Intrinsics.checkNotNull(channelType, "channelType");
        BoolValue boolValue = new BoolValue(flag);
        ChannelType channelTypeValue = new ChannelType(channelType);
        StringValue stringValue = new StringValue(channelUrl);
        IntValue intValue = new IntValue(intNumber);
        ScreenName screenName = new ScreenName(screen);
        TimestampValue timestampValue = new TimestampValue(timestamp);
        ScreenEvent screenEvent = new ScreenEvent(stringValue, channelTypeValue, intValue, boolValue, timestampValue, screenName);
        baseFeature.trackEvent(screenEvent);
    }

    /**
     * Builds the same six holders as trackScreen, under the same rules, but wraps them in
     * ScreenCancelledEvent. The two helpers must be edited separately.
     */
    public static final void trackScreenCancelled(Tracker baseFeature, String screen, long timestamp, String channelUrl, int intNumber, String channelType, boolean flag) {
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(screen, "screen");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        Intrinsics.checkNotNull(channelType, "channelType");
        BoolValue boolValue = new BoolValue(flag);
        ChannelType channelTypeValue = new ChannelType(channelType);
        StringValue stringValue = new StringValue(channelUrl);
        IntValue intValue = new IntValue(intNumber);
        ScreenName screenName = new ScreenName(screen);
        TimestampValue timestampValue = new TimestampValue(timestamp);
        ScreenCancelledEvent screenCancelledEvent = new ScreenCancelledEvent(stringValue, channelTypeValue, intValue, boolValue, timestampValue, screenName);
        baseFeature.trackEvent(screenCancelledEvent);
    }

    /**
     * Records a media event. The media type, URL and channel type are required. Only the long
     * value is optional, and a null long drops that property.
     */
    public static final void trackMedia(Tracker baseFeature, String mediaType, String channelUrl, String channelType, int intNumber, Long longNumber, boolean flag) {
        LongValue longValue;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(mediaType, "mediaType");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        Intrinsics.checkNotNull(channelType, "channelType");
        StringValue stringValue = new StringValue(channelUrl);
        ChannelType channelTypeValue = new ChannelType(channelType);
        BoolValue boolValue = new BoolValue(flag);
        IntValue intValue = new IntValue(intNumber);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        MediaType mediaTypeValue = new MediaType(mediaType);
        MediaEvent mediaEvent = new MediaEvent(stringValue, channelTypeValue, intValue, boolValue, mediaTypeValue, longValue);
        baseFeature.trackEvent(mediaEvent);
    }

    /**
     * Every value is primitive or required, so all seven holders are always present.
     * flagSettingEnabled and flag go into separate properties.
     */
    public static final void trackSparse(Tracker baseFeature, String channelUrl, boolean flagSettingEnabled, String source, String channelType, int intNumber, long longNumber, boolean flag) {
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(channelType, "channelType");
        StringValue stringValue = new StringValue(channelUrl);
        ChannelType channelTypeValue = new ChannelType(channelType);
        BoolValue boolValue = new BoolValue(flag);
        IntValue intValue = new IntValue(intNumber);
        LongValue longValue = new LongValue(longNumber);
        EventSource eventSource = new EventSource(source);
        // FlagSetting carries flagSettingEnabled, while BoolValue above carries flag. Swapping the
        // two arguments at a call site would not be caught.
        FlagSetting flagSetting = new FlagSetting(flagSettingEnabled);
        SparseEvent sparseEvent = new SparseEvent(stringValue, channelTypeValue, intValue, flagSetting, boolValue, longValue, eventSource);
        baseFeature.trackEvent(sparseEvent);
    }

    /**
     * Has the same property set as trackChannel, but the int is required here while the long stays
     * optional and is dropped when null.
     */
    public static final void trackCompact(Tracker baseFeature, boolean flag, String channelUrl, int intNumber, Long longNumber, String channelType, String source) {
        LongValue longValue;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        Intrinsics.checkNotNull(channelType, "channelType");
        Intrinsics.checkNotNull(source, "source");
        BoolValue boolValue = new BoolValue(flag);
        StringValue stringValue = new StringValue(channelUrl);
        IntValue intValue = new IntValue(intNumber);
        if (longNumber != null) {
            longValue = new LongValue(longNumber.longValue());
        } else {
            longValue = null;
        }
        ChannelType channelTypeValue = new ChannelType(channelType);
        EventSource eventSource = new EventSource(source);
        CompactEvent compactEvent = new CompactEvent(stringValue, channelTypeValue, intValue, boolValue, longValue, eventSource);
        baseFeature.trackEvent(compactEvent);
    }

    /**
     * Records a wallet event with the same three values as trackNativeError except the error
     * message. All inputs are required and are sent as given.
     */
    public static final void trackWallet(Tracker baseFeature, String walletName, String placement) {
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(walletName, "walletName");
        Intrinsics.checkNotNull(placement, "placement");
        WalletName flow = new WalletName(walletName);
        ValueAttributes errorType = new ValueAttributes(placement);
        NativeRow actionName = new NativeRow("NATIVE");
        WalletEvent travel = new WalletEvent(actionName, errorType, flow);
        baseFeature.trackEvent(travel);
    }

    /**
     * Records whether an installed app was detected. This is the only helper that uses the
     * two-argument trackEvent, passing the given EventTracker along with the event.
     */
    public static final void trackInstalledApp(Tracker baseFeature, String source, String installedApp, boolean enabled, EventTracker eventTracker) {
        String app;
        String registrationSourceText;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(installedApp, "installedApp");
        Intrinsics.checkNotNull(eventTracker, "eventTracker");
        EventSource eventSource = new EventSource(source);
        // When enabled is false, the app text is replaced with "" no matter what installedApp
        // holds. installedApp must still be non-null, because the check above runs first.
        if (enabled) {
            app = installedApp;
        } else {
            app = "";
        }
        OptionalApp optionalApp = new OptionalApp(app);
        EnabledFlag enabledFlag = new EnabledFlag(enabled);
        String registrationSource = baseFeature.getUserPropertyBlob().getRegistrationSource();
        if (registrationSource != null) {
            registrationSourceText = registrationSource;
        } else {
            registrationSourceText = "";
        }
        RegistrationSourceValue registrationSourceValue = new RegistrationSourceValue(registrationSourceText);
        InstalledAppEvent installedAppEvent = new InstalledAppEvent(enabledFlag, optionalApp, registrationSourceValue, eventSource);
        baseFeature.trackEvent(installedAppEvent, eventTracker);
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public static void trackOptional(Tracker trackSelection, String selection, String channelCustomType, String source, String group, String tab, Integer intNumber, Long longNumber, String channelUrl, Boolean flag, String flow, String mode, String connectionStatus, String confirmationType, Integer rowNumber, int mask) {
        // Forwards to trackSelectionFull. The checked bits are 4, 16, 32, 64, 128, 512, 1024,
        // 2048, 4096 and 16384, which clear channelCustomType, group, tab, intNumber, longNumber,
        // flag, flow, mode, connectionStatus and rowNumber in that order. selection, source,
        // channelUrl and confirmationType are never cleared.
        trackSelectionFull(trackSelection, selection, (mask & 4) != 0 ? null : channelCustomType, source, (mask & 16) != 0 ? null : group, (mask & 32) != 0 ? null : tab, (mask & 64) != 0 ? null : intNumber, (mask & 128) != 0 ? null : longNumber, channelUrl, (mask & 512) != 0 ? null : flag, (mask & 1024) != 0 ? null : flow, (mask & 2048) != 0 ? null : mode, (mask & 4096) != 0 ? null : connectionStatus, confirmationType, (mask & 16384) != 0 ? null : rowNumber);
    }

    /**
     * Records a selection event in which every optional input becomes a null holder when absent,
     * with no "" or -1 defaults. This differs from trackSelection, which fills such gaps with
     * defaults. Four texts are required.
     */
    public static final void trackSelectionFull(Tracker baseFeature, String selection, String channelCustomType, String source, String group, String tab, Integer intNumber, Long longNumber, String channelUrl, Boolean flag, String flow, String mode, String connectionStatus, String confirmationType, Integer rowNumber) {
        RowIndex rowIndex;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(selection, "selection");
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        Intrinsics.checkNotNull(confirmationType, "confirmationType");
        SelectionAttributes selectionAttributes = new SelectionAttributes(selection);
        RowIndex noRowIndex = null;
        ChannelType channelType = channelCustomType != null ? new ChannelType(channelCustomType) : null;
        EventSource eventSource = new EventSource(source);
        GroupValue groupValue = group != null ? new GroupValue(group) : null;
        TabValue tabValue = tab != null ? new TabValue(tab) : null;
        IntValue intValue = intNumber != null ? new IntValue(intNumber.intValue()) : null;
        LongValue longValue = longNumber != null ? new LongValue(longNumber.longValue()) : null;
        StringValue stringValue = new StringValue(channelUrl);
        BoolValue boolValue = flag != null ? new BoolValue(flag.booleanValue()) : null;
        FlowValue flowValue = flow != null ? new FlowValue(flow) : null;
        ModeValue modeValue = mode != null ? new ModeValue(mode) : null;
        StatusValue statusValue = connectionStatus != null ? new StatusValue(connectionStatus) : null;
        ConfirmationType confirmationTypeValue = new ConfirmationType(confirmationType);
        // noRowIndex is always null, so a missing rowNumber leaves the row property out.
        if (rowNumber != null) {
            rowIndex = new RowIndex(rowNumber.intValue());
        } else {
            rowIndex = noRowIndex;
        }
        OptionalEvent optionalEvent = new OptionalEvent(tabValue, stringValue, channelType, intValue, confirmationTypeValue, statusValue, rowIndex, flowValue, groupValue, boolValue, longValue, modeValue, selectionAttributes, eventSource);
        baseFeature.trackEvent(optionalEvent);
    }

    // Arguments whose bit is set in mask fall back to their default value.
    public static void trackSimple(Tracker trackRequest, String source, String errorMessage, long longNumber, Integer intNumber, String channelUrl, Boolean flag, String tabSelected, Integer rowNumber, String flow, String connectionStatus, String fitText, Boolean cached, String recoReason, String channelCustomType, int mask) {
        // Forwards to trackFlow. The checked bits are 16, 32, 64, 256, 2048, 4096 and 16384, which
        // clear intNumber, channelUrl, flag, rowNumber, fitText, cached and channelCustomType in
        // that order. The required texts and the primitive longNumber are always passed through.
        trackFlow(trackRequest, source, errorMessage, longNumber, (mask & 16) != 0 ? null : intNumber, (mask & 32) != 0 ? null : channelUrl, (mask & 64) != 0 ? null : flag, tabSelected, (mask & 256) != 0 ? null : rowNumber, flow, connectionStatus, (mask & 2048) != 0 ? null : fitText, (mask & 4096) != 0 ? null : cached, recoReason, (mask & 16384) != 0 ? null : channelCustomType);
    }

    /**
     * Records a flow event. Six texts are required and their holders are always built. Every other
     * nullable input becomes a null holder when absent, so the event carries only the optional
     * properties the caller supplied.
     */
    public static final void trackFlow(Tracker baseFeature, String source, String errorMessage, long longNumber, Integer intNumber, String channelUrl, Boolean flag, String tabSelected, Integer rowNumber, String flow, String connectionStatus, String fitText, Boolean cached, String recoReason, String channelCustomType) {
        ChannelType channelType;
        StringValue stringValue;
        BoolValue boolValue;
        RowIndex rowIndex;
        FitValue fitValue;
        CacheFlag cacheFlag;
        Intrinsics.checkNotNull(baseFeature, "baseFeature");
        Intrinsics.checkNotNull(source, "source");
        Intrinsics.checkNotNull(errorMessage, "errorMessage");
        Intrinsics.checkNotNull(tabSelected, "tabSelected");
        Intrinsics.checkNotNull(flow, "flow");
        Intrinsics.checkNotNull(connectionStatus, "connectionStatus");
        Intrinsics.checkNotNull(recoReason, "recoReason");
        EventSource eventSource = new EventSource(source);
        ErrorMessage errorMessageValue = new ErrorMessage(errorMessage);
        // longNumber is a primitive, so LongValue is always present here. Unlike in most other
        // helpers, it cannot be dropped.
        LongValue longValue = new LongValue(longNumber);
        IntValue intValue = intNumber != null ? new IntValue(intNumber.intValue()) : null;
        if (channelCustomType != null) {
            channelType = new ChannelType(channelCustomType);
        } else {
            channelType = null;
        }
        if (channelUrl != null) {
            stringValue = new StringValue(channelUrl);
        } else {
            stringValue = null;
        }
        if (flag != null) {
            boolValue = new BoolValue(flag.booleanValue());
        } else {
            boolValue = null;
        }
        TabValue tabValue = new TabValue(tabSelected);
        if (rowNumber != null) {
            rowIndex = new RowIndex(rowNumber.intValue());
        } else {
            rowIndex = null;
        }
        FlowValue flowValue = new FlowValue(flow);
        StatusValue statusValue = new StatusValue(connectionStatus);
        if (fitText != null) {
            fitValue = new FitValue(fitText);
        } else {
            fitValue = null;
        }
        if (cached != null) {
            cacheFlag = new CacheFlag(cached.booleanValue());
        } else {
            cacheFlag = null;
        }
        RecoReason recoReasonValue = new RecoReason(recoReason);
        // The constructor's argument order differs from this method's parameter order. Keep the
        // two lined up when adding or moving properties.
        FlowEvent flowEvent = new FlowEvent(tabValue, cacheFlag, stringValue, channelType, intValue, statusValue, rowIndex, errorMessageValue, flowValue, boolValue, longValue, recoReasonValue, fitValue, eventSource);
        baseFeature.trackEvent(flowEvent);
    }
}
