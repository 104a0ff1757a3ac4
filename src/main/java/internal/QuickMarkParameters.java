package internal;

/** Where the watermark blobs come from and the key their timelines are signed with. */
public final class QuickMarkParameters {
    private final String serverUrl;
    private final String signatureKey;

    public QuickMarkParameters(String serverUrl, String signatureKey) {
        this.serverUrl = serverUrl;
        this.signatureKey = signatureKey;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getSignatureKey() {
        return signatureKey;
    }
}
