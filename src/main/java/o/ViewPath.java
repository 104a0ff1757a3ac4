/*
 * Parses slash-separated paths into segments and walks them through a PatchNode tree, where each
 * segment is an object key or a decimal array index. It also gives the parent paths that patch
 * operations use to edit a node through its parent.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewPath {

    public List<String> segments;

    public ViewPath(String pathString) {
        segments = new ArrayList<>(Arrays.asList(pathString.split("/")));
        // The leading slash yields an empty first segment, which is dropped here: "/a/0" gives [a,
        // 0]. String.split drops trailing empty strings, so "/" yields no segments at all, and the
        // size check avoids removing from an empty list.
        if (segments.size() > 0) segments.remove(0);
    }

    public ViewPath(List<String> pathSegments) {
        segments = new ArrayList<>(pathSegments);
    }

    public ViewPath parent() {
        // The root is its own parent.
        if (segments.size() == 0) return this;
        return new ViewPath(segments.subList(0, segments.size() - 1));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof ViewPath)) return false;
        ViewPath otherPath = (ViewPath) obj;
        if (otherPath.segments.size() != segments.size()) return false;
        boolean isEqual = true;
        for (int i = 0; i < segments.size(); i++) {
            isEqual = isEqual && segments.get(i).equals(otherPath.segments.get(i));
        }
        return isEqual;
    }

    @Override
    public String toString() {
        // Inverse of the string constructor: no segments print as "/".
        if (segments.size() == 0) return "/";
        StringBuilder pathBuilder = new StringBuilder();
        for (String segment : segments) {
            pathBuilder.append("/").append(segment);
        }
        return pathBuilder.toString();
    }

    /**
     * Segments applied to a node that is neither an object nor an array are skipped. A segment
     * applied to an array must parse as an int, so "-" throws NumberFormatException here.
     */
    public PatchNode resolve(PatchNode rootHost) {
        PatchNode currentHost = rootHost;
        for (String segment : segments) {
            if (currentHost.isObject()) {
                currentHost = currentHost.asObject().get(segment);
            } else if (currentHost.isArray()) {
                PatchArray arrayHost = currentHost.asArray();
                int index = Integer.parseInt(segment);
                currentHost = arrayHost.get(index);
            }
        }
        return currentHost;
    }

    public String lastSegment() {
        if (segments.size() == 0) return null;
        return segments.get(segments.size() - 1);
    }
}
