package com.app.dream11.model;

/** A game's look on the white-label screens: the backgrounds of the new-team screens. */
public class WlsConfig {
    private String newTeamPreviewBackground;
    private String newTeamCardBackground;

    public String getNewTeamPreviewBackground() {
        return newTeamPreviewBackground;
    }

    public String getNewTeamCardBackground() {
        return newTeamCardBackground;
    }
}
