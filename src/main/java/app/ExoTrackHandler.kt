/*
 * Lists and chooses the audio, video and text tracks of an ExoPlayer, and limits or fixes the
 * video bitrate, by rewriting the parameters of one DefaultTrackSelector. The selector is built in
 * init with a selection factory made from the config and listener. Nothing can be selected until
 * setExoPlayer supplies the player, because renderer lookup needs the player's renderer count and
 * types plus the selector's current mapped track info. setAudio, setVideo and setText store their
 * last request so applyAll can replay it later. setBitRate and setBitRange go through
 * updateBitRate.
 */
package app

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.accessibility.CaptioningManager
import androidx.media3.common.C
import androidx.media3.common.C.TRACK_TYPE_AUDIO
import androidx.media3.common.C.TRACK_TYPE_TEXT
import androidx.media3.common.C.TRACK_TYPE_VIDEO
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.alneren.video.base.ExoPlayerConfig
import java.util.Locale

class ExoTrackHandler(context: Context, trackListener: NotifyingTrackSelection.OnTrackChangedListener, config: ExoPlayerConfig, private val logger: Logger.Companion) {

    private val context: Context
    private val selectionFactory = NotifyingTrackSelection.Factory2(config, trackListener)
    /**
     * Set at most once: setExoPlayer ignores every call after the first.
     */
    private var exoPlayer: ExoPlayer? = null

    val trackSelector: DefaultTrackSelector

    /**
     * Each type string is the mode read by selectTrack ("disabled", "language", "title", "index",
     * "resolution" or anything else for the default). Its value is a String for language and
     * title, or an Int for index and resolution. Empty strings here make applyAll use default
     * selection.
     */
    private var audioType = ""
    private var audioValue: Any = ""
    private var videoType = ""
    private var videoValue: Any = ""
    private var textType = ""
    private var textValue: Any = ""

    /**
     * 0 = auto
     * anything else = set for specific
     */
    private var bitRate = 0
    /**
     * A bound of 0 leaves that side of the video bitrate range open in updateBitRate.
     */
    private var minBitrate = 0
    var maxBitrate = 0
        private set

    val audioTracks: ArrayList<Map<String, Any?>>
        get() {
            val ret = ArrayList<Map<String, Any?>>()
            // Only format 0 of each group is read, so there is one entry per group, not per track.
            val trackGroups = getTrackGroups(TRACK_TYPE_AUDIO) ?: return ret

            val len = trackGroups.length
            for (trackGroupIndex in 0..<len) {
                val trackGroup = trackGroups.get(trackGroupIndex)
                ret.add(audioTrackInfo(trackGroup.getFormat(0)))
            }

            return ret
        }

    val videoTracks: List<Map<String, Any?>>
        get() {
            // Keyed by height plus frame rate, so tracks with equal sums collapse to the last one
            // seen. For example, two 1080p 30 fps renditions both key to 1110. Result order
            // follows the HashMap, not height.
            val out = HashMap<Int, Map<String, Any?>>()
            val trackGroups = getTrackGroups(TRACK_TYPE_VIDEO)
            if (trackGroups == null) {
                return out.values.toList()
            }

            val len1 = trackGroups.length
            for (trackGroupIndex in 0..<len1) {
                val trackGroup = trackGroups.get(trackGroupIndex)
                for (trackIndex in 0..<trackGroup.length) {
                    val trackInfo = videoTrackInfo(trackGroup.getFormat(trackIndex))
                    // The casts hold because videoTrackInfo always stores these as Int.
                    val key = (trackInfo["height"] as Int) + (trackInfo["frameRate"] as Int)
                    out.put(key, trackInfo)
                }
            }
            return out.values.toList()
        }

    val textTracks: ArrayList<Map<String, Any?>>
        get() {
            val ret = ArrayList<Map<String, Any?>>()
            val trackGroups = getTrackGroups(TRACK_TYPE_TEXT) ?: return ret

            val len = trackGroups.length
            for (trackGroupIndex in 0..<len) {
                val trackGroup = trackGroups.get(trackGroupIndex)
                // As with audio, one entry per group, built from its first format.
                ret.add(textTrackInfo(trackGroup.getFormat(0)))
            }

            return ret
        }

    /**
     * Returns null when no tracks are mapped yet or no renderer of this type has tracks.
     */
    private fun getTrackGroups(trackType: Int): TrackGroupArray? {
        val match = this.trackSelector.currentMappedTrackInfo
        val rendererIndex = findRendererIndex(trackType)

        return if (match != null && rendererIndex != -1) {
            match.getTrackGroups(rendererIndex)
        } else null

    }

    init {
        this.context = context

        @Suppress("UnstableApiUsage")
        this.trackSelector = DefaultTrackSelector(context.applicationContext, this.selectionFactory)

        log(Log.VERBOSE, "init")

        // Both fields still hold 0 here, so the change check in setBitRange fails and nothing is
        // applied.
        setBitRange(minBitrate, maxBitrate)
    }

    /**
     * Applies pending bitrate settings. updateBitRate still returns early if the selector has no
     * mapped tracks yet.
     */
    fun setExoPlayer(exoPlayer: ExoPlayer) {
        if (this.exoPlayer == null) {
            this.exoPlayer = exoPlayer
            updateBitRate("setExoPlayer")
        }
    }

    /**
     * The language parameter is really the mode and title is its value. The result is applied
     * immediately as selector parameters.
     */
    private fun selectTrack(trackType: Int, language: String, title: Any) {
        var language = language
        val match = this.trackSelector.currentMappedTrackInfo ?: return
        val rendererIndex = findRendererIndex(trackType)
        if (rendererIndex == C.INDEX_UNSET) return

        val rendererTracks = match.getTrackGroups(rendererIndex)
        var trackIndex = C.INDEX_UNSET
        var trackTracks = intArrayOf(0)
        val defaultTitle = "default"
        // An empty mode becomes "default", which matches no named branch. It falls through to the
        // locale logic for audio and text, and to the group-0 fallback for video.
        language = if (TextUtils.isEmpty(language)) defaultTitle else language

        // Built with this renderer disabled, but only applied for "disabled" or when no track is
        // found.
        val parameters = this.trackSelector.parameters.buildUpon()
            .setRendererDisabled(rendererIndex, true)
            .build()
        if (language == "disabled") {
            this.trackSelector.setParameters(parameters)
            return
        } else if (language == "language") {
            for (i in 0..<rendererTracks.length) {
                val group = rendererTracks.get(i)
                val format = group.getFormat(0)
                // Compares the group's first format language with the value. A non-String value
                // throws ClassCastException.
                if (format.language != null && format.language == title as String) {
                    trackIndex = i
                    break
                }
            }
        } else if (language == "title") {
            for (i in 0..<rendererTracks.length) {
                val group = rendererTracks.get(i)
                val format = group.getFormat(0)
                // "title" matches against the format id, the same field the track lists report as
                // title.
                if (format.id != null && format.id == title as String) {
                    trackIndex = i
                    break
                }
            }
        } else if (language == "index") {
            // An index at or beyond the group count becomes unset, which disables the renderer
            // below.
            trackIndex = if ((title as Int) < rendererTracks.length) title else C.INDEX_UNSET
        } else if (language == "resolution") {
            val height = title as Int
            trackIndex = C.INDEX_UNSET
            // The break only leaves the inner loop, so the last group holding a matching height
            // wins. Within that group, its first matching track is used. If groups 0 and 1 both
            // contain 720p, group 1 is selected.
            for (i in 0..<rendererTracks.length) {
                val group = rendererTracks.get(i)
                for (j in 0..<group.length) {
                    val format = group.getFormat(j)
                    if (format.height == height) {
                        trackTracks[0] = j
                        trackIndex = i
                        break
                    }
                }
            }
        } else if (trackType == TRACK_TYPE_TEXT) {
            val am = context.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
            // Text is turned on only when system captioning is enabled; otherwise the renderer is
            // disabled.
            trackIndex = if (am.isEnabled) findLocaleTrack(rendererTracks) else C.INDEX_UNSET
        } else if (trackType == TRACK_TYPE_AUDIO) {
            // Audio never ends unset when groups exist, because findLocaleTrack falls back to
            // group 0.
            trackIndex = findLocaleTrack(rendererTracks)
        }

        // Video always plays when it has groups: all tracks of group 0 are selected. A group of 4
        // tracks gives [0, 1, 2, 3].
        if (trackIndex == C.INDEX_UNSET && trackType == TRACK_TYPE_VIDEO && rendererTracks.length != 0) {
            val defaultGroup = rendererTracks.get(0)
            trackTracks = IntArray(defaultGroup.length) { it }
            trackIndex = 0
        }

        if (trackIndex == C.INDEX_UNSET) {
            this.trackSelector.setParameters(parameters)
        } else {
            // Re-enables the renderer and pins group trackIndex with the tracks in trackTracks.
            // Outside the resolution and video-fallback paths, that is [0], the group's first
            // track.
            val overrideParameters = this.trackSelector.parameters.buildUpon()
                .setRendererDisabled(rendererIndex, false)
                .setSelectionOverride(
                    rendererIndex,
                    rendererTracks,
                    DefaultTrackSelector.SelectionOverride(trackIndex, *trackTracks)
                )
                .build()
            this.trackSelector.setParameters(overrideParameters)
        }
    }

    /**
     * Picks the first renderer whose type matches and that has at least one mapped group. Returns
     * C.INDEX_UNSET (-1) before a player is set or tracks are mapped. getTrackGroups compares
     * against -1 for the same reason.
     */
    private fun findRendererIndex(trackType: Int): Int {
        if (this.exoPlayer == null) return C.INDEX_UNSET
        val selectorTracks = this.trackSelector.currentMappedTrackInfo ?: return C.INDEX_UNSET
        for (rendererIndex in 0..<this.exoPlayer!!.rendererCount) {
            val rendererTracks = selectorTracks.getTrackGroups(rendererIndex)
            if (rendererTracks.length != 0 && this.exoPlayer!!.getRendererType(rendererIndex) == trackType) {
                return rendererIndex
            }

        }
        return C.INDEX_UNSET
    }

    /**
     * Replays stored requests in audio, video, text order. Call it once tracks are mapped, since
     * selectTrack does nothing before then.
     */
    fun applyAll() {
        setAudio(this.audioType, this.audioValue)
        setVideo(this.videoType, this.videoValue)
        setText(this.textType, this.textValue)
    }

    fun setVideo(type: String, value: Any) {
        videoType = type
        videoValue = value
        selectTrack(TRACK_TYPE_VIDEO, videoType, videoValue)
    }

    fun setAudio(type: String, value: Any) {
        audioType = type
        audioValue = value
        selectTrack(TRACK_TYPE_AUDIO, audioType, audioValue)
    }

    fun setText(type: String, value: Any) {
        textType = type
        textValue = value
        selectTrack(TRACK_TYPE_TEXT, textType, textValue)
    }

    /**
     * 0 selects adaptive mode within the min/max range. Any other value pins the closest track in
     * updateBitRate.
     */
    fun setBitRate(bitRate: Int) {
        log(Log.VERBOSE, "setBitRate", "oldBitrate ${this.bitRate} newBitrate $bitRate")

        if (this.bitRate != bitRate) {
            this.bitRate = bitRate
            this.updateBitRate("setBitRate")
        }
    }

    /**
     * Changing either bound resets bitRate to 0, so a fixed bitrate is dropped in favour of the
     * range.
     */
    fun setBitRange(minBit: Int, maxBit: Int) {
        log(Log.VERBOSE, "setBitRate", "oldBitrate ${bitRate} newBitrate ${this.bitRate}")

        if (maxBitrate != maxBit || minBitrate != minBit) {
            this.bitRate = 0
            this.maxBitrate = maxBit
            this.minBitrate = minBit
            this.updateBitRate("setBitRange")
        }
    }

    /**
     * Returns without changes until tracks are mapped, a player is set and a video renderer with
     * tracks exists.
     */
    fun updateBitRate(source: String) {
        log(Log.VERBOSE, "updateBitRate", "source $source bitRate $bitRate minBitrate $minBitrate maxBitrate $maxBitrate")

        val match = this.trackSelector.currentMappedTrackInfo ?: return

        if (this.exoPlayer == null) return
        val rendererIndex = findRendererIndex(TRACK_TYPE_VIDEO)
        if (rendererIndex == C.INDEX_UNSET) return

        //get auto
        if (this.bitRate == 0) {
            // Nonzero bounds are widened by one on each side. For example, min 500000 and max
            // 2000000 become 499999 and 2000001. Clearing overrides lets the selector adapt within
            // that range.
            val minV = if (minBitrate == 0) {
                Int.MIN_VALUE
            } else {
                minBitrate - 1
            }

            val maxV = if (maxBitrate == 0) {
                Int.MAX_VALUE
            } else {
                maxBitrate + 1
            }

            //set default range
            this.trackSelector
                .setParameters(
                    this.trackSelector.buildUponParameters()
                        .setMinVideoBitrate(minV)
                        .setMaxVideoBitrate(maxV)
                        .clearSelectionOverrides(rendererIndex)
                )
            return
        }

        //clear for fixed bitrate
        this.trackSelector.setParameters(
            this.trackSelector.buildUponParameters()
                .setMinVideoBitrate(Int.MIN_VALUE)
                .setMaxVideoBitrate(Int.MAX_VALUE)
        )

        //fixed bitrate
        val rendererTracks = match.getTrackGroups(rendererIndex)
        // Scans handled tracks only. The first one is taken outright. After that, when the target
        // is below the current best, any lower bitrate replaces it; otherwise only a higher one
        // not above the target does. The scan ends on the highest bitrate not above the target, or
        // the lowest one when all exceed it. For example, tracks of 3M, 1M and 2M with target 2.5M
        // go 3M, then 1M, then 2M.
        var bestGroupIndex = C.INDEX_UNSET
        var bestTrackIndex = C.INDEX_UNSET
        var bestBitrate = C.INDEX_UNSET

        for (groupIndex in 0..<rendererTracks.length) {
            val group = rendererTracks.get(groupIndex)
            for (trackIndex in 0..<group.length) {
                val format = group.getFormat(trackIndex)
                //skip unsupported tracks
                if (match.getTrackSupport(rendererIndex, groupIndex, trackIndex) != C.FORMAT_HANDLED) {
                    continue
                }
                if (bestBitrate != C.INDEX_UNSET) {
                    val next = format.bitrate
                    if (bitRate < bestBitrate) {
                        if (next >= bestBitrate) {
                            continue
                        }
                    } else {
                        if (next < (bestBitrate + 1) || next > bitRate) {
                            continue
                        }
                    }
                }
                bestGroupIndex = groupIndex
                bestTrackIndex = trackIndex
                bestBitrate = format.bitrate
            }
        }

        // If no track is handled, the range is left wide open with no override.
        if (bestGroupIndex != C.INDEX_UNSET && bestTrackIndex != C.INDEX_UNSET) {
            val parameters = this.trackSelector.buildUponParameters()
                .setSelectionOverride(
                    rendererIndex,
                    rendererTracks,
                    DefaultTrackSelector.SelectionOverride(
                        bestGroupIndex,
                        bestTrackIndex
                    )
                )
            this.trackSelector.setParameters(parameters)
        }
    }

    /**
     * Returns -1 for no groups. Otherwise returns the first group whose first format's language
     * equals the default locale's 2- or 3-letter code, or 0 when none match.
     */
    private fun findLocaleTrack(trackGroups: TrackGroupArray): Int {
        if (trackGroups.length == 0) {
            return -1
        }

        val lang = Locale.getDefault().language
        val iso3lang = Locale.getDefault().isO3Language
        for (i in 0..<trackGroups.length) {
            val out = trackGroups.get(i).getFormat(0).language
            // match on the 2- or 3-letter language code
            if (out != null && out == lang || out == iso3lang) {
                return i
            }
        }

        return 0
    }

    fun log(loggingLevel: Int, methodName: String, args: String = "") {
        logger.log(loggingLevel, NS, "$methodName $args")
    }

    companion object {
        private const val NS = "ExoTrackHandler"

        @JvmStatic
        fun putEventData(trackGroup: TrackGroup, trackFormat: Format, eventData: MutableMap<String, Any?>) {
            eventData.put("trackGroupId", trackGroup.id)
            eventData.put("trackGroupType", trackGroup.type)

            when (trackGroup.type) {
                TRACK_TYPE_AUDIO -> eventData.put("selectedAudioTrack", audioTrackInfo(trackFormat))
                TRACK_TYPE_VIDEO -> eventData.put("selectedVideoTrack", videoTrackInfo(trackFormat))
                TRACK_TYPE_TEXT -> eventData.put("selectedTextTrack", textTrackInfo(trackFormat))
            }
        }

        @JvmStatic
        fun validateTracks(tracks: ArrayList<Map<String, Any?>>) {
        }

        private fun audioTrackInfo(track: Format): Map<String, Any?> {
            val map = HashMap<String, Any?>()

            map.put("title", track.id?: "")
            map.put("type", track.sampleMimeType)
            map.put("language", track.language?: "")
            // Locale.US keeps the decimal point fixed, and rounding gives two places: 128000
            // becomes "0.13Mbps". An unknown bitrate yields an empty string.
            val bitrateMbps = if (track.bitrate != Format.NO_VALUE) {
                String.format(Locale.US, "%.2fMbps", track.bitrate.toFloat() / 1000000)
            } else {
                ""
            }
            map.put("bitrate", bitrateMbps)
            return map
        }

        private fun videoTrackInfo(track: Format): Map<String, Any?> {
            val map = HashMap<String, Any?>()

            // Unknown dimensions and bitrate become 0, so videoTracks can cast them to Int safely.
            val width = if (track.width != Format.NO_VALUE) track.width else 0
            map.put("width", width)
            val height = if (track.height != Format.NO_VALUE) track.height else 0
            map.put("height", height)
            // The frame rate is truncated, so 29.97 becomes 29. An unknown rate (-1f) turns into
            // -1 and then 0.
            val frameRate = if (track.frameRate.toInt() != Format.NO_VALUE) track.frameRate.toInt() else 0
            map.put("frameRate", frameRate)
            val bitrate = if (track.bitrate != Format.NO_VALUE) track.bitrate else 0
            map.put("bitrate", bitrate)
            map.put("codecs", if (TextUtils.isEmpty(track.codecs)) "" else track.codecs!!)
            map.put("trackId", if (TextUtils.isEmpty(track.id)) "" else track.id!!)
            return map
        }

        private fun textTrackInfo(track: Format): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            // Missing id, MIME type or language become empty strings rather than null.
            map.put("title", if (TextUtils.isEmpty(track.id)) "" else track.id!!)
            map.put("type", if (TextUtils.isEmpty(track.sampleMimeType)) "" else track.sampleMimeType!!)
            map.put("language", if (TextUtils.isEmpty(track.language)) "" else track.language!!)
            return map
        }
    }
}
