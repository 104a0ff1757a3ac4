package app;

/**
 * One group of story nudges in StorylyNudgeData; no caller reads a member.
 */
public final class NudgeGroup {
}
