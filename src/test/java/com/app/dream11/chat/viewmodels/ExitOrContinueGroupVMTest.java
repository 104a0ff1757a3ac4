/*
 * Tests ExitOrContinueGroupVM and ExitOrBlockUserVM with a ResourceProvider whose getString
 * formats the app's real strings and whose other methods throw UnsupportedOperationException, so
 * any other resource read fails the test. The checks compare the view models' text with the same
 * string resources formatted with the name passed in, and check that each choice reaches the
 * handler.
 */
package com.app.dream11.chat.viewmodels;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;

import com.app.dream11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ResourceProvider;
import app.TextDecoration;

@RunWith(RobolectricTestRunner.class)
public class ExitOrContinueGroupVMTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /** Strings come from the app's resources; nothing else is read by these view models. */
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
  public void promptNamesTheInviterAndPassesEachChoiceToTheHandler() {
    List<String> calls = new ArrayList<>();
    // The handler records each choice by name, so the order of the calls can be checked.
    ExitOrContinueGroupVM vm = new ExitOrContinueGroupVM(new ExitOrContinueGroupHandler() {
      @Override public void onGroupExitClicked() { calls.add("exit"); }
      @Override public void onContinueClicked() { calls.add("continue"); }
    }, resources, 7, "Asha", true);

    // The title is exit_or_stay_title formatted with the inviter's name.
    assertEquals(context.getString(R.string.exit_or_stay_title, "Asha"), vm.getTitle().get());
    vm.getContinueClick().invoke();
    vm.getExitClick().invoke();
    // The calls are recorded in the order they were invoked: continue, then exit.
    assertEquals(List.of("continue", "exit"), calls);

    // Without a handler both choices do nothing.
    ExitOrContinueGroupVM unhandled = new ExitOrContinueGroupVM(null, resources, 7, "Asha", false);
    // The test passes as long as neither invoke throws with a null handler.
    unhandled.getExitClick().invoke();
    unhandled.getContinueClick().invoke();
  }

  @Test
  public void exitSheetOffersBlockingOnlyForABlockableInviter() {
    // With true the description offers exit and block; with false it offers exit and stay, both
    // formatted with the name.
    assertEquals(context.getString(R.string.exit_and_block_user_description, "Ravi"),
        new ExitOrBlockUserVM(null, resources, "Ravi", true).getDescription());
    assertEquals(context.getString(R.string.exit_and_stay_user_description, "Ravi"),
        new ExitOrBlockUserVM(null, resources, "Ravi", false).getDescription());
  }
}
