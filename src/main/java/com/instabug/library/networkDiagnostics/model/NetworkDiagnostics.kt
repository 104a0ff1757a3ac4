package com.instabug.library.networkDiagnostics.model

import com.instabug.library.util.DateUtils2
import org.json.JSONObject
import java.util.Date

/** One day's requests: the day, the succeeded (first) and the failed (second) counts. */
data class NetworkDiagnosticsData(
    val date: Date = DateUtils2.getTodayDate(),
    val firstCount: Int = 0,
    val secondCount: Int = 0
)

/** Today's (first) and the last day before it (second). */
data class NetworkDiagnosticsWrapper(
    val first: NetworkDiagnosticsData,
    val second: NetworkDiagnosticsData
)

/** Told of a day whose requests failed too often: the day, all its requests and the failed ones. */
fun interface NetworkDiagnosticsCallback {
    fun onReady(date: String, totalRequestCount: Int, failureCount: Int)
}

object NetworkDiagnosticsUtils {
    @JvmStatic
    fun getRequestsCount(data: NetworkDiagnosticsData): Int = data.firstCount + data.secondCount
}

/** The stored form of the wrapper: {"today": {...}, "yesterday": {...}}, each day {"date", "succeeded", "failed"}. */
object NetworkDiagnosticsJsonMapper {
    @JvmStatic
    fun toJson(wrapper: NetworkDiagnosticsWrapper): String = JSONObject()
        .put("today", toJson(wrapper.first))
        .put("yesterday", toJson(wrapper.second))
        .toString()

    /** Null when the text is empty or not such JSON. */
    @JvmStatic
    fun fromJson(json: String): NetworkDiagnosticsWrapper? = runCatching {
        val jsonObject = JSONObject(json)
        NetworkDiagnosticsWrapper(
            fromJson(jsonObject.getJSONObject("today")),
            fromJson(jsonObject.getJSONObject("yesterday"))
        )
    }.getOrNull()

    private fun toJson(data: NetworkDiagnosticsData) = JSONObject()
        .put("date", data.date.time)
        .put("succeeded", data.firstCount)
        .put("failed", data.secondCount)

    private fun fromJson(json: JSONObject) = NetworkDiagnosticsData(
        Date(json.getLong("date")),
        json.getInt("succeeded"),
        json.getInt("failed")
    )
}
