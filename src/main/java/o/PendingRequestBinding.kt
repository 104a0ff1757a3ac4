package o

/** The page the pending-request bar binds (the bar's helper is typed by it): the request center's. */
typealias PendingRequestBinding = RequestCenterVM
