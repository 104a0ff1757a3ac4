package com.app.dream11.model;

import com.app.dream11.core.CodeRange;

import java.util.List;

/** The messages shown for errors whose HTTP status falls in codeRange, one per set of actions. */
public class DefaultErrorMessage {
    private CodeRange codeRange;
    private List<StateErrorMessage> messages;

    public CodeRange getCodeRange() {
        return codeRange;
    }

    public List<StateErrorMessage> getMessages() {
        return messages;
    }
}
