package o

import common.StorylyStoryGroupStyling

/** The story list's config as the size and cover resolvers read it: the list's group styling. */
class SizeConfigProvider(private val styling: StorylyStoryGroupStyling) {
    operator fun invoke(): StorylyStoryGroupStyling = styling

    fun styling(): StorylyStoryGroupStyling = styling
}
