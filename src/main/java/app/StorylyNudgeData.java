package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * Value class whose equality and hash come from settings and groups.
 */
public final class StorylyNudgeData {
    public final NudgeSettings settings;
    public final List<NudgeGroup> groups;

    public StorylyNudgeData(NudgeSettings settings, List<NudgeGroup> groups) {
        // Groups must be non-null; settings may be null.
        Intrinsics.checkNotNullParameter(groups, "groups");
        this.settings = settings;
        this.groups = groups;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorylyNudgeData)) {
            return false;
        }
        StorylyNudgeData other = (StorylyNudgeData) obj;
        if (!Intrinsics.areEqual(this.settings, other.settings)) {
            return false;
        }
        return Intrinsics.areEqual(this.groups, other.groups);
    }

    @Override
    public final int hashCode() {
        NudgeSettings nudgeSettings = this.settings;
        // Null settings hash as 0, matching equals, which lets two null settings compare equal.
        return ((nudgeSettings == null ? 0 : nudgeSettings.hashCode()) * 31) + this.groups.hashCode();
    }

    @Override
    public final String toString() {
        return "StorylyNudgeData(settings=" + this.settings + ", groups=" + this.groups + ')';
    }
}
