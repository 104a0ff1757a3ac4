package o

/** The signed request that PhonePe's availability check sends, as the server gives it. */
class AvailabilityRequest(val base64Body: String, val checksum: String)
