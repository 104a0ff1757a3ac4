package o

import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

/**
 * The Paytm screen's response as JSON, for verification: each value of its bundle under its key
 * (an intent's result code under "resultCode"; guessed).
 */
object PaytmResponseParser {

    fun fromBundle(bundle: Bundle): JSONObject = ActivityResultConverter.bundleToJson(bundle)

    fun fromIntent(resultCode: Int, data: Intent?): JSONObject =
        fromBundle(data?.extras ?: Bundle()).put("resultCode", resultCode)
}
