/*
 * Turns an Android Configuration into a string-keyed map. Gson serializes the object to JSON, six
 * integer fields are replaced or added as constant names, and the JSON entries are copied into a
 * HashMap. The name helpers are plain lookups that fall back to the decimal number for codes they
 * don't list. Any exception along the way is printed and yields null instead of a map.
 */
package o

import android.content.res.Configuration
import com.google.gson.Gson
import java.io.Serializable
import java.util.HashMap
import org.json.JSONObject

class ConfigurationInfo {

    companion object {

        /**
         * Returns null rather than throwing when serialization, parsing or the Serializable cast
         * fails.
         */
        fun toHashMap(config: Configuration): HashMap<String, Serializable>? {
            try {
                val gson = Gson()
                // Gson names keys after Configuration's fields, so uiMode, hardKeyboardHidden,
                // orientation and touchscreen below overwrite their numeric entries. keyBoard and
                // keyBoardHidden are added as separate keys next to keyboard and keyboardHidden.
                val json = JSONObject(gson.toJson(config))
                val touchscreenName = touchscreenName(config.touchscreen)
                val orientationName = orientationName(config.orientation)
                val keyboardHiddenName = keyboardHiddenName(config.keyboardHidden)
                val keyboardName = keyboardName(config.keyboard)
                val hardKeyboardHiddenName = hardKeyboardHiddenName(config.hardKeyboardHidden)
                // Only the type bits are kept, so night-mode bits are dropped: UI_MODE_NIGHT_YES
                // or UI_MODE_TYPE_NORMAL (0x21) masks to 0x01 and maps to UI_MODE_TYPE_NORMAL.
                val uiModeName = uiModeName(config.uiMode and Configuration.UI_MODE_TYPE_MASK)
                json.put("uiMode", uiModeName)
                json.put("hardKeyboardHidden", hardKeyboardHiddenName)
                json.put("keyBoard", keyboardName)
                json.put("keyBoardHidden", keyboardHiddenName)
                json.put("orientation", orientationName)
                json.put("touchscreen", touchscreenName)
                return jsonToMap(json)
            } catch (e: Throwable) {
                // The stack trace is the only record of the failure, and callers see only null.
                e.printStackTrace()
                return null
            }

        }

        /**
         * Copies top-level entries only. Strings, numbers and booleans pass the cast, but a nested
         * JSONObject or JSONArray is not Serializable, so the cast throws and toHashMap returns
         * null.
         */
        private fun jsonToMap(json: JSONObject): HashMap<String, Serializable> {
            val map = HashMap<String, Serializable>()
            val keysItr = json.keys()
            while (keysItr.hasNext()) {
                val key = keysItr.next()
                val value = json.get(key) as Serializable

                map[key] = value
            }
            return map
        }

        /**
         * Expects the value already masked with UI_MODE_TYPE_MASK; an unlisted code such as 15
         * comes back as "15".
         */
        private fun uiModeName(uiMode: Int): String {
            when (uiMode) {
                Configuration.UI_MODE_TYPE_UNDEFINED -> return "UI_MODE_TYPE_UNDEFINED"
                Configuration.UI_MODE_TYPE_NORMAL -> return "UI_MODE_TYPE_NORMAL"
                Configuration.UI_MODE_TYPE_DESK -> return "UI_MODE_TYPE_DESK"
                Configuration.UI_MODE_TYPE_CAR -> return "UI_MODE_TYPE_CAR"
                Configuration.UI_MODE_TYPE_TELEVISION -> return "UI_MODE_TYPE_TELEVISION"
                Configuration.UI_MODE_TYPE_APPLIANCE -> return "UI_MODE_TYPE_APPLIANCE"
                Configuration.UI_MODE_TYPE_WATCH -> return "UI_MODE_TYPE_WATCH"
                Configuration.UI_MODE_TYPE_VR_HEADSET -> return "UI_MODE_TYPE_VR_HEADSET"
                else -> return uiMode.toString() + ""
            }
        }

        /**
         * Unknown touchscreen codes fall back to their decimal text, as in every helper here.
         */
        private fun touchscreenName(touchscreen: Int): String {
            when (touchscreen) {
                Configuration.TOUCHSCREEN_UNDEFINED -> return "TOUCHSCREEN_UNDEFINED"
                Configuration.TOUCHSCREEN_NOTOUCH -> return "TOUCHSCREEN_NOTOUCH"
                Configuration.TOUCHSCREEN_STYLUS -> return "TOUCHSCREEN_STYLUS"
                Configuration.TOUCHSCREEN_FINGER -> return "TOUCHSCREEN_FINGER"
                else -> return touchscreen.toString() + ""
            }
        }

        private fun orientationName(orientation: Int): String {
            when (orientation) {
                Configuration.ORIENTATION_UNDEFINED -> return "ORIENTATION_UNDEFINED"
                Configuration.ORIENTATION_PORTRAIT -> return "ORIENTATION_PORTRAIT"
                Configuration.ORIENTATION_LANDSCAPE -> return "ORIENTATION_LANDSCAPE"
                else -> return orientation.toString() + ""
            }
        }

        /**
         * Receives Configuration.keyboardHidden despite the parameter name, and checks it against
         * the KEYBOARDHIDDEN_ constants.
         */
        private fun keyboardHiddenName(hardKeyboardHidden: Int): String {
            when (hardKeyboardHidden) {
                Configuration.KEYBOARDHIDDEN_UNDEFINED -> return "KEYBOARDHIDDEN_UNDEFINED"
                Configuration.KEYBOARDHIDDEN_NO -> return "KEYBOARDHIDDEN_NO"
                Configuration.KEYBOARDHIDDEN_YES -> return "KEYBOARDHIDDEN_YES"
                else -> return hardKeyboardHidden.toString() + ""
            }
        }

        private fun keyboardName(keyboard: Int): String {
            when (keyboard) {
                Configuration.KEYBOARD_UNDEFINED -> return "KEYBOARD_UNDEFINED"
                Configuration.KEYBOARD_NOKEYS -> return "KEYBOARD_NOKEYS"
                Configuration.KEYBOARD_QWERTY -> return "KEYBOARD_QWERTY"
                Configuration.KEYBOARD_12KEY -> return "KEYBOARD_12KEY"
                else -> return keyboard.toString() + ""
            }
        }

        private fun hardKeyboardHiddenName(hardKeyboardHidden: Int): String {
            when (hardKeyboardHidden) {
                Configuration.HARDKEYBOARDHIDDEN_UNDEFINED -> return "HARDKEYBOARDHIDDEN_UNDEFINED"
                Configuration.HARDKEYBOARDHIDDEN_NO -> return "HARDKEYBOARDHIDDEN_NO"
                Configuration.HARDKEYBOARDHIDDEN_YES -> return "HARDKEYBOARDHIDDEN_YES"
                else -> return hardKeyboardHidden.toString() + ""
            }
        }
    }
}
