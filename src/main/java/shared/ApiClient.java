package shared;

import o.HttpClient;

/** The app's REST calls of the services, through the graph's client, with the device's stores. */
public final class ApiClient {
    private final Device device;
    private final HttpClient httpClient;

    public ApiClient(Device device, HttpClient httpClient) {
        this.device = device;
        this.httpClient = httpClient;
    }
}
