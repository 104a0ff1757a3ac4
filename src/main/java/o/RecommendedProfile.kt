package o

/**
 * A profile recommended to the user, as RecommendedProfileFeedData lists them; its callers read no
 * member of it.
 */
interface RecommendedProfile
