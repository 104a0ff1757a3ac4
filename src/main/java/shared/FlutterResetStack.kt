package shared

import java.io.Serializable

/** The params of a React route opened with a reset of the stack: the route starts afresh, with none. */
val FlutterResetStack: Map<String, Serializable> = emptyMap()
