package com.sendbird.android.message

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonArray
import com.google.gson.JsonObject

/**
 * A class containing information about an uploaded file.
 *
 * @param context [SendbirdContext].
 * @param obj Properties of the file such as urls, file name, file type, and file size.
 */
public class UploadedFileInfo internal constructor(
    private val context: SendbirdContext,
    obj: JsonObject
) {
    /**
     * Missing "require_auth" means false. It decides whether url carries the auth key and travels
     * with thumbnails and serialization.
     */
    internal val requireAuth = obj.getBooleanOrDefault("require_auth", false)

    /**
     * The url of the file.
     */
    public val plainUrl: String = obj.getStringOrDefault("url", "")

    /**
     * A list of [Thumbnail] objects.
     */
    public val thumbnails: List<Thumbnail> = obj.getAsJsonObjectList("thumbnails", emptyList())
        .map { Thumbnail(context, it, requireAuth) }
    /**
     * The file name of the file.
     */
    public val fileName: String = obj.getStringOrNull("file_name") ?: obj.getStringOrNull("name") ?: "File"

    /**
     * The file type of the file.
     */
    public val fileType: String = obj.getStringOrNull("file_type") ?: obj.getStringOrNull("type") ?: ""

    /**
     * The file size of the file.
     */
    public val fileSize: Int = (obj.getIntOrNull("file_size") ?: obj.getIntOrNull("size") ?: 0)

    /**
     * The url of the file, with the auth key appended when authentication is required.
     */
    val url: String
        get() = if (requireAuth) "$plainUrl?auth=${context.eKey}" else plainUrl

    /**
     * Writes only the primary keys ("file_name", "file_type", "file_size"), so a re-parse never
     * needs the fallback keys. "url" holds plainUrl, so the auth key is never stored.
     */
    @JvmName("toJson\$sendbird_release")
    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("require_auth", requireAuth)
        addProperty("url", plainUrl)
        addProperty("file_name", fileName)
        addProperty("file_type", fileType)
        addProperty("file_size", fileSize)
        add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
    }

    /**
     * Thumbnails go over as a JSON array of their toJson output, not as Thumbnail objects.
     */
    internal fun toUploadableFileUrlInfo(): UploadableFileUrlInfo = UploadableFileUrlInfo(
        plainUrl, thumbnails.map { it.toJson() }.toJsonArray(), requireAuth, fileSize, fileName, fileType
    )

    /**
     * context is not compared, so infos built from the same data under different contexts are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadedFileInfo

        if (requireAuth != other.requireAuth) return false
        if (plainUrl != other.plainUrl) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares, keeping equal objects at equal hash codes.
     */
    override fun hashCode(): Int = HashUtils.generateHashCode(
        requireAuth,
        plainUrl,
        thumbnails,
        fileName,
        fileType,
        fileSize
    )
}
