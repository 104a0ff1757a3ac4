package com.instabug.commons

import android.net.Uri
import com.instabug.library.model.Attachment

/** An incident's attached files. */
interface AttachmentsHolder {
    var attachments: List<Attachment>

    /** Adds a file of the kind; [before] marks it to be deleted once the incident is sent. */
    fun addAttachment(uri: Uri?, type: Attachment.Type, before: Boolean)
}

/** Keeps the attached files in a list, in the order added; a null uri adds nothing. */
class BasicAttachmentsHolder : AttachmentsHolder {
    override var attachments: List<Attachment> = emptyList()

    override fun addAttachment(uri: Uri?, type: Attachment.Type, before: Boolean) {
        if (uri == null) return
        attachments = attachments + Attachment(uri, type, before)
    }
}
