package o

import java.io.File

/** A PDF asked for by its url, kept under [file] once downloaded. */
class PdfRequest(val url: String, private val file: File) {
    /** The downloaded copy; null while none is kept. */
    fun resolve(): File? = file.takeIf { it.isFile && it.length() > 0 }
}
