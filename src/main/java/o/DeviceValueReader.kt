package o

/** Reads the device value the device store reports: the number of processors. */
object DeviceValueReader {
    @JvmStatic
    fun read(): Int = Runtime.getRuntime().availableProcessors()
}
