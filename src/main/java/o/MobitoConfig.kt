package o

/**
 * Where the automation mock server is. No build here is given one, so the URL is blank and the
 * mock API falls back to its local default; only automator and perf builds call the server.
 */
object MobitoConfig {
  @JvmStatic
  fun getMobitoUrl(): String = ""
}
