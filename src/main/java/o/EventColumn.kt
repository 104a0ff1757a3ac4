package o

/** The column of the events table that the events API's queries select rows by. */
enum class EventColumn {
    EVENT_TYPE
}
