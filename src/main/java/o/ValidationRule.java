package o;

/**
 * A rule that a form value must pass: validate says whether it does, errorMsg is what is shown
 * when it doesn't.
 */
public abstract class ValidationRule<T> {
    private final String errorMsg;

    protected ValidationRule(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public abstract boolean validate();
}
