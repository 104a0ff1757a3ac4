/*
 * Immutable bottom-sheet section that holds a type code, a title and the item view models shown
 * under it.
 */
package com.app.dream11.chat.groups;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GroupSection {
    private final ArrayList<GroupBottomSheetItemVM> list;
    private final int sectionType;
    private final String title;

    public GroupSection(int sectionType, String title, ArrayList<GroupBottomSheetItemVM> list) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(list, "list");
        this.sectionType = sectionType;
        this.title = title;
        this.list = list;
    }

    public final ArrayList<GroupBottomSheetItemVM> getList() {
        return this.list;
    }

    public final int getSectionType() {
        return this.sectionType;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality looks only at sectionType: two sections of type 2 with different titles or
        // items count as equal, so list operations such as contains or indexOf match by type
        // alone.
        return (obj instanceof GroupSection) && ((GroupSection) obj).sectionType == this.sectionType;
    }
}
