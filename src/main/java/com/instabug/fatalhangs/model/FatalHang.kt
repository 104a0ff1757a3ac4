package com.instabug.fatalhangs.model

import android.content.Context
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.model.State
import org.json.JSONObject
import java.io.File

/**
 * A hang of the app's main thread longer than the fatal hangs threshold: when it began, how long
 * the main thread was blocked, the main thread's details (JSON text), the threads' details, the
 * state then and the session it happened in.
 */
class FatalHang(
    val id: String,
    val durationMillis: Long,
    val mainThreadDetails: String,
    val threadsDetails: String,
    val state: State?,
    val sessionId: String?,
    override val metadata: IncidentMetadata,
) : Incident {
    override val type: Incident.Type get() = Incident.Type.FatalHang

    override fun getSavingDirOnDisk(ctx: Context): File = DiskHelper.getIncidentSavingDirectory(ctx, "fatal_hangs", id)

    /** The hang as it is kept, and sent: the state's items, its main thread and threads, its duration. */
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("duration", durationMillis)
        .put("main_thread_details", mainThreadDetails)
        .put("threads_details", threadsDetails)
        .put("session_id", sessionId)
        .put("uuid", metadata.uuid)
        .apply { state?.let { put("state", it.toJson()) } }

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): FatalHang = FatalHang(
            json.getString("id"),
            json.getLong("duration"),
            json.getString("main_thread_details"),
            json.getString("threads_details"),
            json.optString("state", "").takeIf(String::isNotEmpty)?.let(State::fromJson),
            json.optString("session_id", "").takeIf(String::isNotEmpty),
            IncidentMetadata.Factory.create(json.optString("uuid", "").takeIf(String::isNotEmpty)),
        )
    }
}
