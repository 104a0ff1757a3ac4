package com.app.dream11.model;

/** An error as the user is shown it: a title and a message. */
public class ErrorMessage {
    private String title;
    private String message;

    public ErrorMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /** The server's title and text of the error. */
    public static ErrorMessage createFromErrorModel(ErrorModel errorModel) {
        ErrorModel.Error error = errorModel.getError();
        return new ErrorMessage(error.getMsgTitle(), error.getMsgText());
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
