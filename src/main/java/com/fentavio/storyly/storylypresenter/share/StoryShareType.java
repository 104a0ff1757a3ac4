package com.fentavio.storyly.storylypresenter.share;

/**
 * The kinds of story sharing a share option offers.
 */
public enum StoryShareType {
    Link,
    Screenshot
}
