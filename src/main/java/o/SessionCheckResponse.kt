package o

/** The session check's answer; a valid session answers 204, with no body. */
class SessionCheckResponse
