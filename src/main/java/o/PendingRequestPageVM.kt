package o

/** The pending-request views' page: the request center's. */
typealias PendingRequestPageVM = RequestCenterVM
