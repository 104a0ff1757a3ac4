package com.fentavio.storyly.data

/** The stories data the SDK shows: its story groups, in order. */
class StorylyData(val storyGroups: List<StoryGroup>)
