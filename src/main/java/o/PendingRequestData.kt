package o

/** What a screen hands a pending-request view: the request center's data. */
typealias PendingRequestData = RequestCenterData
