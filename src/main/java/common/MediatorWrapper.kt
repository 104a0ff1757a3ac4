package common

import app.EventsMediator

/** Hands the events module's mediator to the app (the plugger events helper sends to it). */
interface MediatorWrapper {
    fun getMediator(): EventsMediator
}
