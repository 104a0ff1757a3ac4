/*
 * Picks one media URL out of a list of VAST media files. With several files it sorts them into
 * streaming, progressive-with-bitrate and progressive-without-bitrate groups, then picks from the
 * first group that has entries. For the bitrate group, a target bitrate is read from a table
 * indexed by connection type and device type, and the nearest key at or below it is used. Each
 * pick records the chosen file on the instance, and getMediaType later reads that record, so
 * getAdUrl must run first.
 */
package com.dorvero.ng.vasthelper.util;

import android.content.Context;
import android.text.TextUtils;

import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.utilities.Utility;
import com.dorvero.ng.utilities.VmaxLogger;
import com.dorvero.ng.vasthelper.error.VmaxVastException;
import com.dorvero.ng.vasthelper.model.MediaFiles;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class VmaxVastMediaSelector {

    /**
     * Shared holder for the connection and device lookups; its methods are private, so only this
     * class can call them.
     */
    public static final Companion COMPANION = new Companion();
    public static final String TYPE_M3U8 = "application/x-mpegURL";
    /**
     * MPEG-4 Video file
     */
    public static final String TYPE_MP4 = "video/mp4";
    /**
     * MP3 audio file
     */
    public static final String TYPE_MP3 = "mp3-audio/mpeg";
    /**
     * Compared exactly (case-sensitive) with the delivery attribute of each media file.
     */
    public static final String DELIVERY_STREAMING = "streaming";
    public static final String DELIVERY_PROGRESSIVE = "progressive";
    /**
     * Baseline bitrates for video content as per connection type (row) and device type (column)
     */
    private static final int[][] baseBitrates = {
            {640, 640, 3500, 640}, // WIFI
            {1200, 1200, 3500, 1200}, // 5G
            {500, 500, 2000, 500}, // 4G
            {128, 160, 320, 128}, // 3G
            {64, 128, 160, 64}, // 2G
            {640, 640, 3500, 640}, // Ethernet
            {128, 160, 320, 128} // Unknown
    };
    /**
     * Rebuilt by prepareMediaListNew on every getAdUrl call with more than one file; before the
     * first such call, these collections are null.
     */
    private List<MediaFiles> progressiveFilesWithNoBitrateList = null;
    private List<MediaFiles> streamingFilesList = null;
    /**
     * Keyed by the parsed bitrate, kept in ascending order; files that share a bitrate share one
     * list.
     */
    private TreeMap<Integer, List<MediaFiles>> progressiveFilesWithBitrateTreeMap = null;
    /**
     * These last three fields are set only when a file is picked; getMediaType reads
     * qualifiedMediaFile.
     */
    private String qualifiedVideoUrl = "";
    private MediaFiles qualifiedMediaFile;
    private String selectedVideoType = DELIVERY_STREAMING;

    /**
     * Prefers the highest bitrate not above the target, and falls back to the lowest bitrate above
     * it. With keys {300, 800, 1500}, a target of 640 picks from 300, 200 picks from 300, and 3500
     * picks from 1500.
     */
    private String doProgressiveMediaSelection(int baseBitrate) {
        TreeMap<Integer, List<MediaFiles>> treeMap = this.progressiveFilesWithBitrateTreeMap;
        // The inclusive head map keeps a key equal to the target, so an exact match wins.
        NavigableMap<Integer, List<MediaFiles>> lower = treeMap.headMap(baseBitrate, true);
        List<MediaFiles> list;
        if (lower.size() > 0) {
            Map.Entry<Integer, List<MediaFiles>> lastEntry = lower.lastEntry();
            list = lastEntry.getValue();
        } else {
            TreeMap<Integer, List<MediaFiles>> bitrateTreeMap = this.progressiveFilesWithBitrateTreeMap;
            NavigableMap<Integer, List<MediaFiles>> higher = bitrateTreeMap.tailMap(baseBitrate, true);
            if (higher.size() <= 0) {
                list = null;
            } else {
                Map.Entry<Integer, List<MediaFiles>> firstEntry = higher.firstEntry();
                list = firstEntry.getValue();
            }
        }
        // When several files share the chosen bitrate, one of them is picked at random.
        return randomSelectionFromList(list);
    }

    /**
     * The device and connection indices must fall inside the table's 7 rows and 4 columns; the
     * Companion lookups only return values within those ranges.
     */
    private int fetchFromBaseBitrateCollection(Context context) {
        int deviceType = COMPANION.getDeviceType(context);
        int connectionType = COMPANION.getConnectionType(context);
        VmaxLogger.Companion.showErrorLog("Device type : " + deviceType);
        VmaxLogger.Companion.showErrorLog("Connection type : " + connectionType);
        return baseBitrates[connectionType][deviceType];
    }

    /**
     * Checks streaming first, so a file whose delivery is "streaming" goes in the streaming group
     * even if its type is MP4. A file that matches neither group, and any null entry, is dropped.
     */
    private void prepareMediaListNew(List<MediaFiles> list) throws VmaxVastException {
        streamingFilesList = new ArrayList<>();
        progressiveFilesWithNoBitrateList = new ArrayList<>();
        progressiveFilesWithBitrateTreeMap = new TreeMap<>();
        // Supported progressive file types
        ArrayList<String> progressiveFormats = new ArrayList<>();
        progressiveFormats.add(TYPE_MP3);
        progressiveFormats.add(TYPE_MP4);
        // Supported streaming file types
        ArrayList<String> streamFormats = new ArrayList<>();
        streamFormats.add(TYPE_M3U8);

        for (MediaFiles mediaFiles : list) {
            if (mediaFiles != null) {
                try {

                    // Either a "streaming" delivery or the HLS MIME type is enough to count as
                    // streaming.
                    if ((!TextUtils.isEmpty(mediaFiles.delivery) && mediaFiles.delivery.equals(DELIVERY_STREAMING))
                            || (!TextUtils.isEmpty(mediaFiles.type) && streamFormats.contains(mediaFiles.type))) {
                        List<MediaFiles> streamingFiles = streamingFilesList;
                        if (streamingFiles != null) {
                            streamingFiles.add(mediaFiles);
                        }
                    } else if ((!TextUtils.isEmpty(mediaFiles.delivery) && mediaFiles.delivery.equals(DELIVERY_PROGRESSIVE))
                            || (!TextUtils.isEmpty(mediaFiles.type) && progressiveFormats.contains(mediaFiles.type))) {
                        // The bitrate must be a decimal integer: any other text makes parseInt
                        // throw, and the whole preparation then fails with a VmaxVastException.
                        if (!TextUtils.isEmpty(mediaFiles.bitrate)) {
                            TreeMap<Integer, List<MediaFiles>> treeMap = progressiveFilesWithBitrateTreeMap;
                            String bitrateString = mediaFiles.bitrate;
                            // Reuses the existing list for a bitrate already seen, so duplicate
                            // bitrates build up in one bucket instead of replacing each other.
                            List<MediaFiles> bitrateFiles = treeMap.containsKey(Integer.parseInt(bitrateString)) ?
                                    progressiveFilesWithBitrateTreeMap.get(Integer.parseInt(mediaFiles.bitrate))
                                    : new ArrayList<>();
                            bitrateFiles.add(mediaFiles);
                            Map<Integer, List<MediaFiles>> bitrateTreeMap = progressiveFilesWithBitrateTreeMap;
                            String tempString = mediaFiles.bitrate;
                            bitrateTreeMap.put(Integer.parseInt(tempString), bitrateFiles);
                        } else {
                            List<MediaFiles> noBitrateFiles = progressiveFilesWithNoBitrateList;
                            noBitrateFiles.add(mediaFiles);
                        }
                    }
                } catch (Exception e) {
                    // Any failure for a single entry stops the whole loop, and the groups stay
                    // partly filled.
                    throw new VmaxVastException("Error in vast media list preparation");
                }
            }
        }
    }

    /**
     * Picks a uniformly random element and adds a scheme to its URL when needed. If the picked
     * element is null, it returns an empty string and leaves the selection fields unchanged.
     */
    private String randomSelectionFromList(List<MediaFiles> list) {
        // An empty list makes nextInt throw; in getAdUrl, that exception turns into an empty
        // result.
        MediaFiles mediaFiles = list.get(new SecureRandom().nextInt(list.size()));
        if (mediaFiles != null) {

            String foundLink = mediaFiles.url;
            boolean isWebLink;
            try {
                // Only used as a parse check: the URL constructor throws MalformedURLException for
                // a string with no recognised protocol.
                new URL(foundLink);
                isWebLink = true;
            } catch (MalformedURLException e) {
                isWebLink = false;
            }
            //Fix for scheme less link in vast
            if (!isWebLink) {
                //Handling scheme-less link
                boolean schemeLessLink = foundLink.startsWith("//");
                if (schemeLessLink) {
                    foundLink = new StringBuilder("http:").append(foundLink).toString();
                } else {
                    foundLink = new StringBuilder("http://").append(foundLink).toString();
                }
            }
            String bitrate = mediaFiles.bitrate;
            if (!(bitrate == null || bitrate.length() == 0)) {
                VmaxLogger.Companion.showDebugLog("Selecting file with bitrate: " + mediaFiles.bitrate);
            } else {
                VmaxLogger.Companion.showDebugLog("Selecting file without bitrate:");
            }
            this.qualifiedVideoUrl = foundLink;
            // Stores the delivery attribute as given, which may be null for a file that was
            // grouped by MIME type only.
            this.selectedVideoType = mediaFiles.delivery;
            qualifiedMediaFile = mediaFiles;
            return foundLink;
        }
        return "";
    }

    /**
     * Returns the chosen URL, or an empty string when the list is null or empty, when the single
     * entry is null, or when any step throws. Every exception is swallowed here.
     */
    public final String getAdUrl(List<MediaFiles> newmediaFileList) {
        String str = "";
        try {
            if (newmediaFileList != null && !newmediaFileList.isEmpty()) {
                // Only lists with two or more entries go through grouping, scheme fixing and
                // bitrate matching.
                if (newmediaFileList.size() > 1) {
                    // Prepare media list as per delivery type
                    prepareMediaListNew(newmediaFileList);

                    // 1st priority: streaming url
                    List<MediaFiles> list = streamingFilesList;
                    // Streaming is chosen whenever at least one streaming file exists, no matter
                    // how many progressive files there are.
                    if (list.size() >= 1) {
                        VmaxLogger.Companion.showDebugLog("Ad Media Type : streaming");
                        List<MediaFiles> streamingFiles = streamingFilesList;
                        // If encounters a streaming media, select a random url from the list
                        return randomSelectionFromList(streamingFiles);
                    } else {

                        // 2nd priority: Progressive file available with bitrates
                        TreeMap<Integer, List<MediaFiles>> treeMap = this.progressiveFilesWithBitrateTreeMap;
                        if (treeMap.size() >= 1) {
                            //Do progressive media url selection with bitrate
                            VmaxManager vmaxManager = VmaxManager.Companion.getInstance();
                            Context applicationContext;
                            Integer num;
                            if (vmaxManager != null && (applicationContext = vmaxManager.getApplicationContext()) != null) {
                                num = fetchFromBaseBitrateCollection(applicationContext);
                            } else {
                                num = null;
                            }
                            VmaxLogger.Companion.showDebugLog("Computed base bitrate is : " + num);
                            VmaxLogger.Companion.showDebugLog("Ad Media Type : progressive");
                            // Auto-unboxing turns num into an int here, so a null num throws, and
                            // the catch below turns that into an empty result.
                            return doProgressiveMediaSelection(num);
                        } else {

                            // 3rd priority: Progressive file available without bitrate
                            VmaxLogger.Companion logger = VmaxLogger.Companion;
                            logger.showDebugLog("Ad Media Type : progressive without bitrate");
                            // Select a random url from the progressive files without bitrate
                            List<MediaFiles> noBitrateFiles = progressiveFilesWithNoBitrateList;
                            // Also reached when no file matched either group; in that case the
                            // list is empty and the result is an empty string.
                            return randomSelectionFromList(noBitrateFiles);
                        }
                    }
                } else {
                    VmaxLogger.Companion.showDebugLog("only 1 media file present");
                    // With exactly one file, its URL is returned unchanged, with no grouping, no
                    // type check and no scheme fix.
                    if (newmediaFileList.get(0) != null) {

                        // If there's only one media file, return the url of the same
                        MediaFiles mediaFiles = newmediaFileList.get(0);
                        qualifiedVideoUrl = mediaFiles.url;
                        MediaFiles firstFile = newmediaFileList.get(0);
                        selectedVideoType = firstFile.delivery;
                        qualifiedMediaFile = newmediaFileList.get(0);
                        return qualifiedVideoUrl;
                    }
                    // A null single entry clears any URL left from an earlier selection.
                    qualifiedVideoUrl = str;
                }
            }
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * These constants are the column indices of baseBitrates; the nested Companion repeats the
     * same values.
     */
    public interface DeviceType {

        public static final Companion COMPANION = Companion.INSTANCE;

        int PHONE = 0;
        int TABLET = 1;
        int STB = 2;
        int UNKNOWN = 3;


        final class Companion {

            static final Companion INSTANCE = new Companion();
            public static final int PHONE = 0;
            public static final int TABLET = 1;
            public static final int STB = 2;
            public static final int UNKNOWN = 3;

            private Companion() {
            }
        }
    }

    /**
     * These constants are the row indices of baseBitrates, with WIFI at 0 and UNKNOWN at 6, in the
     * same order as the table's row comments.
     */
    public interface ConnectionType {

        public static final Companion COMPANION = Companion.INSTANCE;

        int CONNECTION_5G = 1;
        int CONNECTION_4G = 2;
        int CONNECTION_3G = 3;
        int CONNECTION_2G = 4;
        int CONNECTION_WIFI = 0;
        int CONNECTION_ETHERNET = 5;
        int CONNECTION_UNKNOWN = 6;


        final class Companion {

            static final Companion INSTANCE = new Companion();
            public static final int CONNECTION_5G = 1;
            public static final int CONNECTION_4G = 2;
            public static final int CONNECTION_3G = 3;
            public static final int CONNECTION_2G = 4;
            public static final int CONNECTION_WIFI = 0;
            public static final int CONNECTION_ETHERNET = 5;
            public static final int CONNECTION_UNKNOWN = 6;


            private Companion() {
            }
        }
    }

    /**
     * Worked out from the delivery attribute of the last chosen file, not from its MIME type.
     */
    public enum MediaType {
        PROGRESSIVE, STREAMING, UNKNOWN
    }

    public final TreeMap<Integer, List<MediaFiles>> getProgressiveFilesWithBitrateTreeMap() {
        return progressiveFilesWithBitrateTreeMap;
    }

    /**
     * Replaced by prepareMediaListNew on the next getAdUrl call with more than one file, so a
     * value set here only lasts until then.
     */
    public final void setProgressiveFilesWithBitrateTreeMap(TreeMap<Integer, List<MediaFiles>> treeMap) {
        progressiveFilesWithBitrateTreeMap = treeMap;
    }

    public final List<MediaFiles> getProgressiveFilesWithNoBitrateList() {
        return progressiveFilesWithNoBitrateList;
    }

    public final void setProgressiveFilesWithNoBitrateList(List<MediaFiles> list) {
        progressiveFilesWithNoBitrateList = list;
    }

    public final List<MediaFiles> getStreamingFilesList() {
        return streamingFilesList;
    }

    public final void setStreamingFilesList(List<MediaFiles> list) {
        streamingFilesList = list;
    }

    /**
     * A file chosen because of its HLS or MP4 type, with no matching delivery attribute, reports
     * UNKNOWN. Before any selection, or after one that failed, it also reports UNKNOWN.
     */
    public final MediaType getMediaType() {
        String delivery;
        MediaFiles mediaFiles = qualifiedMediaFile;
        if (mediaFiles != null) {
            delivery = mediaFiles.delivery;
        } else {
            delivery = null;
        }
        // Calling equals on the constant keeps a null delivery from throwing.
        return VmaxVastMediaSelector.DELIVERY_STREAMING.equals(delivery) ? MediaType.STREAMING :

                VmaxVastMediaSelector.DELIVERY_PROGRESSIVE.equals(delivery) ? MediaType.PROGRESSIVE :

                        MediaType.UNKNOWN;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Turns the network-class string from Utility into a row index. An empty result maps to 3,
         * the 3G row, and an unrecognised string maps to 6, the Unknown row.
         */
        private int getConnectionType(Context context) {
            int i;

            String netType = Utility.getNetworkClass(context);
            if (TextUtils.isEmpty(netType)) {
                return 3;
            } else if (netType != null) {
                // The case labels are the String hash codes of the single-character strings "1" to
                // "7"; the equals check inside each case guards against another string having the
                // same hash.
                switch (netType.hashCode()) {
                    case 49:
                        if (netType.equals("1")) {
                            VmaxLogger.Companion.showDebugLog("Connection type : WIFI");
                            i = 0;
                            break;
                        }
                        // A hash match without an equal string falls back to the Unknown row.
                        i = 6;
                        break;
                    case 51:
                        if (netType.equals("3")) {
                            VmaxLogger.Companion.showDebugLog("Connection type : 2G");
                            i = 4;
                            break;
                        }
                        i = 6;
                        break;
                    case 52:
                        if (netType.equals("4")) {
                            VmaxLogger.Companion.showDebugLog("Connection type : 3G");
                            i = 3;
                            break;
                        }
                        i = 6;
                        break;
                    case 53:
                        if (netType.equals("5")) {
                            VmaxLogger.Companion.showDebugLog("Connection type : 4G");
                            i = 2;
                            break;
                        }
                        i = 6;
                        break;
                    case 54:
                        if (netType.equals("6")) {
                            VmaxLogger.Companion.showDebugLog("Connection type : ETHERNET");
                            i = 5;
                            break;
                        }
                        i = 6;
                        break;
                    case 55:
                        if (netType.equals("7")) {
                            VmaxLogger.Companion.showDebugLog("Connection type : 5G");
                            i = 1;
                            break;
                        }
                        i = 6;
                        break;
                    default:
                        i = 6;
                        break;
                }
                return i;
            } else {
                return 6;
            }
        }

        /**
         * Turns the UI mode type from Utility into a column index. Mode 1 splits into tablet or
         * phone by Utility.isTablet, mode 4 maps to STB, and any other mode maps to UNKNOWN (3).
         */
        private int getDeviceType(Context context) {
            int i;

            int modeType = Utility.getCurrentModeType(context);
            if (modeType != 1) {
                if (modeType != 4) {
                    i = 3;
                } else {
                    VmaxLogger.Companion.showDebugLog("Device type : STB");
                    i = 2;
                }
            } else if (Utility.isTablet(context)) {
                VmaxLogger.Companion.showDebugLog("Device type : TABLET");
                i = 1;
            } else {
                VmaxLogger.Companion.showDebugLog("Device type : PHONE");
                i = 0;
            }

            return i;
        }
    }
}
