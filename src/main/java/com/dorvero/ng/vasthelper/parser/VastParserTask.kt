/*
 * Turns a VAST XML string into the model objects in two passes. read() pulls the whole payload
 * into a small tree of Node objects, and then toAd, toCreative, toTrackingEvents and toExtension
 * walk that tree and copy its values into VastAd, InLine, Wrapper, Creative and the related
 * models. parse() is the entry point: it calls onFailure when reading throws or the root is not a
 * VAST element, and otherwise calls onComplete with the document. The tree lives only for the
 * duration of one parse call, and no state is shared between calls.
 */
package com.dorvero.ng.vasthelper.parser

import android.util.Xml
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastParserListener
import com.dorvero.ng.vasthelper.model.ClickTracking
import com.dorvero.ng.vasthelper.model.Companion
import com.dorvero.ng.vasthelper.model.Creative
import com.dorvero.ng.vasthelper.model.Extension
import com.dorvero.ng.vasthelper.model.InLine
import com.dorvero.ng.vasthelper.model.Linear
import com.dorvero.ng.vasthelper.model.MediaFiles
import com.dorvero.ng.vasthelper.model.OmTrackerParams
import com.dorvero.ng.vasthelper.model.TrackingEvent
import com.dorvero.ng.vasthelper.model.VastAd
import com.dorvero.ng.vasthelper.model.VastDocument
import com.dorvero.ng.vasthelper.model.VideoClicks
import com.dorvero.ng.vasthelper.model.Wrapper
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * Parses one VAST payload into a [VastDocument] and hands it to the listener; a payload that is
 * not VAST XML goes to onFailure with the reason. Element names are matched as VAST writes them;
 * text values are trimmed.
 */
class VastParserTask(private val vastPayload: String, private val listener: IVmaxVastParserListener) {

    /** An element read from the payload: name, attributes, trimmed text and children. */
    private class Node(val name: String, val attributes: Map<String, String>) {
        /**
         * Holds the children in document order, so all() returns matches in the order the payload
         * lists them.
         */
        val children = ArrayList<Node>()
        /**
         * Text can arrive as several tokens (plain text, CDATA, entity references), and they are
         * appended here in order.
         */
        val text = StringBuilder()

        /**
         * Only the first match counts; for two Duration elements, the first one's text is used.
         */
        fun child(name: String): Node? = children.firstOrNull { it.name == name }

        fun all(name: String): List<Node> = children.filter { it.name == name }

        /**
         * Whitespace-only text becomes null, so the models hold null rather than an empty or blank
         * string.
         */
        fun value(): String? = text.toString().trim().ifEmpty { null }
    }

    fun parse() {
        val root = try {
            read()
        } catch (e: Exception) {
            // Falls back to a fixed message when the exception carries none, so the listener
            // always gets some reason.
            listener.onFailure(e.message ?: "VAST payload could not be parsed")
            return
        }
        // root stays null when the payload holds no element at all, e.g. an empty or
        // whitespace-only string.
        if (root == null || root.name != "VAST") {
            listener.onFailure("Payload is not a VAST document")
            return
        }
        // version may be null when the root has no version attribute; every Ad child is converted,
        // in order.
        listener.onComplete(VastDocument(root.attributes["version"], root.all("Ad").map { toAd(it) }))
    }

    private fun read(): Node? {
        val parser = Xml.newPullParser()
        // With namespace processing off, names arrive exactly as written, prefixes included, and
        // are matched against the plain VAST names.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        // Trimming lets a payload with leading whitespace still start with its XML declaration,
        // which XML requires to come first.
        parser.setInput(StringReader(vastPayload.trim()))
        // A stack of elements that are still open; its last entry is the parent of the next start
        // tag.
        val open = ArrayList<Node>()
        var root: Node? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> {
                    val attributes = HashMap<String, String>()
                    for (i in 0 until parser.attributeCount) {
                        attributes[parser.getAttributeName(i)] = parser.getAttributeValue(i)
                    }
                    val node = Node(parser.name, attributes)
                    if (open.isEmpty()) root = node else open.last().children.add(node)
                    open.add(node)
                }
                // Text outside any element, such as whitespace around the root, has no open node
                // and is dropped.
                XmlPullParser.TEXT, XmlPullParser.CDSECT, XmlPullParser.ENTITY_REF -> open.lastOrNull()?.text?.append(parser.text)
                XmlPullParser.END_TAG -> open.removeAt(open.size - 1)
            }
            // nextToken, unlike next, reports CDATA and entity references as separate events;
            // comments and processing instructions pass through the when statement unhandled.
            event = parser.nextToken()
        }
        return root
    }

    private fun toAd(node: Node): VastAd {
        val ad = VastAd()
        ad.id = node.attributes["id"]
        ad.errorUrl = node.child("Error")?.value()
        // An Ad holding both InLine and Wrapper gets both filled in; neither one excludes the
        // other.
        node.child("InLine")?.let { inLineNode ->
            val inLine = InLine()
            inLine.adSystem = inLineNode.child("AdSystem")?.value()
            inLine.adTitle = inLineNode.child("AdTitle")?.value()
            inLine.description = inLineNode.child("Description")?.value()
            inLine.errorUrl = inLineNode.child("Error")?.value()
            // Impressions with blank text are skipped, and the rest are appended to the list
            // InLine already holds.
            inLineNode.all("Impression").mapNotNullTo(inLine.impressionUrl) { it.value() }
            // This is null when there is no Creatives element, but an empty list when one exists
            // with no Creative inside, so readers must handle both.
            inLine.creatives = inLineNode.child("Creatives")?.all("Creative")?.map { toCreative(it) }
            inLine.extensions = inLineNode.child("Extensions")?.all("Extension")?.map { toExtension(it) }
            ad.inline = inLine
        }
        node.child("Wrapper")?.let { wrapperNode ->
            val wrapper = Wrapper()
            wrapper.adTagUri = wrapperNode.child("VASTAdTagURI")?.value()
            wrapper.errorUrl = wrapperNode.child("Error")?.value()
            wrapperNode.all("Impression").mapNotNullTo(wrapper.impressionUrl) { it.value() }
            wrapper.creatieves = wrapperNode.child("Creatives")?.all("Creative")?.map { toCreative(it) }
            wrapper.extensions = wrapperNode.child("Extensions")?.all("Extension")?.map { toExtension(it) }
            ad.wrapper = wrapper
        }
        return ad
    }

    private fun toCreative(node: Node): Creative {
        val creative = Creative()
        creative.id = node.attributes["id"]
        node.child("Linear")?.let { linearNode ->
            val linear = Linear()
            linear.skipOffset = linearNode.attributes["skipoffset"]
            linear.duration = linearNode.child("Duration")?.value()
            linear.trackingEvents = linearNode.child("TrackingEvents")?.let { toTrackingEvents(it) }
            linearNode.child("VideoClicks")?.let { clicksNode ->
                val videoClicks = VideoClicks()
                videoClicks.clickUrl = clicksNode.child("ClickThrough")?.value()
                // Unlike impressions, a ClickTracking element with blank text is still added,
                // carrying a null url.
                videoClicks.clickTrackingUrls = clicksNode.all("ClickTracking").map { ClickTracking(it.value()) }
                linear.videoClick = videoClicks
            }
            linear.mediaFiles = linearNode.child("MediaFiles")?.all("MediaFile")?.map { fileNode ->
                val mediaFile = MediaFiles()
                // The url is the element's text, CDATA included, trimmed by value().
                mediaFile.url = fileNode.value()
                mediaFile.delivery = fileNode.attributes["delivery"]
                mediaFile.type = fileNode.attributes["type"]
                mediaFile.bitrate = fileNode.attributes["bitrate"]
                mediaFile
            }
            creative.linear = linear
        }
        creative.companionAds = node.child("CompanionAds")?.all("Companion")?.map { companionNode ->
            val companion = Companion()
            // Both attribute spellings are accepted, and adSlotID wins when both are present.
            companion.adSlotID = companionNode.attributes["adSlotID"] ?: companionNode.attributes["adSlotId"]
            // A missing or non-numeric width such as "300px" gives -1, the same value Companion
            // starts with.
            companion.width = companionNode.attributes["width"]?.toIntOrNull() ?: -1
            companion.height = companionNode.attributes["height"]?.toIntOrNull() ?: -1
            companion.staticResourceURL = companionNode.child("StaticResource")?.value()
            companion.hTMLResource = companionNode.child("HTMLResource")?.value()
            companion.iFrameResourceURL = companionNode.child("IFrameResource")?.value()
            companion.companionClickThrough = companionNode.child("CompanionClickThrough")?.value()
            // Adds to the list Companion creates, so a companion without TrackingEvents keeps an
            // empty list rather than null.
            companionNode.child("TrackingEvents")?.let { companion.trackingEvents.addAll(toTrackingEvents(it)) }
            companion
        }
        return creative
    }

    /**
     * A Tracking element without an event attribute is kept, with a null event.
     */
    private fun toTrackingEvents(node: Node): List<TrackingEvent> =
        node.all("Tracking").map { TrackingEvent(it.attributes["event"], it.value()) }

    /**
     * A deep link is the text of a DeeplinkUrl child; the viewability verification is the first
     * Verification of an AdVerifications child (its vendor, JavaScriptResource and
     * VerificationParameters).
     */
    private fun toExtension(node: Node): Extension {
        val extension = Extension()
        extension.type = node.attributes["type"]
        // Only this name is matched ignoring case, so "deeplinkUrl" is found too.
        extension.deeplinkurl = node.children.firstOrNull { it.name.equals("DeeplinkUrl", true) }?.value()
        // Only the first Verification is read; any others in the same AdVerifications are dropped.
        node.child("AdVerifications")?.child("Verification")?.let { verification ->
            val params = OmTrackerParams()
            params.vendorKey = verification.attributes["vendor"]
            params.javaScripResourceUrl = verification.child("JavaScriptResource")?.value()
            params.verificationParams = verification.child("VerificationParameters")?.value()
            extension.omTrackerParams = params
        }
        return extension
    }
}
