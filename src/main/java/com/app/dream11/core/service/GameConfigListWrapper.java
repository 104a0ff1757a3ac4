package com.app.dream11.core.service;

import com.app.dream11.model.GameConfig;

import java.util.ArrayList;
import java.util.List;

/** The games' configuration as it is stored on the device. */
public class GameConfigListWrapper {
    private List<GameConfig> gameConfigList = new ArrayList<>();

    public List<GameConfig> getGameConfigList() {
        return gameConfigList;
    }

    public void setGameConfigList(List<GameConfig> gameConfigList) {
        this.gameConfigList = gameConfigList;
    }
}
