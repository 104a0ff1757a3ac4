package common

import app.EventsMediator

/** The wrapper of the mediator the events module provides. */
class MediatorWrapperImpl(private val mediator: EventsMediator) : MediatorWrapper {
    override fun getMediator(): EventsMediator = mediator
}
