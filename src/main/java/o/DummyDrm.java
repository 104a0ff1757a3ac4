/*
 * DRM backend for when no real DRM is wanted. openSession fails with the checked
 * MediaDrmException. The key, provisioning, key-status, secure-decoder, restore and crypto-config
 * calls throw IllegalStateException. setPlayerIdForSession, release, closeSession and
 * setEventListener do nothing.
 */
package o;

import android.media.MediaDrmException;

import androidx.media3.common.DrmInitData;
import androidx.media3.exoplayer.analytics.PlayerId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyDrm implements MediaDrmBackend {
  @Override
  public byte[] openSession() throws MediaDrmException {
    // Callers that open a session receive this checked exception, and can handle it as an ordinary
    // failure.
    throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
  }
  
  @Override
  public MediaDrmBackend.KeyRequest createKeyRequest(final byte[] scope, final List<DrmInitData.SchemeData> schemeDatas, final int keyType, final HashMap<String, String> optionalParameters) {
    // The calls from here through createCryptoConfig all throw the same unchecked
    // IllegalStateException with no message.
    throw new IllegalStateException();
  }
  
  @Override
  public byte[] provideKeyResponse(final byte[] scope, final byte[] response) {
    throw new IllegalStateException();
  }
  
  @Override
  public MediaDrmBackend.ProvisionRequest createProvisionRequest() {
    throw new IllegalStateException();
  }
  
  @Override
  public void provideProvisionResponse(final byte[] response) {
    throw new IllegalStateException();
  }
  
  @Override
  public Map<String, String> queryKeyStatus(final byte[] sessionId) {
    throw new IllegalStateException();
  }
  
  @Override
  public boolean requiresSecureDecoder(final byte[] sessionId, final String mimeType) {
    throw new IllegalStateException();
  }
  
  @Override
  public void restoreKeys(final byte[] sessionId, final byte[] keySetId) {
    throw new IllegalStateException();
  }
  
  @Override
  public CryptoConfig createCryptoConfig(final byte[] sessionId) {
    throw new IllegalStateException();
  }
  
  @Override
  public int getCryptoType() {
    // Returns the constant 1 without consulting any session state.
    return 1;
  }
  
  @Override
  public void setPlayerIdForSession(final byte[] sessionId, final PlayerId playerId) {
  }
  
  @Override
  public void release() {
  }
  
  @Override
  public void closeSession(final byte[] sessionId) {
  }
  
  @Override
  public void setEventListener(final MediaDrmBackend.EventListener listener) {
  }
}
