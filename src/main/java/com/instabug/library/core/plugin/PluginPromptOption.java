/*
 * A mutable holder of one prompt choice, filled through its setters. Choices form a tree, each
 * pointing up through its parent and down through its sub-options, but setting one side of a link
 * doesn't set the other.
 */
package com.instabug.library.core.plugin;

import java.util.ArrayList;
import java.util.List;

/** One choice of the SDK's prompt: its place, texts, parent choice and the choices under it. */
public class PluginPromptOption {
    private int order;
    private String title;
    private String description;
    private boolean initialScreenshotRequired;
    private PluginPromptOption parent;
    /**
     * Starts as an empty list rather than null; setSubOptions keeps the caller's list reference
     * itself.
     */
    private List<PluginPromptOption> subOptions = new ArrayList<>();

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInitialScreenshotRequired(boolean initialScreenshotRequired) {
        this.initialScreenshotRequired = initialScreenshotRequired;
    }

    public void setParent(PluginPromptOption parent) {
        this.parent = parent;
    }

    public void setSubOptions(List<PluginPromptOption> subOptions) {
        this.subOptions = subOptions;
    }
}
