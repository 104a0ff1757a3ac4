package core;

import android.app.Application;
import android.content.Context;
import android.media.MediaDrm;
import android.provider.Settings;
import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;
import com.alneren.video.drm.DRMSecurityLevel;
import com.alneren.video.drm.DRMType;

import java.lang.ref.WeakReference;
import java.util.Map;

import o.DrmInfo;
import o.VideoCacheManager;
import shared.AppContextHolder;

/**
 * The video player SDK's one instance: configured once with the application (dev mode, logging),
 * it holds the player tuning from the bridge, the VMAX account, the pre-cache of sources, the
 * device's DRM support and the data sources the players and the cache read through.
 */
public final class PlayerManager {
    /** The application, set once by the bridge module before {@link #configure}. */
    public static WeakReference<Application> applicationRef;

    /** The app's listener of its video sessions (o.VideoAnalyticsTracker tells it); none until the app sets one. */
    public static o.VideoSessionListener sessionListener;

    private static final long CACHE_SIZE_MB = 200;
    private static PlayerManager instance;

    private final Context context;
    private final boolean devMode;
    private final boolean loggingEnabled;
    private final Logger logger = new Logger();
    private ExoPlayerConfig exoPlayerConfig = new ExoPlayerConfig();
    private VideoCacheManager preCacheManager;
    private String[] vmaxAccount;

    private PlayerManager(Context context, boolean devMode, boolean loggingEnabled) {
        this.context = context;
        this.devMode = devMode;
        this.loggingEnabled = loggingEnabled;
    }

    /** Sets the SDK up for the application; a later call replaces the settings. */
    public static synchronized void configure(Application application, boolean devMode, boolean loggingEnabled) {
        instance = new PlayerManager(application, devMode, loggingEnabled);
    }

    /** The configured instance; before {@link #configure} one for the application (the one set, else the app's). */
    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            Application application = applicationRef == null ? null : applicationRef.get();
            instance = new PlayerManager(application != null ? application : AppContextHolder.application(), false, false);
        }
        return instance;
    }

    public Logger getLogger() {
        return logger;
    }

    public Logger logger() {
        return logger;
    }

    public Context getContext() {
        return context;
    }

    /** Who watches when no user is signed in: the device (its Android id). */
    public String getViewerId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isDebug() {
        return devMode;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public ExoPlayerConfig getExoPlayerConfig() {
        return exoPlayerConfig;
    }

    public void setExoPlayerConfig(ExoPlayerConfig config) {
        this.exoPlayerConfig = config;
    }

    /** The ExoPlayer view's buffer settings, from the current player tuning. */
    public BufferConfig bufferConfig() {
        return new BufferConfig(exoPlayerConfig);
    }

    /** The cache that pre-caches sources, made on first need in the application's cache folder. */
    public synchronized VideoCacheManager getPreCacheManager() {
        if (preCacheManager == null) {
            preCacheManager = new VideoCacheManager(context, CACHE_SIZE_MB);
        }
        return preCacheManager;
    }

    public void initVmax(String accountId, String appId, String secret, String keyId) {
        vmaxAccount = new String[]{accountId, appId, secret, keyId};
        logger.log(Log.INFO, "PlayerManager", "initVmax " + accountId + " " + appId);
    }

    /** The VMAX account (account id, app id, secret, key id), or null before {@link #initVmax}. */
    public String[] getVmaxAccount() {
        return vmaxAccount;
    }

    /** The VMAX account to start the ad SDK with, or null before {@link #initVmax}. */
    public o.VmaxAccountInfo getVmaxAccountInfo() {
        if (vmaxAccount == null) {
            return null;
        }
        return new o.VmaxAccountInfo(vmaxAccount[0], vmaxAccount[1], vmaxAccount[2], vmaxAccount[3], null);
    }

    /** Turns the event tracker on. */
    public void initAnalytics() {
        EventTracker.enabled = true;
    }

    /** Stops and releases the session that plays the source, if one does. */
    public void stopPlayback(VideoSource videoSource) {
        app.VideoSessionManager.releaseVideoSession(videoSource);
    }

    /** The device's Widevine support: its security level, NONE where the device has no Widevine. */
    public DrmInfo getDrmDetails() {
        if (!MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)) {
            return new DrmInfo(DRMType.NONE, DRMSecurityLevel.NONE);
        }
        MediaDrm mediaDrm = null;
        try {
            mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            String level = mediaDrm.getPropertyString("securityLevel");
            DRMSecurityLevel securityLevel;
            try {
                securityLevel = DRMSecurityLevel.valueOf(level);
            } catch (IllegalArgumentException e) {
                securityLevel = DRMSecurityLevel.NONE;
            }
            return new DrmInfo(DRMType.WIDEVINE, securityLevel);
        } catch (Exception e) {
            return new DrmInfo(DRMType.WIDEVINE, DRMSecurityLevel.NONE);
        } finally {
            if (mediaDrm != null) {
                mediaDrm.release();
            }
        }
    }

    /** Makes the data sources players and the cache read through. */
    public DataSourceProvider getDataSourceProvider() {
        return dataSourceProvider();
    }

    /** The cast route's state (player.RemoteMediaManager): status code 3 while a cast device plays. */
    public player.RemoteMediaManager getAppState() {
        return player.RemoteMediaManager.getInstance();
    }

    public DataSourceProvider dataSourceProvider() {
        return (ctx, useCache, logRequests, headers) -> {
            DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                    .setAllowCrossProtocolRedirects(true)
                    .setDefaultRequestProperties(headers);
            if (logRequests) {
                http.setTransferListener(new TransferListener() {
                    @Override
                    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                    }

                    @Override
                    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                        logger.log(Log.VERBOSE, "PlayerManager", "request " + dataSpec.uri);
                    }

                    @Override
                    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
                    }

                    @Override
                    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
                        logger.log(Log.VERBOSE, "PlayerManager", "done " + dataSpec.uri);
                    }
                });
            }
            DataSource.Factory upstream = new DefaultDataSource.Factory(ctx, http);
            return useCache ? getPreCacheManager().wrapWithCacheDataSource(upstream) : upstream;
        };
    }

    /** Makes a data source factory for a context, through the cache or not, with the request headers. */
    public interface DataSourceProvider {
        DataSource.Factory create(Context context, boolean useCache, boolean logRequests, Map<String, String> headers);
    }
}
