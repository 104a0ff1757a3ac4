package so.plotline.insights.JsonPatch.gson;

import java.lang.reflect.Type;

import o.ViewPath;
import o.addColorStateListToCache;
import o.checkColors;
import o.clearCachesForTheme;
import o.getCachedColorStateList;

/**
 * Writes a ViewPath as a JSON primitive holding its toString form.
 */
public class PathSerializer implements getCachedColorStateList {
    @Override
    public checkColors serialize(Object src, Type typeOfSrc, addColorStateListToCache context) {
        return convert((ViewPath) src);
    }

    public checkColors convert(ViewPath src) {
        return new clearCachesForTheme(src.toString());
    }
}
