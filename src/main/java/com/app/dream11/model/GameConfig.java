package com.app.dream11.model;

import com.google.gson.annotations.SerializedName;

/** The configuration of one game (sport) of the app: its ids and its switches. */
public class GameConfig {
    private String id;
    private String gameId;
    private String wlsId;
    @SerializedName("WLSSlug")
    private String wlsSlug;
    private String gameName;
    private boolean dreamTeamEnabled;
    private WlsConfig wlsConfig;
    private String displayName;
    private String iconImage;

    /** The config's own id. */
    public String getId() {
        return id;
    }

    public String getGameId() {
        return gameId;
    }

    public String getWlsId() {
        return wlsId;
    }

    public String getWLSSlug() {
        return wlsSlug;
    }

    /** The game's name as shown to users, e.g. "Cricket". */
    public String getGameName() {
        return gameName;
    }

    public boolean isDreamTeamEnabled() {
        return dreamTeamEnabled;
    }

    public WlsConfig getWlsConfig() {
        return wlsConfig;
    }

    /** The name the game's tab shows (the home controller's game list). */
    public String getDisplayName() {
        return displayName;
    }

    /** The game's icon's address (the home controller's game list). */
    public String getIconImage() {
        return iconImage;
    }
}
