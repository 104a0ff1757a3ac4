/*
 * Tests the image preview's presenter against a proxied chat feature that answers only two calls:
 * connection events come from a subject the test pushes to, and compression returns whatever the
 * compressed field holds when send is clicked. The IO scheduler is swapped for trampoline so
 * compression runs inline, and the main looper is idled to deliver results. Events are logged as
 * "id:msg" strings and progress as booleans, so their order can be compared.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.chat.chatflowstates.CropShareImageFlowState;
import com.app.dream11.chat.interfaces.IChatFeature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import o.PresenterViewEvent;

@RunWith(RobolectricTestRunner.class)
public class EditImageChatPresenterTest {
  private final PublishSubject<ConnectionEvent> connection = PublishSubject.create();
  /**
   * The proxy reads this at call time, so changing it between sends changes what compression
   * returns.
   */
  private Observable<File> compressed;
  /** The chat feature as the preview screen uses it: its connection events and image compression. */
  private final IChatFeature feature = (IChatFeature) Proxy.newProxyInstance(
      IChatFeature.class.getClassLoader(), new Class<?>[] {IChatFeature.class}, (proxy, method, args) -> {
        if (method.getName().equals("subscribeNetworkConnectionEventHandler")) return connection;
        if (method.getName().equals("compressImage")) return compressed;
        // Any other method throws with its name, so an unexpected call fails the test.
        throw new UnsupportedOperationException(method.getName());
      });

  @After
  public void resetSchedulers() {
    // Undoes the scheduler override so other tests get the real IO scheduler.
    RxJavaPlugins.reset();
  }

  @Test
  public void thePickedImageFillsThePreviewAndSendingDeliversTheCompressedOrElseTheOriginalFile() {
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    EditImageChatPresenter presenter = new EditImageChatPresenter(feature);
    List<String> events = new ArrayList<>();
    List<Boolean> progress = new ArrayList<>();
    // Only the progress and event callbacks are recorded; every other callback is a no-op.
    presenter.onResume(state -> { }, vm -> { }, error -> { }, msg -> { }, msg -> { }, progress::add,
        event -> events.add(((PresenterViewEvent) event).getId() + ":" + ((PresenterViewEvent) event).getMsg()));
    CropShareImageFlowState state = new CropShareImageFlowState();
    state.putExtra("image_path", "/sdcard/big.jpg");
    state.putExtra("message", "look at this");
    presenter.onStart(state);
    EditChatImageVM vm = presenter.pageVM;
    assertEquals("/sdcard/big.jpg", vm.getImagePath());
    assertEquals("look at this", vm.getTypedMessage());

    // Connection state follows the latest event: an error clears it, a reconnection sets it.
    connection.onNext(ConnectionEvent.CONNECTION_ERROR);
    assertFalse(vm.isConnected().get());
    connection.onNext(ConnectionEvent.RECONNECTION_SUCCESS);
    assertTrue(vm.isConnected().get());
    // A failing connection stream counts as a connection error.
    connection.onError(new IOException("socket closed"));
    assertFalse(vm.isConnected().get());

    compressed = Observable.just(new File("/cache/small.jpg"));
    vm.getHandler().onSendClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(vm.isFileSendingStarted());
    // A send emits SEND with a null message, then the compressed file's path; progress goes on
    // then off once.
    assertEquals(List.of(EditImageChatPresenter.SEND + ":null", EditImageChatPresenter.COMPRESSED_IMAGE + ":/cache/small.jpg"), events);
    assertEquals(List.of(true, false), progress);

    events.clear();
    compressed = Observable.error(new IOException("no space"));
    vm.getHandler().onSendClick();
    shadowOf(Looper.getMainLooper()).idle();
    // When compression fails, the original picked path is delivered in place of a compressed one.
    assertEquals(List.of(EditImageChatPresenter.SEND + ":null", EditImageChatPresenter.COMPRESSED_IMAGE + ":/sdcard/big.jpg"), events);
  }
}
