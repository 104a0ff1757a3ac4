/*
 * Builds an H2hBannerVm with a ResourceProvider whose getColor returns the id it is given and
 * whose other methods throw, a click lambda that records its four arguments as one string, and
 * true as the third argument. Callbacks go on the derived fields before any score changes; then
 * the test checks a 3 to 1 lead, a 3 to 3 tie, banner visibility before and after refreshData, and
 * what a click passes on.
 */
package com.app.dream11.chat.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;

import com.app.dream11Pro.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.ResourceProvider;
import app.TextDecoration;

public class H2hBannerVmTest {
  /** Colours come back as their resource ids, so the test can tell which one was chosen. */
  private final ResourceProvider colours = new ResourceProvider() {
    @Override public int getColor(int resId) { return resId; }
    @Override public String getString(int resId, Object... formatArgs) { throw new UnsupportedOperationException(); }
    @Override public Drawable getDrawable(int resId) { throw new UnsupportedOperationException(); }
    @Override public float getDimension(int resId) { throw new UnsupportedOperationException(); }
    @Override public String getQuantityString(int resId, int quantity, Object... formatArgs) { throw new UnsupportedOperationException(); }
    @Override public CharSequence applyDecorations(CharSequence text, List<? extends TextDecoration> decorations) { throw new UnsupportedOperationException(); }
    @Override public int getInteger(int resId) { throw new UnsupportedOperationException(); }
    @Override public Drawable loadDrawable(int resId) { throw new UnsupportedOperationException(); }
  };
  /**
   * Does nothing; attached only so each derived field has a listener while the scores change.
   */
  private final Observable.OnPropertyChangedCallback noOp = new Observable.OnPropertyChangedCallback() {
    @Override public void onPropertyChanged(Observable sender, int propertyId) { }
  };

  @Test
  public void scoresPickTheLeaderAndTheBannerShowsOnlyWhenConfigured() {
    List<String> clicks = new ArrayList<>();
    H2hBannerVm vm = new H2hBannerVm(colours,
        (self, opponent, selfName, opponentName) -> clicks.add(self + "-" + opponent + " " + selfName + "/" + opponentName),
        true);
    vm.getBackground().addOnPropertyChangedCallback(noOp);
    vm.getSelfScoreFontColor().addOnPropertyChangedCallback(noOp);
    vm.getOpponentScoreFontColor().addOnPropertyChangedCallback(noOp);
    vm.isSelfWinning().addOnPropertyChangedCallback(noOp);

    // 3 against 1: self leads, so the self-win background is chosen, the opponent's score turns
    // gold and self's stays white.
    vm.getSelfScore().set(3);
    vm.getOpponentScore().set(1);
    assertTrue(vm.isSelfWinning().get());
    assertEquals(R.drawable.h2h_score_self_win_bg, (int) vm.getBackground().get());
    assertEquals(R.color.gold, (int) vm.getOpponentScoreFontColor().get());
    assertEquals(R.color.white, (int) vm.getSelfScoreFontColor().get());

    // Raising the opponent to 3 makes a tie: isSelfWinning turns false, the tie background is
    // chosen and the opponent's colour returns to white.
    vm.getOpponentScore().set(3);
    assertFalse(vm.isSelfWinning().get());
    assertEquals(R.drawable.h2h_score_tie_bg, (int) vm.getBackground().get());
    assertEquals(R.color.white, (int) vm.getOpponentScoreFontColor().get());

    // Even with true passed to the constructor, the banner stays hidden until refreshData runs.
    assertFalse(vm.getShouldShowH2HBanner().get());
    vm.refreshData();
    assertTrue(vm.getShouldShowH2HBanner().get());

    vm.getSelfTeamName().set("Mine");
    vm.getOnH2HClicked().invoke();
    // The lambda gets both scores, then both names; the opponent's name was never set, so nothing
    // follows the slash.
    assertEquals(List.of("3-3 Mine/"), clicks);
  }
}
