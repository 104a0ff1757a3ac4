/*
 * Decrypts a log file when invoked as a no-argument function and writes the result to
 * DecryptedLog.txt under the app's files directory. Lines are gathered into one entry until a
 * blank line. The entry is then decrypted through the device from UserLogger.dataProvider and
 * appended with a newline. Any exception is printed and swallowed, so callers get no failure
 * signal.
 */
package o

import com.app.dream11.dream11.DreamApplication
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter

class DecryptLogTask(private val encryptedFile: File) : () -> Unit {

    override fun invoke() {
        try {
            val storageDir = File(DreamApplication.getInstance().filesDir, "Dream11UserDecryptedLog")
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }

            val file = File(storageDir, "DecryptedLog.txt")

            if (!file.exists()) {
                file.createNewFile()
            }

            val fileReader = FileReader(encryptedFile)

            val bufferedReader = BufferedReader(fileReader)

            bufferedReader.use {
                // Opened in append mode, so invoking the task twice writes the decrypted entries
                // twice.
                val bufferedWriter = BufferedWriter(FileWriter(file, true))
                bufferedWriter.use {
                    var encryptedLog = StringBuilder("")
                    bufferedReader.forEachLine { line ->
                        // A blank line ends an encrypted entry
                        if (line.isBlank()) {
                            val decryptedLog = UserLogger.dataProvider.getDevice().decrypt(encryptedLog.toString())
                            bufferedWriter.append(decryptedLog)
                            bufferedWriter.newLine()
                            encryptedLog.clear()
                        }
                        // Lines join with no separator. A blank line is appended after the clear
                        // and adds nothing. Text after the last blank line is never decrypted.
                        encryptedLog.append(line)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
