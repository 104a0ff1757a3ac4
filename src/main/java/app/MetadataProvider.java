/*
 * Declares accessors for identifiers, build, framework, player, app and content details, a
 * metadata map and a Conviva device type, plus a reportInfo action.
 */
package app;

import com.conviva.api.ConvivaConstants;

import java.util.Map;

/** @noinspection ALL*/
public interface MetadataProvider {
    String getCustomerId();
    String getBuildType();
    String getSessionId();
    String getFrameworkName();
    String getFrameworkVersion();
    void reportInfo();
    Map<String, Object> getMetadata();
    String getContentId();
    String getInfo();
    String getPlayerName();
    String getAppName();
    ConvivaConstants.DeviceType getDeviceType();

}
