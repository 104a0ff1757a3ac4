/*
 * Checks that DecryptLogTask writes its decrypted output into a folder under the app's own files
 * directory and not under external storage.
 */
package o

import android.os.Environment
import com.app.dream11.dream11.DreamApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DecryptLogTaskTest {
    @Test
    fun theDecryptedLogIsWrittenToTheAppsOwnFiles() {
        // The input is a temporary file holding one entry followed by a blank line.
        val encrypted = File.createTempFile("log", ".txt").apply { writeText("entry\n\n") }

        DecryptLogTask(encrypted).invoke()

        assertTrue(File(DreamApplication.getInstance().filesDir, "Dream11UserDecryptedLog/DecryptedLog.txt").exists())
        // Nothing must be created on external storage.
        assertFalse(File(Environment.getExternalStorageDirectory(), "Dream11UserDecryptedLog").exists())
    }
}
