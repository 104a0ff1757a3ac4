/*
 * Checks ExitOrBlockUserPresenter's bottom sheet. onResume takes the view callbacks: the second
 * receives the ExitOrBlockUserVM and the last receives each PresenterViewEvent, and it returns a
 * Disposable that detaches the view. onStart builds the model, and clicks on its exit,
 * exit-and-block and cancel actions arrive as event ids in click order. The test idles
 * Robolectric's main looper before asserting, so queued work has run.
 */
package com.app.dream11.chat.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.app.dream11.R;
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ResourceProvider;
import app.TextDecoration;
import io.reactivex.disposables.Disposable;
import o.PresenterViewEvent;
import o.SocialFeature;

@RunWith(RobolectricTestRunner.class)
public class ExitOrBlockUserPresenterTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Answers only getString, from the Robolectric context. Every other method throws, so the test
   * fails if the presenter asks for drawables, dimensions, colours, integers, plurals or
   * decorations.
   */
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

  @Test
  public void theSheetGetsItsModelOnceAndEachChoiceAsAnEventCode() {
    ExitOrBlockUserPresenter presenter = new ExitOrBlockUserPresenter(resources, new o.SettingsOnlySocialFeature() {
      @Override public boolean getChatConfig() { return true; }
      @Override public boolean getMessageFetchParams() { return true; }
      @Override public String giphyConfigKey() { return ""; }
      @Override public String chatBackgroundImage() { return ""; }
      @Override public void trackEvent(app.AnalyticsEvent event) { }
      @Override public io.reactivex.Observable<com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery.Data> getSearchTags(com.app.dream11.core.service.graphql.api.type.SearchTag tag) { return io.reactivex.Observable.never(); }
    });
    // The inviter name set before onStart is formatted into the sheet's description.
    presenter.setGroupInvitorName("Ravi");
    List<ExitOrBlockUserVM> models = new ArrayList<>();
    List<Integer> codes = new ArrayList<>();
    // Only the model callback and the event callback record anything; the other callbacks ignore
    // their input.
    Disposable view = presenter.onResume(state -> { }, models::add, error -> { }, msg -> { },
        msg -> { }, shown -> { }, event -> codes.add(((PresenterViewEvent) event).getId()));

    presenter.onStart(new FlowState(FlowStates.GROUP_CHAT_BOTTOMSHEET));
    // A second start (the view coming back) keeps the model built the first time.
    presenter.onStart(new FlowState(FlowStates.GROUP_CHAT_BOTTOMSHEET));
    // The model is read straight from the presenter, so the clicks below fire its own callbacks.
    ExitOrBlockUserVM vm = presenter.pageVM;
    vm.getExitClicked().invoke();
    vm.getExitAndBlockClicked().invoke();
    vm.getCancelClicked().invoke();
    // Runs queued main-looper tasks, so the three click events reach codes.
    shadowOf(Looper.getMainLooper()).idle();

    // Two onStart calls yield one model, and it is the same object as pageVM.
    assertEquals(1, models.size());
    assertSame(vm, models.get(0));
    // The description is the resource string formatted with the inviter name.
    assertEquals(context.getString(R.string.exit_and_block_user_description, "Ravi"), vm.getDescription());
    assertEquals(List.of(ExitOrBlockUserPresenter.ON_EXIT_CLICKED,
        ExitOrBlockUserPresenter.ON_EXIT_BLOCK_CLICKED, ExitOrBlockUserPresenter.ON_CANCEL_CLICKED), codes);

    // Once the view lets go, later clicks reach nobody.
    view.dispose();
    // After dispose the click reaches no callback, so codes still holds three ids.
    vm.getExitClicked().invoke();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(3, codes.size());
  }
}
