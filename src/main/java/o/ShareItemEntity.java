/*
 * Immutable record pairing an icon int, a non-null title and a StoryShareType, with value equality
 * over all three fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.fentavio.storyly.storylypresenter.share.StoryShareType;

public final class ShareItemEntity {
    public final int icon;
    public final String title;
    public final StoryShareType storyShareType;

    public ShareItemEntity(int icon, String title, StoryShareType storyShareType) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(storyShareType, "storyShareType");
        this.icon = icon;
        this.title = title;
        this.storyShareType = storyShareType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareItemEntity)) {
            return false;
        }
        ShareItemEntity shareItemEntity = (ShareItemEntity) obj;
        if (this.icon != shareItemEntity.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, shareItemEntity.title)) {
            return false;
        }
        // Share types are compared by identity with ==, not through equals.
        return this.storyShareType == shareItemEntity.storyShareType;
    }

    @Override
    public int hashCode() {
        // Combines the three fields in equals order with the usual 31 multiplier; e.g. icon 2,
        // title hash 10 and type hash 5 give (2*31+10)*31+5 = 72*31+5 = 2237. Large values wrap
        // around silently under int overflow.
        return (((this.icon * 31) + this.title.hashCode()) * 31) + this.storyShareType.hashCode();
    }

    @Override
    public String toString() {
        return "ShareItemEntity(icon=" + this.icon + ", title=" + this.title + ", storyShareType=" + this.storyShareType + ')';
    }
}
