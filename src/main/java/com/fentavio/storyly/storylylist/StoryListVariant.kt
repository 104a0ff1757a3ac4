package com.fentavio.storyly.storylylist

/**
 * The kind of story list a cover is drawn for: Classic (a scaled list), Energized (a scaled list
 * whose items carry a label) or None (the plain list, sized by its styling). The resolvers pick
 * their values by this order (o.SizeResolver.pickFloat/pickInt).
 */
enum class StoryListVariant {
    Classic,
    Energized,
    None,
}
