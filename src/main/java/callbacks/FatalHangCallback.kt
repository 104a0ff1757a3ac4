package callbacks

import com.instabug.fatalhangs.model.FatalHang

/** Told by the fatal hangs detector of each hang of the main thread it found. */
fun interface FatalHangCallback {
    fun onFatalHangDetected(fatalHang: FatalHang)
}
