/*
 * Models one app-termination incident whose metadata and numeric id define its identity and its
 * on-disk directory, while a state file URI, an in-memory State, session and remote ids, an
 * attempt count and attachments ride along. The nested Factory builds incidents in one of two
 * ways: it writes the State to a file in the incident directory and attaches a repro-screenshots
 * zip path, or it just runs a caller-supplied setup function. Attachment handling goes to a
 * private BasicAttachmentsHolder. The State object stays null until loadState reads it back from
 * stateUri.
 */
package com.instabug.terminations.model

import android.content.Context
import android.net.Uri
import com.instabug.commons.AttachmentsHolder
import com.instabug.commons.BasicAttachmentsHolder
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation
import com.instabug.library.model.Attachment
import com.instabug.library.model.State
import java.io.File
import java.io.IOException
import org.json.JSONException
import kotlin.jvm.functions.Function1

class TerminationIncident(override val metadata: IncidentMetadata, val incidentId: Long) : Incident, AttachmentsHolder {
    /**
     * Set by Factory.create only when both a context and a state were given; otherwise it stays
     * null unless a caller assigns it.
     */
    var stateUri: Uri? = null
    /**
     * Only loadState and clearState change this, so the State can be dropped from memory and later
     * reloaded from stateUri.
     */
    var state: State? = null
        private set
    var sessionId: String? = null
    var remoteId: String? = null
    /**
     * Starts at 1 for a new incident; nothing in this class increments it.
     */
    var attemptCount = 1

    private val attachmentsHolder = BasicAttachmentsHolder()

    override val type: Incident.Type
        get() = Incident.Type.Termination

    /**
     * The directory is derived from the type name and incidentId alone, so two incidents with the
     * same id resolve the same directory whatever their metadata.
     */
    override fun getSavingDirOnDisk(ctx: Context): File {
        return DiskHelper.getIncidentSavingDirectory(
            ctx,
            type.name,
            incidentId.toString()
        )
    }

    fun clearState() {
        state = null
    }

    fun loadState(context: Context) {
        state = State.getState(context, stateUri)
    }

    override fun addAttachment(uri: Uri?, type: Attachment.Type, before: Boolean) {
        // Delegates to the private holder, so the attachments property reads back what was added
        // here.
        attachmentsHolder.addAttachment(uri, type, before)
    }

    override var attachments: List<Attachment>
        get() = attachmentsHolder.attachments
        set(value) {
            attachmentsHolder.attachments = value
        }

    // Identity is metadata plus id only; state, attachments and the other fields are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TerminationIncident) return false
        if (metadata != other.metadata) return false
        return incidentId == other.incidentId
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal incidents hash alike.
        return metadata.hashCode() * 31 + incidentId.hashCode()
    }

    override fun toString(): String {
        return "Termination(metadata=$metadata, id=$incidentId)"
    }

    object Factory {
        /**
         * Factory method to create a termination incident with state, screenshot file, and metadata
         */
        @Throws(IOException::class, JSONException::class)
        fun create(
            ctx: Context?,
            id: Long,
            sessionId: String,
            state: State?,
            screenshotFile: File?,
            metadata: IncidentMetadata = IncidentMetadata.Factory.create(),
        ): TerminationIncident {
            val incident = TerminationIncident(metadata, id)

            // State is written only when both a context and a state exist; an IOException or
            // JSONException from the write propagates and no incident is returned.
            val stateUri = if (ctx != null && state != null) {
                writeStateToFile(state, ctx, incident.getSavingDirOnDisk(ctx))
            } else {
                null
            }
            incident.stateUri = stateUri

            // Screenshots are skipped without a context, since the saving directory cannot be
            // resolved without one.
            if (screenshotFile != null && ctx != null) {
                attachReproScreenshots(incident, ctx, screenshotFile)
            }

            incident.sessionId = sessionId

            return incident
        }

        /**
         * Factory method to create a TerminationIncident with property-level setup.
         */
        fun createWithCreator(incidentId: Long, metadata: IncidentMetadata, creator: Function1<TerminationIncident, Unit>): TerminationIncident {
            val incident = TerminationIncident(metadata, incidentId)
            // The creator runs on the fresh incident before it is returned; no files are written
            // on this path.
            creator.invoke(incident)
            return incident
        }

        @Throws(IOException::class, JSONException::class)
        private fun writeStateToFile(state: State, ctx: Context, savingDir: File): Uri {
            // The state file is placed in the incident's saving directory under a fixed name.
            val stateFile = DiskHelper.getIncidentStateFile(
                savingDir,
                "app_termination_state"
            )
            return DiskUtils.with(ctx).writeOperation(
                WriteStateToFileDiskOperation(
                    stateFile,
                    state.toJson()
                )
            ).execute()
        }

        private fun attachReproScreenshots(incident: TerminationIncident, ctx: Context, screenshotFile: File) {
            // The helper returns a nullable zip path plus a flag; the flag is forwarded unchanged
            // as addAttachment's third argument.
            val (zipPath, deleteOnComplete) =
                DiskHelper.getReproScreenshotsZipPath(
                    ctx,
                    incident.incidentId.toString(),
                    incident.getSavingDirOnDisk(ctx),
                    screenshotFile
                )

            // With a null path nothing is attached, and the incident gets no screenshot
            // attachment.
            zipPath?.let {
                incident.addAttachment(Uri.parse(it), Attachment.Type.VISUAL_USER_STEPS, deleteOnComplete)
            }
        }
    }
}
