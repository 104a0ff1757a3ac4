package o;

/** The server's answer to a bank config request: status, message and the config itself. */
public class getPhysicalWidth {
    private Integer statusCode;
    private String message;
    private getPhysicalHeight config;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public getPhysicalHeight getConfig() {
        return config;
    }
}
