/*
 * Keeps an opt-in, encrypted log of user activity in Dream11UserLog/log.txt under the files
 * directory and offers that file for sharing. Every public entry point first checks a flag read
 * once when the object initializes, so changing the preference takes effect only in a new process.
 * log encrypts each message and appends it on a background executor. addLog only buffers tag and
 * time pairs in memory until storeUserLogs writes them along with a device summary.
 * createNetworkInterceptor routes OkHttp traffic into the same log.
 */
package o

import android.content.Intent
import android.util.Pair
import android.widget.Toast
import androidx.core.content.FileProvider
import com.app.dream11.R
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import okhttp3.logging.HttpLoggingInterceptor

object UserLogger {

    /**
     * Resolved on first use. The isLoggingEnabled initializer below forces this when the object
     * initializes.
     */
    val dataProvider: IAppDataProvider by lazy {
        DataHolderFactory.getInstance().provider
    }
    private val pairs: ArrayList<Pair<String, String>> by lazy {
        ArrayList<Pair<String, String>>()
    }
    private val context = DreamApplication.getInstance().applicationContext

    /**
     * A null anywhere along the chain gives false, so logging stays off when the device or
     * preferences are unavailable.
     */
    private val isLoggingEnabled =
        dataProvider.getDevice()?.preferences?.get()?.getBoolean("is_user_logging_enabled_db", false) ?: false

    private val LOG_FILE_NAME = "Dream11UserLog"

    @JvmStatic @JvmOverloads
    fun log(tag: String, time: String = System.currentTimeMillis().toString()) {
        if (!isLoggingEnabled) return
        BackgroundExecutor.enqueue {
            try {
                // Each entry is encrypted before it is appended to the log file
                val msgToBeStored = dataProvider.getDevice().encrypt("AppUserLogs::$tag,$time")

                val storageDir = File(context.filesDir, LOG_FILE_NAME)

                if (!storageDir.exists()) {
                    storageDir.mkdirs()
                }
                val file = File(context.filesDir.absolutePath + "/$LOG_FILE_NAME", "log.txt")
                if (!file.exists()) {
                    file.createNewFile()
                }

                // Append mode plus newLine keeps one encrypted entry per line. The finally closes
                // the writer even when writing throws.
                val bufferedWriter = BufferedWriter(FileWriter(file, true))
                try {
                    bufferedWriter.append(msgToBeStored)
                    bufferedWriter.newLine()
                } finally {
                    bufferedWriter.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addLog(tag: String) {
        if (!isLoggingEnabled) return
        pairs.add(Pair(tag, System.currentTimeMillis().toString()))
    }

    fun storeUserLogs() {
        if (!isLoggingEnabled) return
        // Each buffered pair goes through its own log call, so it is encrypted and queued
        // separately. The buffered time sits in the message text, and log adds the current time as
        // well.
        for (storeUserLog in pairs) {
            log("DreamApplication::storeUserLogs::${storeUserLog.first}second::${storeUserLog.second}")
        }

        val deviceInfo = DeviceDetailsModel.valueOf(context)
        // getNetworkSpeed and getWifiSpeed are read at indices 0 and 1, so each must return at
        // least two elements.
        val logMessage = "DreamApplication::" +
            "DeviceDetails::" +
            "AppVersionName::${deviceInfo.getResourceString()}" +
            "DeviceVersion::${deviceInfo.getDeviceVersion()}" +
            "OS::${deviceInfo.getOsName()}" +
            "IsRooted::${deviceInfo.isRooted()}" +
            "carrierName::${deviceInfo.getCarrierName()}" +
            "manufacturer::${deviceInfo.getManufacturer()}" +
            "model::${deviceInfo.getModel()}" +
            "operatorName::${deviceInfo.getOperatorName()}" +
            "DataSaverMode::${deviceInfo.getDataSaverMode()}" +
            "PowerSaveMode::${deviceInfo.isPowerSaveMode()}" +
            "::Downspeed::${deviceInfo.getNetworkSpeed()[0]}" +
            "UpSpeed::${deviceInfo.getNetworkSpeed()[1]}" +
            "NetworkSpeedWifi::${deviceInfo.getWifiSpeed()[0]}" +
            "level::${deviceInfo.getWifiSpeed()[1]}" +
            "isConnectedWifi::${deviceInfo.isConnectedWifi()}"
        log(logMessage)
    }

    @Suppress("TooGenericExceptionCaught")
    fun getLogShareIntent(): Intent? {
        try {
            if (!isLoggingEnabled) {
                Toast.makeText(context, R.string.no_log_to_share, Toast.LENGTH_SHORT).show()
                return null
            }
            val file = File(context.filesDir.absolutePath + "/$LOG_FILE_NAME", "log.txt")

            if (!file.exists()) {
                Toast.makeText(context, R.string.no_log_to_share, Toast.LENGTH_SHORT).show()
                return null
            }
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            val uri = FileProvider.getUriForFile(context, "com.app.dream11Pro.provider", file)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return Intent.createChooser(shareIntent, null)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, R.string.err_text, Toast.LENGTH_SHORT).show()
            return null
        }
    }

    @JvmStatic
    fun createNetworkInterceptor(requester: String): HttpLoggingInterceptor {
        val logger = HttpLoggingInterceptor.Logger {
            logNetwork(requester, it)
        }
        // BODY level hands headers and bodies of each request and response to the logger line by
        // line. When logging is on, each line becomes its own encrypted entry.
        return HttpLoggingInterceptor(logger).apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    private fun logNetwork(requester: String, message: String) {
        log("Network::$requester::okhttp::$message")
    }
}
