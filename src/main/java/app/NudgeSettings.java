package app;

/**
 * Settings of the story nudges that StorylyNudgeData carries; no caller reads a member.
 */
public final class NudgeSettings {
}
