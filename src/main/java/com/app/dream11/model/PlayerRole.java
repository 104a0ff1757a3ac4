package com.app.dream11.model;

/**
 * A special role a player holds in a team (captain, vice-captain ...): its id, name and the short
 * name its badge shows.
 */
public final class PlayerRole {
    private int id;
    private String name;
    private String shortName;

    public PlayerRole(int id, String name, String shortName) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }
}
