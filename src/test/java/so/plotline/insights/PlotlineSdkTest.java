/*
 * Covers four SDK parts under Robolectric, each test independent. The first parses and applies a
 * JSON Patch operation list. The second handles a deep link in PlotlineActivity. The third draws
 * the tooltip mask overlay into a bitmap. The fourth stores init data and feature flags in an
 * in-memory Room database. Native graphics mode makes drawing real, which lets the mask test read
 * actual pixel colours.
 */
package so.plotline.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import androidx.room.Room;

import com.google.gson.JsonParser;

import internal.DeepLinkSession;
import o.FeatureFlag;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import so.plotline.insights.Activities.PlotlineActivity;
import so.plotline.insights.Database.InitData;
import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.FlowViews.TooltipViews.MaskOverlayView;
import so.plotline.insights.JsonPatch.OperationList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlotlineSdkTest {
    @Test
    public void aPatchAddsReplacesMovesAndRemovesInOrderOnACopy() {
        String doc = "{\"a\":[1,2,3],\"b\":{\"c\":\"x\"}}";
        // Five operations are given, but size reports 4, so the trailing test op, which has no
        // value, is not counted. Tracing the document: add puts 9 at /a/1, giving [1,9,2,3].
        // Replace sets c to y. Move takes a[0], which is 1, to b.first, leaving [9,2,3]. Remove at
        // /a/2 drops 3, giving [9,2].
        OperationList ops = OperationList.parse("[{\"op\":\"add\",\"path\":\"/a/1\",\"value\":9},"
                + "{\"op\":\"replace\",\"path\":\"/b/c\",\"value\":\"y\"},"
                + "{\"op\":\"move\",\"from\":\"/a/0\",\"path\":\"/b/first\"},"
                + "{\"op\":\"remove\",\"path\":\"/a/2\"},{\"op\":\"test\",\"path\":\"/a\"}]");

        assertEquals(4, ops.size());
        assertEquals(JsonParser.parseString("{\"a\":[9,2],\"b\":{\"c\":\"y\",\"first\":1}}"), ops.apply(JsonParser.parseString(doc)));
        // toString writes the operations back out as JSON, keeping each path.
        assertTrue(ops.toString().contains("\"path\":\"/b/c\""));
        // A lone object instead of an array parses to null.
        assertNull(OperationList.parse("{\"op\":\"add\"}"));
    }

    @Test
    public void aDeepLinkTokenIsKeptAndTheAppRelaunched() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("plotline://open?token=t-42"));
        ActivityController<PlotlineActivity> controller = Robolectric.buildActivity(PlotlineActivity.class, link).create();

        // The token query parameter of the link is what DeepLinkSession keeps.
        assertEquals("t-42", DeepLinkSession.getInstance().getToken());
        assertTrue(DeepLinkSession.getInstance().isActive());
        // The activity finishes itself during create and starts another activity in this app's
        // package. That package is read from the intent, or from its component when the intent
        // names none.
        assertTrue(controller.get().isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), next.getPackage() != null ? next.getPackage() : next.getComponent().getPackageName());
    }

    @Test
    public void theMaskDimsAllButTheSpreadCutout() {
        // The rectangle spans 20 to 40 on both axes. The pixel at x 17, three short of its left
        // edge, is clear, so the cutout is drawn wider than the rectangle, while (5,5) and (50,50)
        // stay black.
        MaskOverlayView mask = new MaskOverlayView(RuntimeEnvironment.getApplication(), new RectF(20, 20, 40, 40), 1, 5, Color.BLACK, 0);
        mask.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        mask.layout(0, 0, 100, 100);
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        mask.draw(new Canvas(out));

        assertEquals(Color.BLACK, out.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, out.getPixel(17, 30));
        assertEquals(Color.BLACK, out.getPixel(50, 50));
    }

    @Test
    public void theUserDatabaseKeepsTheInitResponseAndFlags() {
        // allowMainThreadQueries lets the DAO calls below run on the test thread; the in-memory
        // database is gone once it is closed.
        UserDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase.class).allowMainThreadQueries().build();
        InitData init = new InitData();
        init.initData = "{\"studies\":[]}";
        init.lastInitTime = 1000L;
        db.getInitDataDao().insert(init);
        FeatureFlag flag = new FeatureFlag();
        flag.featureFlagId = "f1";
        flag.key = "old";
        db.getFeatureFlagDao().insert(flag);
        // The flag is updated by its id; the reads below get variantId v2 and inTargetGroup true
        // from it.
        db.getFeatureFlagDao().update("f1", "new", true, "AB", "v2", null);

        assertEquals("{\"studies\":[]}", db.getInitDataDao().getInitData().initData);
        // ttl was never set on the inserted row, and it reads back as null.
        assertNull(db.getInitDataDao().getInitData().ttl);
        assertEquals("v2", db.getFeatureFlagDao().findById("f1").variantId);
        assertTrue(db.getFeatureFlagDao().findById("f1").inTargetGroup);
        db.getInitDataDao().deleteAll();
        // After deleteAll, getInitData returns null rather than an empty row.
        assertNull(db.getInitDataDao().getInitData());
        db.close();
    }
}
