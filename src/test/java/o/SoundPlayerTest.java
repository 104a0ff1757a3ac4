/*
 * Tests SoundPlayer against Robolectric's shadow MediaPlayer, which plays only sources registered
 * beforehand with addMediaInfo. A Playable's file name is resolved under the cache directory, and
 * no player is made when sound is off or when the content tree holds a VIDEO node at any depth.
 * DrawableLoader.resolvePath is checked for inputs it returns unchanged.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void playsTheCachedSoundOnceAndResets() {
        String path = new File(context.getCacheDir(), "ding.mp3").getPath();
        // Registers 500 ms of media with no preparation delay for that path, so the shadow player
        // can prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(500, 0));
        SoundPlayer player = new SoundPlayer(context, new Playable("ding.mp3", false, true, new ContentNode("TEXT", null)));
        // The bare file name has become a path inside the cache directory.
        assertEquals(path, player.path);
        assertTrue(player.mediaPlayer.isLooping());
        player.play();
        assertTrue(player.isPlaying);
        player.reset();
        assertFalse(player.isPlaying);
    }

    @Test
    public void anEndedSoundReleasesItsPlayer() {
        String path = new File(context.getCacheDir(), "ding.mp3").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(500, 0));
        SoundPlayer player = new SoundPlayer(context, new Playable("ding.mp3", false, true, new ContentNode("TEXT", null)));
        player.play();
        player.reset();
        // Reset after play leaves the shadow in END, the state a MediaPlayer enters once it is
        // released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mediaPlayer).getState());
    }

    @Test
    public void noPlayerForVideoContentOrDisabledSound() {
        // The VIDEO node sits two levels down, inside BOX, so finding it takes a search of nested
        // children.
        ContentNode withVideo = new ContentNode("ROOT", Arrays.asList(new ContentNode("TEXT", null),
                new ContentNode("BOX", Collections.singletonList(new ContentNode("VIDEO", null)))));
        SoundPlayer video = new SoundPlayer(context, new Playable("a.mp3", false, false, withVideo));
        SoundPlayer off = new SoundPlayer(context, new Playable("a.mp3", true, false, null));
        assertNull(video.mediaPlayer);
        assertNull(off.mediaPlayer);
        // Calling play with no player does nothing, and isPlaying stays false.
        off.play();
        assertFalse(off.isPlaying);
    }

    @Test
    public void webAddressesAndAbsolutePathsStayAsGiven() {
        assertEquals("https://x.test/a.mp3", DrawableLoader.resolvePath(context, "https://x.test/a.mp3"));
        assertEquals("/sdcard/a.mp3", DrawableLoader.resolvePath(context, "/sdcard/a.mp3"));
    }
}
