/*
 * Builds ReplyToMessageVM from ReplyMessage values made by reply(), with a ResourceProvider that
 * resolves strings through the Robolectric application and throws for any other resource. Three
 * cases are checked: the user's own photo, another user's GIF with text, and an own photo marked
 * unsupported, each by its quoted text, its sender label and which media flag is set.
 */
package com.app.dream11.chat.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.ReplyMessageSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ResourceProvider;
import app.TextDecoration;

@RunWith(RobolectricTestRunner.class)
public class ReplyToMessageVMTest {
  /**
   * Real string resources come from the application Robolectric supplies, which is why the class
   * runs under RobolectricTestRunner.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  /** The quoted message reads only strings, by the ids the view model names. */
  private final ResourceProvider resources = new ResourceProvider() {
    @Override public String getString(int resId, Object... formatArgs) {
      return context.getString(resId, formatArgs);
    }
    @Override public Drawable getDrawable(int resId) { throw new UnsupportedOperationException(); }
    @Override public float getDimension(int resId) { throw new UnsupportedOperationException(); }
    @Override public int getColor(int resId) { throw new UnsupportedOperationException(); }
    @Override public String getQuantityString(int resId, int quantity, Object... formatArgs) { throw new UnsupportedOperationException(); }
    @Override public CharSequence applyDecorations(CharSequence text, List<? extends TextDecoration> decorations) { throw new UnsupportedOperationException(); }
    @Override public int getInteger(int resId) { throw new UnsupportedOperationException(); }
    @Override public Drawable loadDrawable(int resId) { throw new UnsupportedOperationException(); }
  };

  /**
   * Every reply shares id 1, the longs 5 and 10 and the sender "42" named "Asha XI"; only the
   * kind, text, media url and media type vary.
   */
  private static ReplyMessage reply(String customType, String text, String mediaUrl, String mediaType) {
    return new ReplyMessage(1, customType, text, mediaUrl, 5L, 10L,
        new ReplyMessageSender("42", "Asha XI", null, null), mediaType, null);
  }

  @Test
  public void quotedTextAndSenderFollowTheRepliedMessageKind() {
    // With true as the second argument the reply is the user's own, so the sender reads "You"; a
    // FILE_IMAGE with empty text gets a prefixed photo label and the image flag.
    ReplyToMessageVM ownPhoto = new ReplyToMessageVM(reply("FILE_IMAGE", "", "https://img/1.jpg", null), true, resources, null);
    assertEquals("\ud83d\udcf7 Photo", ownPhoto.getMessageText());
    assertEquals("You", ownPhoto.getSenderName());
    assertTrue(ownPhoto.getHasImage());

    // From another user, the sender's name is used as given and the GIF's text follows a prefix;
    // it is shown as a GIF, not as an image.
    ReplyToMessageVM theirGif = new ReplyToMessageVM(reply("GIF_STICKER_MESSAGE", "lol", "https://gif/1", "gif"), false, resources, null);
    assertEquals("\ud83d\udcfd lol", theirGif.getMessageText());
    assertEquals("Asha XI", theirGif.getSenderName());
    assertTrue(theirGif.getShouldShowGif());
    assertFalse(theirGif.getHasImage());

    ReplyMessage unsupported = reply("FILE_IMAGE", "caption", "https://img/2.jpg", null);
    // Marking the reply unsupported overrides its kind and owner: the text becomes the
    // not-supported message, the sender a plain label, and no image is shown.
    unsupported.setSupportedReplyMessage(false);
    ReplyToMessageVM old = new ReplyToMessageVM(unsupported, true, resources, null);
    assertEquals("This message is not supported", old.getMessageText());
    assertEquals("Message", old.getSenderName());
    assertFalse(old.getHasImage());
  }
}
