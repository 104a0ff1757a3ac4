package com.app.dream11.chat.chatflowstates;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Tour picker state whose group id and source live in fields. The setters update those
 * fields and the matching extras.
 */
public final class TourPickerFlowState extends FlowState {
    public static final Companion Companion = new Companion(null);
    private static final String GROUP_ID = "groupId";
    private static final String SOURCE = "source";
    private String groupId;
    private String source;

    public TourPickerFlowState() {
        super(FlowStates.TOUR_PICKER, null, 2, null);
        this.groupId = "";
        this.source = "";
        // The extras start with empty values. Later setter calls update them,
        // so readers of the extras see the values that were set.
        putExtra(SOURCE, (Serializable) "");
        putExtra(GROUP_ID, (Serializable) this.groupId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(String groupId) {
        Intrinsics.checkNotNullParameter(groupId, "<set-?>");
        this.groupId = groupId;
        putExtra(GROUP_ID, (Serializable) groupId);
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String source) {
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
        putExtra(SOURCE, (Serializable) source);
    }
}
