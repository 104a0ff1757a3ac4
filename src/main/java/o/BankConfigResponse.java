package o;

/** The server's answer to a bank config request: status, message and the config itself. */
public class BankConfigResponse {
    private Integer statusCode;
    private String message;
    private BankPageConfig config;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public BankPageConfig getConfig() {
        return config;
    }
}
