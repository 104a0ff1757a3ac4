package o

/** What the stories SDK is started with: the stories' id and the SDK's settings. */
class StorylyInit(val storylyId: String, val config: StorylyConfig)
