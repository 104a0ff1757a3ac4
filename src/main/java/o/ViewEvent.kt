package o

/**
 * The event a presenter posts to its view: presenters post it as PresenterViewEvent (id, msg), screens
 * check it as ViewEvent and read it as type and data.
 */
typealias ViewEvent = PresenterViewEvent
