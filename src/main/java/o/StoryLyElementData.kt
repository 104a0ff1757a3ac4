package o

/**
 * A story element's data, as VisibilityCallback hears it; its callers read no member of it.
 */
interface StoryLyElementData
