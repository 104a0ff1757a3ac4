package o;

import java.util.List;

/** A campaign of the engagement SDK, as its triggers read it. */
public class Campaign {
    public String id;
    public boolean enabled;
    /** The trigger conditions the user must meet for the campaign to show. */
    public List<ConditionData> conditions;
}
