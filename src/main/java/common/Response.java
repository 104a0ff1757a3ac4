package common;

/**
 * A mock payment response: the "instrument" and "action" it answers, and the "data" payload whose
 * type that pair chooses.
 */
public final class Response<T> {
    private String instrument;
    private String action;
    private T data;

    public String getInstrument() {
        return instrument;
    }

    public String getAction() {
        return action;
    }

    public T getData() {
        return data;
    }
}
