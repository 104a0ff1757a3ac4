package o

/**
 * The events' settings: the section's content is added to every event's properties, and its map
 * renames a property (key) to the name it maps to (value).
 */
class AppConfig(val section: Section?) : ConfigSource {

    class Section(val content: Map<String, Any>?, val map: Map<String, Any?>?)
}
