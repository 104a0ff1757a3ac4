/*
 * Gathers services from the application's component and offers thin delegates over them. Each
 * service field is read from the same component as the object is built. That component's
 * initialize() runs only after those field initializers. resolveUrl picks an update link and
 * prefers a split APK URL. logout clears the session, cookies and auth-error state before it
 * starts the chat logout. getGamesJson turns the game list into JSON text.
 */
package o;

import android.webkit.CookieManager;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.SplitApkConfig;
import com.app.dream11.model.VersionUpdateModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeController {
    /**
     * All six services come from one getter on the application instance. settings and session are
     * final, and the other four can be reassigned later.
     */
    public final SettingsRepository settings = DreamApplication.getInstance().mapFromOnnxTensorType().getSettingsRepository();
    public final LoginSession session = DreamApplication.getInstance().mapFromOnnxTensorType().getSession();
    public NonUiContext gameManager = DreamApplication.getInstance().mapFromOnnxTensorType().getGameManager();
    public SplitApkManager apkConfig = DreamApplication.getInstance().mapFromOnnxTensorType().getSplitApkManager();
    public BridgeHandler bridge = DreamApplication.getInstance().mapFromOnnxTensorType().getBridgeHandler();
    public IChatFeature chatFeature = DreamApplication.getInstance().mapFromOnnxTensorType().values();

    /**
     * Java runs field initializers before this body, so the services above are read from the
     * component before initialize() is called on it.
     */
    public HomeController() {
        DreamApplication.getInstance().mapFromOnnxTensorType().initialize();
    }

    public SettingsRepository getSettings() {
        return this.settings;
    }

    SettingsData observeSettings() throws Exception {
        return this.settings.mapFromClass();
    }

    public List<GameConfig> getGames() {
        return this.gameManager.getGames();
    }

    public GameConfig getActiveGame() {
        return this.gameManager.getActiveGameConfig();
    }

    /**
     * Login flag, session, cookies and auth-error state are cleared in that order before the chat
     * logout starts. The operation returned comes from subscribing a LogoutCallback to that chat
     * logout.
     */
    public AsyncOperation<Boolean> logout() {
        DreamApplication.loggedIn = false;
        this.session.end();
        CookieManager.getInstance().removeAllCookies(new CookieRemovalCallback());
        AuthErrorChecker.reset();
        return this.chatFeature.logoutFromChat().subscribeWith(new LogoutCallback(this));
    }

    public String resolveUpdateUrl(AppInit appInit) {
        return resolveUrl(appInit.getVersionUpdateModel(), appInit.getAppUrl());
    }

    /**
     * Falls back to str when split updates are disabled or no split URL is found. For example, if
     * splitting is enabled but the split URL is null, str comes back unchanged. getSplitApkUrl is
     * never called while splitting is disabled.
     */
    public String resolveUrl(VersionUpdateModel versionUpdateModel, String str) {
        String splitApkUrl;
        return (isSplitApkEnabled() && (splitApkUrl = getSplitApkUrl(versionUpdateModel.getSplitApkConfig())) != null) ? splitApkUrl : str;
    }

    public String getSplitApkUrl(SplitApkConfig splitApkConfig) {
        return this.apkConfig.getSplitApkUrl(splitApkConfig);
    }

    public boolean isSplitApkEnabled() {
        return this.apkConfig.isSplitApkUpdateEnabled();
    }

    public boolean isSplitApkAvailable() {
        return this.apkConfig.isSplitApkAvailable();
    }

    public void clearSplitApkCache() {
        this.apkConfig.clearSplitApkCache();
    }

    public boolean isReady() {
        return this.apkConfig.isReady();
    }

    /**
     * Builds one JSON object per game in list order. ArrayList.toString then prints each object's
     * JSON text between brackets, separated by commas, so the result reads as a JSON array string.
     */
    public String getGamesJson() {
        List<GameConfig> games = getGames();
        GameConfig activeGame = getActiveGame();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < games.size(); i++) {
            GameConfig gameConfig = games.get(i);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("id", gameConfig.getWlsId());
                jSONObject.put("slug", gameConfig.getWLSSlug());
                jSONObject.put("wlsSlug", gameConfig.getWLSSlug());
                // imgUrl is always empty, while both icon fields carry the same icon image.
                jSONObject.put("imgUrl", "");
                jSONObject.put("gameName", gameConfig.getGameName());
                jSONObject.put("displayName", gameConfig.getDisplayName());
                jSONObject.put("iconUrl", gameConfig.getIconImage());
                jSONObject.put("selectedIconUrl", gameConfig.getIconImage());
                // Selection is decided by slug. With games A and B and B active, only B's object
                // gets isSelected true.
                jSONObject.put("isSelected", gameConfig.getWLSSlug().equals(activeGame.getWLSSlug()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is added even when a put threw, so it may lack every key after the one
            // that failed.
            arrayList.add(jSONObject);
        }
        return arrayList.toString();
    }

    /**
     * Passes the flag and key straight to the bridge handler.
     */
    public void invokeBridge(boolean z, String str) {
        this.bridge.setEnabled(z, str);
    }

    public boolean checkBridge(String str) {
        return this.bridge.isEnabled(str);
    }

    // Intentionally empty.
    static void ensureInitialized() {
    }
}
