/*
 * Turns SCTE-35 ad-break signals in a live ExoPlayer stream into cue-out and cue-in callbacks on a
 * VmaxSCTE35Listener. After addSCTE35Listener registers a player listener, each timeline change
 * reads the current manifest. For DASH it looks for SCTE-35 event messages in the periods; for HLS
 * it scans the media playlist tags from newest to oldest, picks one candidate and hands it to
 * processTag. The last* fields hold the break state and decide whether a tag starts a new break,
 * ends the current one or repeats an old one. Future starts and ends run as TimerTasks on one
 * java.util.Timer, and most listener calls are posted to the main looper through handler; goLive,
 * removeSCTE35Listener and a jump to the live edge clear that state.
 */
package com.dorvero.adsinsertionhelper

import android.os.Handler
import android.os.Looper

import androidx.media3.common.C
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.EventStream
import androidx.media3.exoplayer.dash.manifest.Period
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.extractor.metadata.MetadataInputBuffer
import androidx.media3.extractor.metadata.SimpleMetadataDecoder
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand

import com.dorvero.adsinsertionhelper.models.DashAdEvent

import java.nio.ByteBuffer
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

import kotlin.math.roundToLong

import org.apache.commons.codec.DecoderException
import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.binary.Hex

/**
 * Holds the break state for one ExoPlayer. Its fields are read and written from the player's
 * listener callbacks, from Timer tasks on the Timer's own thread and from blocks posted to the
 * main looper.
 */
class VmaxLibrary(private val exoPlayer: ExoPlayer) {
    /**
     * Holds "EXT-X-CUE-OUT" while an OATCLS break is running and "EXT-X-CUE-IN" after it ends. A
     * cancel-indicator splice produces onCueIn only while this is "EXT-X-CUE-OUT", and a scheduled
     * splice insert is ignored while it is.
     */
    private var lastOatclsTag: String? = null
    /**
     * Splice event id of the last OATCLS command acted on; the same id on a later playlist refresh
     * is ignored.
     */
    private var lastOatclsTagId: String? = null
    /**
     * DATERANGE phase: "CUE-OUT" once a start has been announced, "CUE-IN" once an end is
     * scheduled, null otherwise. The end branch of processTag runs only while it is "CUE-OUT".
     */
    private var lastDateTag: String? = null
    /**
     * The DASH event currently being played out. While it is set, later timeline changes announce
     * no other DASH break; the end task clears it.
     */
    private var lastDashAdEvent: DashAdEvent? = null
    /**
     * Set from the manifest type on each timeline change. On a jump to the live edge, pending
     * timers are kept for DASH and cancelled for HLS.
     */
    private var isDash = false

    /**
     * Identifier of the break in progress: a DATERANGE ID or SCTE35 value, or a splice event id.
     * The HLS scan uses it to choose between a range's start and its end.
     */
    private var lastTagId: String? = null
    /**
     * Name of the last tag processTag acted on, TAG_ERROR after an error was reported, or
     * TAG_CUE_IN after a cue-in. Both the HLS scan and processTag read it to allow only certain
     * next tags.
     */
    private var lastTag: String? = null
    /**
     * Id of the DATERANGE whose cue-out was already sent, so a range that started in the past is
     * announced only once.
     */
    private var lastTimerTagId: String? = null
    private var playerListener: Player.Listener? = null

    /**
     * Pending task that fires the cue-out. It is cancelled and replaced whenever a new start is
     * scheduled.
     */
    private var timerTaskStart: TimerTask? = null
    /**
     * Pending task that fires the cue-in. Each new end schedule cancels the previous one, so only
     * one end is pending.
     */
    private var timerTaskEnd: TimerTask? = null
    /**
     * Moves listener calls and some state changes from Timer threads and player callbacks onto the
     * main looper.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created by addSCTE35Listener and cancelled by removeSCTE35Listener; while it is null every
     * timer?.schedule call does nothing.
     */
    private var timer: Timer? = null

    private var listener: VmaxSCTE35Listener? = null
    /**
     * Reads a date-range time: the UTC millisecond form first, any other ISO 8601 form
     * (xs:dateTime) as fallback. Quotes around the value are dropped.
     */
    private fun parseRangeDate(value: String): Date? {
        // Each call builds its own formatter, so no formatter state is shared between calls. A
        // value that does not fit this pattern goes to the xs:dateTime parser. That parser throws
        // if it also fails, and processTag's catch then reports ERROR_UNKNOWN, so this method does
        // not hand back null for bad text.
        val isoFormat: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        // The Z in the pattern is a literal, not a zone field, so the zone has to be set here for
        // the text to be read as UTC.
        isoFormat.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            isoFormat.parse(value.replace("\"", ""))
        } catch (e: ParseException) {
            Date(Util.parseXsDateTime(value.replace("\"", "")))
        }
    }

    private fun getScte35Listener(): VmaxSCTE35Listener? {
        return listener
    }

    private fun setScte35Listener(listener: VmaxSCTE35Listener?) {
        this.listener = listener
    }

    /**
     * Makes listener the only receiver. Any previous one is removed first, which also cancels the
     * old Timer and clears the break state. A fresh Timer is then created and one Player.Listener
     * is added to the player; nothing is detected until this has run.
     */
    fun addSCTE35Listener(listener: VmaxSCTE35Listener) {
        if (getScte35Listener() != null) {
            removeSCTE35Listener(getScte35Listener()!!)
        }
        setScte35Listener(listener)
        timer = Timer()
        playerListener = object : Player.Listener {
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                // Window of the current media item, used below to tell whether playback now sits
                // at or past its default position.
                val window: Timeline.Window =
                    exoPlayer.currentTimeline.getWindow(
                        exoPlayer.currentMediaItemIndex,
                        Timeline.Window()
                    )
                // Being at or past the default position counts as being at the live edge. All
                // per-break ids and tags are cleared, so the next timeline change can announce a
                // break again. Pending start and end tasks are dropped only for HLS; for DASH the
                // end task still fires onCueIn.
                if (exoPlayer.currentPosition >= window.defaultPositionMs) {
                    if (!isDash) {
                        timerTaskStart?.cancel()
                        timerTaskStart = null
                        timerTaskEnd?.cancel()
                        timerTaskEnd = null
                    }
                    lastTagId = null
                    lastTag = null
                    lastOatclsTag = null
                    lastTimerTagId = null
                    lastOatclsTagId = null
                    lastDateTag = null
                } else {
                    exoPlayer.currentPosition
                    window.defaultPositionMs
                }
                log(
                    "in onPositionDiscontinuity>>>>>>>>>>>" + oldPosition.positionMs + ":new:" + newPosition.positionMs + ":r:" + reason + ":curr:" + exoPlayer.currentPosition + ":window:" +
                            window.defaultPositionMs
                )
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                log("in player error>>>>>>>>>>>" + error.errorCode)
            }

            // Runs on each timeline change, which for a live stream includes every manifest or
            // playlist refresh. All detection starts here.
            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                super.onTimelineChanged(timeline, reason)
                (exoPlayer.currentManifest)?.let { currentManifest ->
                    if (currentManifest is DashManifest) {
                        val dMan = currentManifest
                        isDash = true
                        val window: Timeline.Window =
                            timeline.getWindow(
                                exoPlayer.currentMediaItemIndex,
                                Timeline.Window()
                            )
                        val curTime: Long = exoPlayer.currentPosition
                        // Wall-clock time of the playback position. When the window start is known
                        // and positive, it is the window start plus the position; otherwise it is
                        // the window's currentUnixTimeMs. A window start of 1 000 000 ms and a
                        // position of 30 000 ms give 1 030 000 ms.
                        val currentTime: Long =
                            if (window.windowStartTimeMs != C.TIME_UNSET && window.windowStartTimeMs > 0) window.windowStartTimeMs + curTime else window.currentUnixTimeMs
                        val adEvent: DashAdEvent? =
                            getDashAdEvent(
                                dMan,
                                currentTime
                            )
                        if (adEvent != null) {
                            log(
                                "scte>>>>>>>>adEvent>>>>> potential>>>>>>>" + adEvent + ":las:" + lastDashAdEvent
                            )
                            // Only one DASH break runs at a time: until the end task clears
                            // lastDashAdEvent, every later match is ignored.
                            if (lastDashAdEvent == null) {
                                lastDashAdEvent = adEvent
                                // A negative delay means the break began that many ms ago, so the
                                // duration is shortened by it and the elapsed time is passed as a
                                // positive value. With delay -5000 and duration 30000, onCueOut
                                // gets (5000, 25000) and the end fires 25000 ms later. With delay
                                // 2000, it gets (2000, 30000) and the end fires after 32000 ms.
                                var diff = adEvent.delay
                                var duration = adEvent.durationMs
                                if (diff < 0) {
                                    duration += diff
                                }
                                if (diff < 0) diff =
                                    adEvent.delay * -1
                                // Called directly on the thread running this callback, while the
                                // end is posted to the main looper.
                                getScte35Listener()?.onCueOut(diff, duration)
                                timerTaskEnd?.cancel()
                                timerTaskEnd = object : TimerTask() {
                                    override fun run() {
                                        timerTaskEnd?.cancel()
                                        timerTaskEnd = null
                                        log(
                                            "scte>>>>>>>>adEvent>>>>> on end>>>>>>>"
                                        )
                                        // onCueIn and the reset of lastDashAdEvent run together on
                                        // the main looper, so the next DASH break can be announced
                                        // only after this cue-in has been delivered.
                                        handler.post {
                                            getScte35Listener()?.onCueIn()
                                            lastDashAdEvent = null
                                        }
                                    }
                                }
                                timer?.schedule(timerTaskEnd, if (adEvent.delay > 0) adEvent.delay + duration else duration)
                                log(
                                    "scte>>>>>>>>adEvent>>>>>>schedule>>>>>>" + adEvent.delay + ":id:" + adEvent.id + ":duration:" + duration + ":timer:" + timer
                                )
                            }
                        }
                    } else if (currentManifest is HlsManifest) {
                        val hMan = currentManifest
                        isDash = false
                        // One candidate per tag kind. The loop below walks from the last tag to
                        // the first, so each kind keeps its newest occurrence, subject to the
                        // ordering checks in each branch.
                        var dateRangeStart: String? = null
                        var dateRangeEnd: String? = null
                        var cueOut: String? = null
                        var cueCont: String? = null
                        var cueIn: String? = null
                        var dateRangeEndIndx = -1
                        var cueInIndx = -1
                        var scteOut: String? = null
                        var b: Boolean
                        var b1: Boolean
                        var i = hMan.mediaPlaylist.tags.size - 1
                        while (i > -1) {
                            b = false
                            b1 = false
                            val tag = hMan.mediaPlaylist.tags[i]
                            // The tag name is the text between the leading '#' and the first
                            // colon, or everything after the '#' when there is no colon:
                            // "#EXT-X-CUE-IN" gives "EXT-X-CUE-IN".
                            var posi = tag.indexOf(":")
                            if (posi == -1) posi = tag.length
                            val tagName = tag.substring(1, posi)
                            // The flags are set only when attributes follow the colon. b marks a
                            // start: SCTE35-OUT, or START-DATE for an X-AD-VAST range with neither
                            // SCTE35-OUT nor "-end". b1 marks an end: SCTE35-IN, or, when
                            // SCTE35-IN is absent and that first case did not apply, any "-end" in
                            // the text, as in ID="ad1-end".
                            if (posi < tag.length - 1) {
                                val tagStr = tag.substring(posi + 1)
                                posi = tagStr.indexOf("SCTE35-OUT")
                                var posiIn = tagStr.indexOf("SCTE35-IN")
                                val posiEnd = tagStr.indexOf("-end")
                                if (posi == -1 && posiEnd == -1 && tagStr.indexOf("X-AD-VAST") != -1) {
                                    posi = tagStr.indexOf("START-DATE")
                                } else if (posiIn == -1) {
                                    posiIn = posiEnd
                                }
                                b = posi != -1
                                b1 = posiIn != -1
                            }
                            // A start range is kept only if no end range was found after it, and
                            // an end range only if no start range was found after it. As a result,
                            // at most one of dateRangeStart and dateRangeEnd is set.
                            if (tagName == TAG_DATE_RANGE) {
                                if (b && dateRangeEndIndx == -1 && dateRangeStart == null) {
                                    dateRangeStart = tag
                                } else if (b1 && dateRangeEnd == null && dateRangeStart == null) {
                                    dateRangeEndIndx = i
                                    dateRangeEnd = tag
                                }
                            } else if (tagName == TAG_CUE_OUT_CONT) {
                                // CUE-OUT-CONT counts only when no CUE-OUT or CUE-IN comes after
                                // it in the playlist.
                                if (cueCont == null && cueOut == null && cueIn == null) {
                                    cueCont = tag
                                }
                            } else if (tagName == TAG_CUE_OUT) {
                                // Whichever of CUE-OUT and CUE-IN is newest wins. A CUE-OUT is
                                // ignored once a later CUE-IN was seen, and a CUE-IN once a later
                                // CUE-OUT was seen, so at most one of them is set.
                                if (cueInIndx == -1 && cueOut == null) {
                                    cueOut = tag
                                }
                            } else if (tagName == TAG_CUE_IN) {
                                if (cueIn == null && cueOut == null) {
                                    cueInIndx = i
                                    cueIn = tag
                                }
                            } else if (tagName == TAG_OATCLS) {
                                if (scteOut == null) {
                                    scteOut = tag
                                }
                            }
                            i--
                        }
                        // Any CUE-OUT or CUE-IN in the playlist takes priority over the OATCLS
                        // candidate.
                        if (cueOut != null || cueIn != null) {
                            scteOut = null
                        }
                        if (cueOut != null && cueIn != null) {
                            cueOut = null
                            cueIn = null
                        }
                        // CUE-OUT-CONT is used only when nothing has been processed yet (lastTag
                        // null) and there is neither a CUE-IN nor a start range, as when playback
                        // joins a break already running. Otherwise the chain below picks at most
                        // one tag from the current state.
                        var tag: String? = cueCont
                        if (lastTag != null || cueCont == null || cueIn != null || dateRangeStart != null) {
                            // Date ranges come first unless the last tag was OATCLS or
                            // CUE-OUT-CONT: a start when no break id is held, an end when one is,
                            // otherwise nothing. Next comes CUE-OUT when none of the four break
                            // tags was last, then CUE-IN only right after CUE-OUT, CUE-OUT-CONT or
                            // OATCLS. OATCLS comes last, when the last tag was not CUE-OUT-CONT,
                            // DATERANGE or CUE-OUT.
                            tag = if (lastTag != TAG_OATCLS && lastTag != TAG_CUE_OUT_CONT && (dateRangeStart != null || dateRangeEnd != null)) {
                                if (lastTagId == null && dateRangeStart != null && dateRangeEnd == null) {
                                    dateRangeStart
                                } else if (dateRangeEnd != null && lastTagId != null) {
                                    // Removing every "-end" makes the end range's ID match the
                                    // start's ID, which processTag compares with lastTagId:
                                    // ID="ad1-end" becomes ID="ad1".
                                    dateRangeEnd.replace("-end", "")
                                } else {
                                    null
                                }
                            } else if (lastTag != TAG_OATCLS && lastTag != TAG_CUE_OUT_CONT && lastTag != TAG_DATE_RANGE && lastTag != TAG_CUE_OUT && cueOut != null) {
                                cueOut
                            } else if (lastTag != TAG_DATE_RANGE && (lastTag == TAG_CUE_OUT_CONT || lastTag == TAG_CUE_OUT || lastTag == TAG_OATCLS) && cueIn != null) {
                                cueIn
                            } else if (lastTag != TAG_CUE_OUT_CONT && lastTag != TAG_DATE_RANGE && lastTag != TAG_CUE_OUT && scteOut != null) {
                                scteOut
                            } else {
                                null
                            }
                        }
                        log(
                            "look for tag>>>>>>>" + tag + ":lastTag:" + lastTag + ":dateRangeStart:" + dateRangeStart + ":dateRangeEnd:" + dateRangeEnd
                        )
                        // if found processTag
                        if (tag != null) {
                            log("got tag>>>>>>>>>>>>>>>>>>>>" + lastTagId + ":tag:" + tag + ":lastTag:" + lastTag)
                            processTag(tag)
                        }
                    }
                }
            }
        }
        playerListener?.let {
            exoPlayer.addListener(it)
        }
    }

    /**
     * Resets the break fields, detaches the player listener and cancels the Timer along with its
     * pending tasks. A cancelled Timer cannot schedule again, which is why addSCTE35Listener
     * always builds a new one.
     */
    fun removeSCTE35Listener(listener: VmaxSCTE35Listener) {
        lastTag = null
        lastTagId = null
        lastOatclsTag = null
        lastTimerTagId = null
        lastOatclsTagId = null
        setScte35Listener(null)
        playerListener?.let {
            exoPlayer.removeListener(it)
            playerListener = null
        }
        if (timer != null) {
            timerTaskStart?.cancel()
            timerTaskStart = null
            timerTaskEnd?.cancel()
            timerTaskEnd = null
            timer?.cancel()
            timer = null
        }
        lastDashAdEvent = null
    }

    /**
     * Walks the periods in order and returns the first SCTE-35 event message (a scheme URI
     * containing urn:scte:scte35) whose period start is still within reach, or null when none
     * qualifies. The timing comes from the period start, not from the message's own presentation
     * time.
     */
    private fun getDashAdEvent(inMan: DashManifest, curTime: Long): DashAdEvent? {
        val count = inMan.periodCount
        for (i in 0 until count) {
            val period: Period = inMan.getPeriod(i)
            val startMs: Long = period.startMs
            val liveOffset: Long = exoPlayer.currentLiveOffset
            // Period start in wall-clock ms, moved earlier by the player's live offset. With
            // availability start A, a period start of 60 000 and a live offset of 10 000, this is
            // A + 50 000.
            val startBoundary: Long = inMan.availabilityStartTimeMs + startMs - liveOffset

            // fetches scte35 from dash
            val streams = period.eventStreams
            for (j in streams.withIndex()) {
                val eventStream: EventStream = j.value
                val messages: Array<EventMessage> = eventStream.events
                for (message in messages) {
                    val value: String = message.schemeIdUri
                    if (value.indexOf("urn:scte:scte35") != -1) {
                        // A positive diff is the ms until the period starts; a negative diff is
                        // the ms since it started.
                        val diff = startBoundary - curTime // in mil
                        // The event counts while its period started less than its duration minus
                        // minUpdatePeriodMs ago. With a 30 000 ms event and a 2000 ms update
                        // period, diff must be above -28 000.
                        if (diff > -message.durationMs + inMan.minUpdatePeriodMs) {
                            log("scte>>>>>>>>>>" + period.id + ":diff:" + diff + ":startBoundary:" + startBoundary + ":currentTime:" + curTime)
                            return DashAdEvent(
                                period.id ?: "-",
                                message, startMs, message.durationMs, diff
                            )
                        }
                    }
                }
            }
        }
        return null
    }

    private fun getElapsedTime(tag: String): Long {
        val tagAtts = HashMap<String, String>()
        var posi = tag.indexOf(":")
        if (posi == -1) posi = tag.length
        if (posi < tag.length - 1) {
            val tagStr = tag.substring(posi + 1)
            tagStr.split(",").forEach { attValPair ->
                val eqPosi = attValPair.indexOf("=")
                if (eqPosi != -1) {
                    tagAtts[attValPair.substring(0, eqPosi)] =
                        attValPair.substring(eqPosi + 1)
                }
            }
            val elapsedTimeStr = tagAtts["ElapsedTime"]
            if (elapsedTimeStr != null) {
                return (elapsedTimeStr.toFloat() * 1000).roundToLong()
            }
        }
        return 0
    }

    /**
     * Acts on one HLS tag chosen by the scan. It parses the attribute list, then branches on the
     * tag name. OATCLS payloads are decoded as SCTE-35 splice commands, DATERANGE tags start or
     * end a break by ID and date, and CUE-OUT, CUE-OUT-CONT and CUE-IN map straight to cue
     * callbacks. Each branch updates lastTag and the other last* fields that the next scan reads,
     * and schedules start and end tasks on timer.
     */
    private fun processTag(tag: String) {
        try {
            // Attributes are split on commas, and each pair at its first '='; values keep their
            // quotes. ID="ad1",PLANNED-DURATION=30.0 gives ID mapped to the quoted "ad1" and
            // PLANNED-DURATION mapped to 30.0. Pairs without '=' are dropped.
            val tagAtts = HashMap<String, String>()

            //get tag name(between 1st and 1st :)
            val defPosi = tag.indexOf(":")
            var posi = defPosi
            if (posi == -1) posi = tag.length
            //get tag args
            log("in process tag>>>>>>$tag")
            if (posi < tag.length - 1) {
                val tagStr = tag.substring(posi + 1)
                tagStr.split(",").forEach {  attValPair ->
                    val eqPosi = attValPair.indexOf("=")
                    if (eqPosi != -1) {
                        tagAtts[attValPair.substring(0, eqPosi)] =
                            attValPair.substring(eqPosi + 1)
                    }
                }
            }

            // ID wins for both, so a range with an ID has the same value in scteOutStr and
            // scteInStr. Without an ID, SCTE35-OUT and SCTE35-IN are used.
            var scteOutStr = tagAtts["ID"]
            if (scteOutStr == null) scteOutStr = tagAtts["SCTE35-OUT"]
            var scteInStr = tagAtts["ID"]
            if (scteInStr == null) scteInStr = tagAtts["SCTE35-IN"]
            val tagName = tag.substring(1, posi)
            log(
                "lib event>>>>>>>>call cur count>>>>>>>>>>>>>>>scteOutStr>>" + scteOutStr + ":scteInStr:" + scteInStr + ":lastEvent:" + lastTag + ":tagName:" + tagName + ":tag:" + tag
            )
            // The text after the colon is a base64 SCTE-35 splice_info_section, decoded with
            // media3's SpliceInfoDecoder.
            if (tagName == TAG_OATCLS) {
                if (posi < tag.length - 1) {
                    val decoder: SimpleMetadataDecoder = SpliceInfoDecoder()
                    val inBuff: MetadataInputBuffer = MetadataInputBuffer()
                    inBuff.clear()
                    val tagStr = tag.substring(posi + 1)
                    // The decoded bytes are written out as hex text and parsed back. If that parse
                    // throws, ERROR_OATCLS_INVALID_FORMAT is reported once and the tag is dropped.
                    var data = Base64.decodeBase64(tagStr)
                    try {
                        val hex = StringBuilder()
                        for (b in data) {
                            hex.append(String.format("%02X", b))
                        }
                        data = Hex.decodeHex(hex.toString().toCharArray())
                    } catch (e: DecoderException) {
                        if (lastTag != TAG_ERROR) {
                            lastTag = TAG_ERROR
                            handler.post {
                                getScte35Listener()?.onError(
                                    VmaxSCTE35Error.ERROR_OATCLS_INVALID_FORMAT
                                )
                            }
                        }
                        return
                    }

                    // The position is rewound to 0 after put, because the decoder expects the
                    // buffer at position 0.
                    val buff: ByteBuffer = ByteBuffer.allocate(data.size).put(data)
                    buff.position(0)
                    inBuff.data = buff
                    val metadata: Metadata? = decoder.decode(inBuff)
                    if (metadata != null) {
                        // Only the first entry of the decoded metadata is used, and for a schedule
                        // command only its first event. An empty event list throws and ends in the
                        // ERROR_UNKNOWN catch.
                        val entry = metadata[0]
                        log("metadata entries>>>>>>>>>" + metadata.length() + ":it:" + metadata + ":command:" + entry)
                        if (entry is SpliceScheduleCommand) {
                            val spliceCommand = entry
                            val events: List<SpliceScheduleCommand.Event> =
                                spliceCommand.events
                            val event = events[0]
                            val id: String = event.spliceEventId.toString()
                            // A cancel ends an OATCLS break only while one is running: both
                            // pending tasks are cancelled and onCueIn is posted.
                            if (event.spliceEventCancelIndicator) {
                                // cue in
                                if (lastOatclsTag == "EXT-X-CUE-OUT") {
                                    if (timerTaskStart != null) {
                                        timerTaskStart?.cancel()
                                        timerTaskStart = null
                                    }
                                    if (timerTaskEnd != null) {
                                        timerTaskEnd?.cancel()
                                        timerTaskEnd = null
                                    }
                                    handler.post {
                                        getScte35Listener()?.onCueIn()
                                        lastOatclsTag = "EXT-X-CUE-IN"
                                    }
                                }
                            } else {
                                // A new splice event id is recorded in lastTagId and
                                // lastOatclsTagId whether or not the program splice flag is set,
                                // so the same id is never handled twice.
                                if (lastOatclsTagId != id) {
                                    lastTagId = id
                                    lastOatclsTagId = id
                                    if (event.programSpliceFlag) {
                                        // The break duration is converted from µs to ms: 30 000
                                        // 000 µs gives 30 000. diff is the splice's UTC time minus
                                        // the playback wall-clock time, worked out as in the DASH
                                        // path. A splice 4000 ms ahead gives willCueOut(4000) and
                                        // a cue-out 4000 ms later.
                                        val duration =
                                            event.breakDurationUs / 1000
                                        val window =
                                            exoPlayer.currentTimeline.getWindow(
                                                exoPlayer.currentMediaItemIndex,
                                                Timeline.Window()
                                            )
                                        var diff: Long
                                        diff = if (window.windowStartTimeMs != C.TIME_UNSET && window.windowStartTimeMs > 0) {
                                            event.utcSpliceTime - (window.windowStartTimeMs +
                                                    exoPlayer.currentPosition)
                                        } else {
                                            event.utcSpliceTime - window.currentUnixTimeMs
                                        }
                                        handler.post {
                                            getScte35Listener()?.willCueOut(
                                                diff
                                            )
                                        }
                                        if (timerTaskStart != null) {
                                            timerTaskStart?.cancel()
                                            timerTaskStart = null
                                        }
                                        // Runs on the Timer thread. It posts onCueOut(0, duration)
                                        // and marks the OATCLS break as running. With auto return,
                                        // it also schedules the cue-in duration ms after this
                                        // moment.
                                        timerTaskStart = object : TimerTask() {
                                            override fun run() {
                                                timerTaskStart?.cancel()
                                                timerTaskStart = null
                                                handler.post {
                                                    getScte35Listener()?.onCueOut(
                                                        0, duration
                                                    )
                                                }
                                                lastOatclsTag = "EXT-X-CUE-OUT"
                                                if (event.autoReturn) {
                                                    handleAutoReturn(duration)
                                                }
                                            }
                                        }
                                        // A negative diff, for a splice time already past, makes
                                        // Timer.schedule throw. The catch then reports
                                        // ERROR_UNKNOWN after willCueOut has already been posted.
                                        timer?.schedule(timerTaskStart, diff)
                                    }
                                }
                            }
                        } else if (entry is SpliceInsertCommand) {
                            val spliceCommand = entry
                            val spliceEvent = spliceCommand
                            val id: String =
                                spliceEvent.spliceEventId.toString()
                            if (spliceEvent.spliceEventCancelIndicator) {
                                // cue in
                                if (lastOatclsTag == "EXT-X-CUE-OUT") {
                                    if (timerTaskStart != null) {
                                        timerTaskStart?.cancel()
                                        timerTaskStart = null
                                    }
                                    if (timerTaskEnd != null) {
                                        timerTaskEnd?.cancel()
                                        timerTaskEnd = null
                                    }
                                    handler.post {
                                        getScte35Listener()?.onCueIn()
                                        lastOatclsTag = "EXT-X-CUE-IN"
                                    }
                                }
                            } else {
                                if (lastOatclsTagId != id) {
                                    lastTagId = id
                                    lastOatclsTagId = id
                                    // Immediate splice: the cue-out is posted now with elapsed 0,
                                    // any pending start task is dropped and the break is marked
                                    // running at once.
                                    if (spliceEvent.spliceImmediateFlag) {
                                        val dur =
                                            spliceEvent.breakDurationUs / 1000
                                        handler.post {
                                            getScte35Listener()?.onCueOut(
                                                0,
                                                dur
                                            )
                                        }
                                        if (timerTaskStart != null) {
                                            timerTaskStart?.cancel()
                                            timerTaskStart = null
                                        }
                                        lastOatclsTag = "EXT-X-CUE-OUT"
                                        if (spliceEvent.autoReturn) {
                                            handleAutoReturn(dur)
                                        }
                                    } else if (spliceEvent.programSpliceFlag && lastOatclsTag != "EXT-X-CUE-OUT") {
                                        // Scheduled splice, handled only while no OATCLS break is
                                        // running. diff is programSplicePts divided by 90000, and
                                        // it serves both as the willCueOut value and as the start
                                        // task's delay: a PTS of 900 000 gives 10.
                                        val duration =
                                            spliceEvent.breakDurationUs / 1000
                                        val diff: Long = spliceEvent.programSplicePts / 90000
                                        handler.post {
                                            getScte35Listener()?.willCueOut(
                                                diff
                                            )
                                        }
                                        if (timerTaskStart != null) {
                                            timerTaskStart?.cancel()
                                            timerTaskStart = null
                                        }
                                        timerTaskStart = object : TimerTask() {
                                            override fun run() {
                                                timerTaskStart?.cancel()
                                                timerTaskStart = null
                                                handler.post {
                                                    getScte35Listener()?.onCueOut(
                                                        0,
                                                        duration
                                                    )
                                                }
                                                lastOatclsTag = "EXT-X-CUE-OUT"
                                                if (spliceEvent.autoReturn) {
                                                    handleAutoReturn(duration)
                                                }
                                            }
                                        }
                                        timer?.schedule(timerTaskStart, diff)
                                    }
                                }
                            }
                        } else if (entry is TimeSignalCommand) {
                            // TIME_SIGNAL carries no duration or event id. diff comes from ptsTime
                            // against the playback wall-clock time, and the cue-out reports
                            // duration -1. No cue-in is scheduled here. The id and running-break
                            // checks used for the other commands are not applied, so each
                            // processed time signal replaces the pending start task.
                            val timeCommad = entry
                            val diff: Long
                            val window =
                                exoPlayer.currentTimeline.getWindow(
                                    exoPlayer.currentMediaItemIndex,
                                    Timeline.Window()
                                )
                            diff = if (window.windowStartTimeMs != C.TIME_UNSET && window.windowStartTimeMs > 0) {
                                timeCommad.ptsTime - (window.windowStartTimeMs +
                                        exoPlayer.currentPosition)
                            } else {
                                timeCommad.ptsTime - window.currentUnixTimeMs
                            }
                            handler.post { getScte35Listener()?.willCueOut(diff) }
                            if (timerTaskStart != null) {
                                timerTaskStart?.cancel()
                                timerTaskStart = null
                            }
                            timerTaskStart = object : TimerTask() {
                                override fun run() {
                                    timerTaskStart?.cancel()
                                    timerTaskStart = null
                                    handler.post {
                                        getScte35Listener()?.onCueOut(
                                            0,
                                            -1
                                        )
                                    }
                                    lastOatclsTag = "EXT-X-CUE-OUT"
                                }
                            }
                            timer?.schedule(timerTaskStart, diff)
                        } else {
                            // Any other splice command reports ERROR_OATCLS_UNSUPPORTED_COMMAND
                            // unless lastTag already marks an error.
                            if (lastTag != TAG_ERROR) {
                                lastTag = TAG_ERROR
                                handler.post {
                                    getScte35Listener()?.onError(
                                        VmaxSCTE35Error.ERROR_OATCLS_UNSUPPORTED_COMMAND
                                    )
                                }
                            }
                        }
                        // Runs for every decoded command, the unsupported one included, so lastTag
                        // ends as the OATCLS name whenever metadata was decoded.
                        lastTag = tagName
                    }
                }
            } else if (lastTag != TAG_OATCLS && tagName == TAG_DATE_RANGE
                || tagName != lastTag
            ) {
                // Reached when the condition above holds. Because of operator precedence, a
                // DATERANGE always gets through, while other tags get through only when their name
                // differs from lastTag.
                log("in process tag>>>>tagName>>$tagName")
                if (tagName == TAG_DATE_RANGE) {
                    // scteStr is this range's break id: ID, else SCTE35-OUT, else SCTE35-IN.
                    val scteStr = scteOutStr ?: scteInStr
                    var isSCTEIN = false
                    if (scteInStr != null) {
                        val id = tagAtts["ID"]
                        val scte35in = tagAtts["SCTE35-IN"]
                        // A range counts as an end when it carries an ID (the scan has already
                        // removed "-end" from it), or when SCTE35-IN is given without an ID.
                        isSCTEIN =
                            (id != null || scte35in != null)
                    }
                    log("lib>>>>>in process tag>>>>lastEventId>>" + lastTagId + ":scteStr:" + scteStr + ":scteOutStr:" + scteOutStr + ":scteInStr:" + scteInStr)
                    // An id different from lastTagId is a possible start; the same id is treated
                    // as the end of the current break.
                    if (lastTagId != scteStr) {
                        // return if its not cue out
                        if (scteOutStr == null) {
                            return
                        }
                        var diff: Long = 0
                        var date: Date? = null
                        // Time to start is START-DATE minus the playback wall-clock time: a start
                        // 10 s ahead gives 10 000, one 12 s past gives -12 000.
                        val startVal = tagAtts["START-DATE"]
                        if (startVal != null) {
                            date = parseRangeDate(startVal)
                            if (date != null) {
                                val window =
                                    exoPlayer.currentTimeline.getWindow(
                                        exoPlayer.currentMediaItemIndex,
                                        Timeline.Window()
                                    )
                                diff =
                                    if (window.windowStartTimeMs != C.TIME_UNSET && window.windowStartTimeMs > 0) {
                                        date.time - (window.windowStartTimeMs + exoPlayer.currentPosition)
                                    } else {
                                        date.time - window.currentUnixTimeMs
                                    }
                                log(
                                    "how much time to start>>>>>>>>>>>" + diff + "tss" +
                                            (date.time - window.currentUnixTimeMs) + ":windowStartTimeMs:" + window.windowStartTimeMs + ":t:" + date.time + ":UNIX:" + window.currentUnixTimeMs
                                )
                            }
                        }
                        // date stays null only when START-DATE is absent, because a parse failure
                        // throws instead. diff then stays 0, and the range is handled as starting
                        // now.
                        if (date == null) {
                            if (lastTag != TAG_ERROR) {
                                lastTag = TAG_ERROR
                                handler.post {
                                    getScte35Listener()?.onError(
                                        VmaxSCTE35Error.ERROR_DATE_RANGE_START_DATE_MISSING
                                    )
                                }
                            }
                        }
                        var ds = -1L
                        // PLANNED-DURATION is in seconds: "30.5" gives 30 500 ms. When it is
                        // missing, d stays -1; in the already-started branch, elapsed < d then
                        // fails and nothing is announced.
                        val plannedDurationStr = tagAtts["PLANNED-DURATION"]
                        if (plannedDurationStr != null) {
                            ds = (plannedDurationStr.toFloat() * 1000).roundToLong()
                        } else {
                            if (lastTag != TAG_ERROR) {
                                lastTag = TAG_ERROR
                                handler.post {
                                    getScte35Listener()?.onError(
                                        VmaxSCTE35Error.ERROR_DATE_RANGE_DURATION_MISSING
                                    )
                                }
                            }
                        }
                        var timeToStart = diff
                        val d = ds
                        // The rest runs later on the main looper, so lastTagId, lastDateTag and
                        // lastTimerTagId are set only once this block executes.
                        handler.post {
                            log("timeToStart<<<<<<<<<<<<$timeToStart")
                            // Future start: onDateRange and willCueOut are posted. The start task
                            // fires onCueOut(0, d) after timeToStart ms, and handleTimerEnd then
                            // schedules the cue-in d ms later. With d at -1, the cue-in follows at
                            // once.
                            if (timeToStart > 0) {
                                handler.post {
                                    getScte35Listener()?.onDateRange(
                                        tagAtts
                                    )
                                }
                                handler.post {
                                    getScte35Listener()?.willCueOut(
                                        timeToStart
                                    )
                                }
                                if (timerTaskStart != null) {
                                    timerTaskStart?.cancel()
                                    timerTaskStart = null
                                }
                                timerTaskStart = object : TimerTask() {
                                    override fun run() {
                                        timerTaskStart?.cancel()
                                        timerTaskStart = null
                                        handler.post {
                                            getScte35Listener()?.onCueOut(
                                                0,
                                                d
                                            )
                                        }
                                        handleTimerEnd(timeToStart, d)
                                    }
                                }
                                timer?.schedule(timerTaskStart, timeToStart)
                                lastTagId = scteStr
                                lastDateTag = "CUE-OUT"
                                lastTimerTagId = scteStr
                            } else {
                                // The start has already passed, or is now. The elapsed time is
                                // -timeToStart, and the cue-out is sent only while the break still
                                // runs and this id has not been announced. With timeToStart -12
                                // 000 and d 30 000, the listener gets onCueOut(12 000, 30 000) and
                                // the cue-in comes 18 000 ms later.
                                val elapsedTime = timeToStart * -1
                                log("lib event>>>>>>time to start < 0>>>>" + elapsedTime + ":d:" + d + ":lastTimerTagId:" + lastTimerTagId + "scteStr" + scteStr)
                                if (elapsedTime < d && lastTimerTagId != scteStr) {
                                    getScte35Listener()?.onCueOut(
                                        elapsedTime, d
                                    )
                                    lastTagId = scteStr
                                    lastDateTag = "CUE-OUT"
                                    lastTimerTagId = scteStr
                                    handleTimerEnd(timeToStart, d)
                                    timeToStart = 0
                                }
                            }
                        }
                    } else {
                        log("lib>>>>>>>>>in process tag>>>>lastDateTag>>" + lastDateTag + ":scteStr:" + scteInStr + ":isSCTEIN:" + isSCTEIN)
                        // An end needs an announced start (lastDateTag "CUE-OUT"), an ID or
                        // SCTE35-IN value, and isSCTEIN; otherwise the tag is dropped.
                        if (lastDateTag != "CUE-OUT" || scteInStr == null || !isSCTEIN) {
                            return
                        }
                        handler.post { getScte35Listener()?.onDateRange(tagAtts) }
                        // END-DATE is preferred, else the end range's own START-DATE. If neither
                        // is present, timeToEnd stays 0 and the break ends at once when an id is
                        // held.
                        val endVal: String? = tagAtts["END-DATE"] ?: tagAtts["START-DATE"]
                        var date = 0L
                        log("lib>>>>>>>>after end>>>>>>>>$endVal")
                        if (endVal != null) {
                            val dat: Date? = parseRangeDate(endVal)
                            log("lib>>>>>>>>after end>>>date>>>>>$dat")
                            if (dat != null) {
                                val window =
                                    exoPlayer.currentTimeline.getWindow(
                                        exoPlayer.currentMediaItemIndex,
                                        Timeline.Window()
                                    )
                                date =
                                    if (window.windowStartTimeMs != C.TIME_UNSET && window.windowStartTimeMs > 0) {
                                        dat.time - (window.windowStartTimeMs + exoPlayer.currentPosition)
                                    } else {
                                        dat.time - window.currentUnixTimeMs
                                    }
                                log("lib>>>>>>>>>>>>>>how much time to start>>>>>>>>timeToEnd>>>$date")
                            }
                        }
                        val timeToEnd = date
                        // Future end: willCueIn is posted, and a new end task replaces any pending
                        // one, including one set by handleTimerEnd, so the range's own end time
                        // decides the cue-in. lastDateTag becomes "CUE-IN", so repeats of this end
                        // range stop at the check above.
                        if (timeToEnd > 0) {
                            handler.post {
                                getScte35Listener()?.willCueIn(
                                    timeToEnd
                                )
                            }
                            timerTaskEnd?.cancel()
                            timerTaskEnd = null
                            timerTaskEnd = object : TimerTask() {
                                override fun run() {
                                    timerTaskEnd?.cancel()
                                    timerTaskEnd = null
                                    handler.post { getScte35Listener()?.onCueIn() }
                                    lastTagId = null
                                    lastDateTag = null
                                }
                            }
                            timer?.schedule(timerTaskEnd, timeToEnd)
                            lastTagId = scteStr
                            lastDateTag = "CUE-IN"
                        } else if (lastTagId != null) {
                            handler.post { getScte35Listener()?.onCueIn() }
                            lastTagId = null
                            lastDateTag = null
                        }
                    }
                    // Set after every DATERANGE, replacing any TAG_ERROR set above.
                    lastTag = tagName
                } else if (tagName == TAG_CUE_OUT) {
                    if (lastTag != TAG_OATCLS && lastTag != TAG_CUE_OUT_CONT
                        && tagName == TAG_CUE_OUT
                    ) {
                        // The duration is the text after the colon, or after '=' if there is one.
                        // "#EXT-X-CUE-OUT:30" and "#EXT-X-CUE-OUT:DURATION=30" both give 30 000
                        // ms, and non-numeric text throws and ends in ERROR_UNKNOWN.
                        if (posi < tag.length - 1) {
                            var tagStr = tag.substring(posi + 1)
                            posi = tagStr.indexOf("=")
                            if (posi != -1) tagStr = tagStr.substring(posi + 1)
                            val d = (tagStr.toFloat() * 1000).roundToLong()
                            log(
                                "call cur count>>>>>>>>>>>>>>>>>>>cueout standalone>>>>>>>>>>>>>>>" + handler
                            )
                            handler.post { getScte35Listener()?.onCueOut(0, d) }
                            lastTag = tagName
                            // With timeToStart 0, handleTimerEnd schedules the cue-in d ms from
                            // now.
                            handleTimerEnd(0, d)
                        } else {
                            // Without a value, this error is posted for each such tag with no
                            // TAG_ERROR check, and lastTag is left as it was.
                            handler.post {
                                getScte35Listener()?.onError(
                                    VmaxSCTE35Error.ERROR_CUE_OUT_DURATION_MISSING
                                )
                            }
                        }
                    }
                } else if (lastTag != TAG_CUE_OUT && tagName == TAG_CUE_OUT_CONT) {
                    // Reached only when the last tag was not a CUE-OUT. Both ElapsedTime and
                    // Duration (in seconds, with case-sensitive keys) are needed, and onCueCont is
                    // called directly rather than posted.
                    val elapsedTimeStr = tagAtts["ElapsedTime"]
                    val durationStr = tagAtts["Duration"]
                    log(
                        "call cur count>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + lastTag
                    )
                    if (elapsedTimeStr != null) {
                        val et = (elapsedTimeStr.toFloat() * 1000).roundToLong()
                        if (durationStr != null) {
                            val d = (durationStr.toFloat() * 1000).roundToLong()
                            getScte35Listener()?.onCueCont(et, d, tagAtts)
                            if (timerTaskEnd != null) {
                                timerTaskEnd?.cancel()
                                timerTaskEnd = null
                            }
                            timerTaskEnd = object : TimerTask() {
                                override fun run() {
                                    timerTaskEnd?.cancel()
                                    timerTaskEnd = null
                                    handler.post {
                                        lastTag = "EXT-X-CUE-IN"
                                        getScte35Listener()?.onCueIn()
                                    }
                                }
                            }
                            // The cue-in is scheduled for the time left: ElapsedTime=10.5 and
                            // Duration=30 give 30 000 - 10 500 = 19 500 ms, and an elapsed time
                            // past the duration gives 0.
                            val offset = d - et
                            timer?.schedule(timerTaskEnd, if (offset > 0) offset else 0)
                            lastTag = tagName
                        } else {
                            if (lastTag != TAG_ERROR) {
                                lastTag = TAG_ERROR
                                handler.post {
                                    getScte35Listener()?.onError(
                                        VmaxSCTE35Error.ERROR_CUE_CONT_DURATION_MISSING
                                    )
                                }
                            }
                        }
                    } else {
                        if (lastTag != TAG_ERROR) {
                            lastTag = TAG_ERROR
                            handler.post {
                                getScte35Listener()?.onError(
                                    VmaxSCTE35Error.ERROR_CUE_CONT_ELAPSED_TIME_MISSING
                                )
                            }
                        }
                    }
                } else if ((lastTag == TAG_OATCLS || lastTag == TAG_CUE_OUT_CONT
                            || lastTag == TAG_CUE_OUT || lastTag == TAG_DATE_RANGE)
                    && tagName == TAG_CUE_IN
                ) {
                    // A CUE-IN counts only right after a break tag. The pending end task is
                    // dropped, and the posted block sends onCueIn only if no cue-in was recorded
                    // by the time it runs, then clears the break id.
                    log(
                        "lib event>>>call cur count>>>>>>>>>>>>>>>>>>>cuin standalone>>>>>>>>>>>>>>>" + handler
                    )
                    if (timerTaskEnd != null) {
                        timerTaskEnd?.cancel()
                        timerTaskEnd = null
                    }
                    handler.post {
                        if (lastTag != TAG_CUE_IN) {
                            getScte35Listener()?.onCueIn()
                            lastOatclsTag = TAG_CUE_IN
                            lastTag = TAG_CUE_IN
                            lastTagId = null
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing, date handling, decoding or scheduling lands here.
            // ERROR_UNKNOWN is posted once, until lastTag changes again.
            log("error caught>>>>>>>>$e")
            if (lastTag != TAG_ERROR) {
                lastTag = TAG_ERROR
                handler.post { getScte35Listener()?.onError(VmaxSCTE35Error.ERROR_UNKNOWN) }
            }
        }
    }

    /**
     * Schedules the cue-in for a break lasting elapsedArg ms. A negative timeToStart means the
     * break began that long ago, so the wait is shortened: timeToStart -12 000 with 30 000 gives
     * 18 000 ms. A zero or positive timeToStart waits the full elapsedArg, and a negative result
     * is clamped to 0.
     */
    private fun handleTimerEnd(timeToStart: Long, elapsedArg: Long) {
        timerTaskEnd?.cancel()
        timerTaskEnd = null
        val elapsedMillis = if (timeToStart < 0) timeToStart * -1 else 0L
        timerTaskEnd = object : TimerTask() {
            override fun run() {
                timerTaskEnd?.cancel()
                timerTaskEnd = null
                // onCueIn is skipped when lastTag already shows a cue-in.
                handler.post {
                    log("lib event>>>call cue in from timer>>>>>>>>>>" + lastTag)
                    if (lastTag != TAG_CUE_IN) {
                        getScte35Listener()?.onCueIn()
                        lastTag = TAG_CUE_IN
                    }
                }
                // If the break had not started at call time, lastTagId is cleared timeToStart ms
                // after the cue-in, on the main looper. Otherwise it is cleared right away on the
                // Timer thread.
                if (elapsedMillis == 0L) {
                    handler.postDelayed({
                        lastTagId = null
                    }, timeToStart)
                } else {
                    lastTagId = null
                }
            }
        }
        val off = elapsedArg - elapsedMillis
        timer?.schedule(timerTaskEnd, if (off > 0) off else 0)
    }

    /**
     * Cancels any pending end timer and replaces timerTaskEnd with the auto-return CUE-IN
     * task.
     */
    private fun handleAutoReturn(duration: Long) {
        timerTaskEnd?.cancel()
        timerTaskEnd = object : TimerTask() {
            override fun run() {
                timerTaskEnd?.cancel()
                timerTaskEnd = null
                handler.post {
                    getScte35Listener()?.onCueIn()
                    // Both lastOatclsTag and lastTag are set to cue-in and lastTagId is cleared.
                    // lastOatclsTagId is kept, so the same splice id is still ignored afterwards.
                    lastOatclsTag = TAG_CUE_IN
                    lastTag = TAG_CUE_IN
                    lastTagId = null
                }
            }
        }
        // duration is the break length in ms. For an immediate insert it counts from now; for a
        // scheduled splice, it counts from the moment the start task fired.
        timer?.schedule(timerTaskEnd, duration)
    }

    /**
     * Error kinds passed to onError: ERROR_UNKNOWN for any exception caught in processTag, and the
     * others for a missing attribute or an OATCLS payload that failed a check.
     */
    enum class VmaxSCTE35Error {
        ERROR_UNKNOWN,
        ERROR_DATE_RANGE_START_DATE_MISSING,
        ERROR_DATE_RANGE_DURATION_MISSING,
        ERROR_CUE_CONT_ELAPSED_TIME_MISSING,
        ERROR_CUE_CONT_DURATION_MISSING,
        ERROR_CUE_OUT_DURATION_MISSING,
        ERROR_OATCLS_INVALID_FORMAT,
        ERROR_OATCLS_UNSUPPORTED_COMMAND
    }

    /**
     * Parses the value after the first colon of a NAME:value tag as a GMT time with three fraction
     * digits and a literal Z, with quotes dropped. It returns null when there is no colon and
     * throws ParseException when the value does not fit.
     */
    @Throws(ParseException::class)
    fun getProgramDate(tag: String): Date? {
        val defPosi = tag.indexOf(":")
        if (defPosi != -1) {
            val isoFormat: DateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS" + "'Z'",
                Locale.getDefault()
            )
            isoFormat.timeZone = TimeZone.getTimeZone("GMT")
            return isoFormat.parse(tag.substring(defPosi + 1).replace("\"", ""))
        }
        return null
    }

    /**
     * Every log call in this class still builds its message string before reaching this body.
     */
    fun log(log: String) {
        // logging is disabled
    }

    /**
     * Drops the pending start and end tasks and clears every break field, so the next timeline
     * change judges the playlist from scratch. The listener, the Timer and isDash are kept.
     */
    fun goLive() {
        timerTaskStart?.cancel()
        timerTaskStart = null
        timerTaskEnd?.cancel()
        timerTaskEnd = null

        lastTagId = null
        lastTag = null
        lastOatclsTag = null
        lastTimerTagId = null
        lastOatclsTagId = null
        lastDateTag = null
        lastDashAdEvent = null
    }

    /**
     * Tag names are stored without the leading '#', matching the names cut out of playlist tags.
     * TAG_ERROR is not a playlist tag but a marker kept in lastTag, so that an error is posted
     * once until another tag is processed.
     */
    companion object {
        const val SCTE35_LIBRARY_DEBUG = false
        const val TAG_CUE_IN = "EXT-X-CUE-IN"
        const val TAG_CUE_OUT_CONT = "EXT-X-CUE-OUT-CONT"
        const val TAG_CUE_OUT = "EXT-X-CUE-OUT"
        const val TAG_DATE_RANGE = "EXT-X-DATERANGE"
        const val TAG_OATCLS = "EXT-OATCLS-SCTE35"
        const val TAG_ERROR = "ERROR"
    }
}
