package model

/**
 * One interactive component of a story (a poll, a quiz, a button ...): its id and its type.
 */
data class StoryComponent(val id: String, val type: String)
