package com.app.dream11.chat.chatflowstates;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Tour picker state whose group id and source live in fields. The setters update only those
 * fields.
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
        // The extras are written once, with empty values. Later setter calls do not change them,
        // so readers of the extras always see "".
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
    }

    public final String getSource() {
        return this.source;
    }

    public final void setSource(String source) {
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }
}
