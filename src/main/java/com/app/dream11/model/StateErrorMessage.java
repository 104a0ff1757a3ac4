package com.app.dream11.model;

import com.app.dream11.core.ErrorActionEnum;

/** A message of the error policy file and the actions it is shown for. */
public class StateErrorMessage {
    private ErrorActionEnum[] actionEnums;
    private ErrorMessage message;

    /** Never null: a message that names no action is shown for none. */
    public ErrorActionEnum[] getActionEnums() {
        return actionEnums == null ? new ErrorActionEnum[0] : actionEnums;
    }

    public ErrorMessage getMessage() {
        return message;
    }
}
