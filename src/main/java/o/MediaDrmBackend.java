package o;

import android.media.MediaDrmException;

import androidx.media3.common.DrmInitData;
import androidx.media3.exoplayer.analytics.PlayerId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A DRM backend a player opens sessions on: sessions, key and provisioning requests and their
 * responses, the crypto configuration of a session and the listener of the backend's events.
 */
public interface MediaDrmBackend {

  /** A license request: the data to send and the address to send it to. */
  final class KeyRequest {
    private final byte[] data;
    private final String licenseServerUrl;

    public KeyRequest(byte[] data, String licenseServerUrl) {
      this.data = data;
      this.licenseServerUrl = licenseServerUrl;
    }

    public byte[] getData() {
      return data;
    }

    public String getLicenseServerUrl() {
      return licenseServerUrl;
    }
  }

  /** A provisioning request: the data to send and the address to send it to. */
  final class ProvisionRequest {
    private final byte[] data;
    private final String defaultUrl;

    public ProvisionRequest(byte[] data, String defaultUrl) {
      this.data = data;
      this.defaultUrl = defaultUrl;
    }

    public byte[] getData() {
      return data;
    }

    public String getDefaultUrl() {
      return defaultUrl;
    }
  }

  /** Hears the backend's events for a session. */
  interface EventListener {
    void onEvent(MediaDrmBackend mediaDrm, byte[] sessionId, int event, int extra, byte[] data);
  }

  byte[] openSession() throws MediaDrmException;

  KeyRequest createKeyRequest(byte[] scope, List<DrmInitData.SchemeData> schemeDatas, int keyType,
      HashMap<String, String> optionalParameters);

  byte[] provideKeyResponse(byte[] scope, byte[] response);

  ProvisionRequest createProvisionRequest();

  void provideProvisionResponse(byte[] response);

  Map<String, String> queryKeyStatus(byte[] sessionId);

  boolean requiresSecureDecoder(byte[] sessionId, String mimeType);

  void restoreKeys(byte[] sessionId, byte[] keySetId);

  CryptoConfig createCryptoConfig(byte[] sessionId);

  int getCryptoType();

  void setPlayerIdForSession(byte[] sessionId, PlayerId playerId);

  void release();

  void closeSession(byte[] sessionId);

  void setEventListener(EventListener listener);
}
