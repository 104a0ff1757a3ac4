package o;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.Iterator;

/**
 * Plays a Playable's sound. mediaPlayer and path stay null when no sound applies, and play() then
 * does nothing.
 */
public class SoundPlayer {
  public MediaPlayer mediaPlayer;
  public String path;
  public boolean isPlaying = false;

  public SoundPlayer(Context context, Playable playable) {
    // No player is created for a missing or disabled sound, or for content that holds a video
    if (!playable.sound.isEmpty() && !playable.soundDisabled) {
      if (!this.containsVideo(playable.content)) {
        this.path = DrawableLoader.resolvePath(context, playable.sound);
        this.mediaPlayer = new MediaPlayer();
        if (playable.looping) {
          this.mediaPlayer.setLooping(true);
        }

        // Playback end stops and releases the player; each dispatch builds its own SoundPlayer,
        // which plays once.
        this.mediaPlayer
            .setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                  @Override
                  public void onCompletion(MediaPlayer mediaPlayer) {
                    SoundPlayer.this.reset();
                  }
                }
            );
      }

    }
  }

  /**
   * Stop and release run only while playing; calling reset on a player that was never created is a
   * no-op.
   */
  public void reset() {
    if (this.isPlaying) {
      this.mediaPlayer.stop();
      this.mediaPlayer.release();
      this.isPlaying = false;
    }
  }

  public void play() {
    // The path check covers the case where the constructor skipped creating the player.
    if (this.path != null && !this.path.isEmpty()) {
      if (!this.isPlaying) {
        try {
          // 3 is the music stream
          this.mediaPlayer.setAudioStreamType(3);
          this.mediaPlayer.setDataSource(this.path);
          this.mediaPlayer.prepare();
          this.mediaPlayer.start();
          // Set only after start succeeds; on IOException the flag stays false, so a later play()
          // retries.
          this.isPlaying = true;
        } catch (IOException e) {
          e.printStackTrace();
          this.mediaPlayer.reset();
        }
      }
    }
  }

  /**
   * Depth-first search of the content tree; true as soon as any node has type "VIDEO". Null means
   * no video.
   */
  public final Boolean containsVideo(ContentNode go) {
    if (go == null) {
      return false;
    } else if (go.type.equals("VIDEO")) {
      return true;
    } else {
      Iterator iterator = go.children.iterator();

      ContentNode child;
      do {
        if (!iterator.hasNext()) {
          return false;
        }

        child = (ContentNode) iterator.next();
      } while (!this.containsVideo(child));

      return true;
    }
  }
}
