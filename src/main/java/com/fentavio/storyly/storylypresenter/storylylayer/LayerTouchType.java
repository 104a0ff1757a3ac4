package com.fentavio.storyly.storylypresenter.storylylayer;

/**
 * The ways a story layer can be touched.
 */
public enum LayerTouchType {
    Click,
    LongClick
}
