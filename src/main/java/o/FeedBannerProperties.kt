package o

/*
 * Values of the feed banner click's analytics event properties (o.FeedBannerClicked): each is
 * sent under its property name as getValue().
 */

data class BannerIdProperty(val value: String)

data class IdProperty(val value: String)

data class ImageUrlProperty(val value: String)

data class RedirectUrlProperty(val value: String)

data class RegistrationSourceProperty(val value: String)

data class SlotPositionProperty(val value: Int)

/** The screen or flow the event was sent from. */
data class SourceProperty(val value: String)

data class UtmRedirectionProperty(val value: String)
