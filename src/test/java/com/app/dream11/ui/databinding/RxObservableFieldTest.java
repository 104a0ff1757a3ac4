/*
 * Exercises RxObservableField in two forms: one that holds a value, and one built from an Rx
 * observable plus a default. The derived form subscribes to its source only while a
 * property-changed callback is attached. Before that, get() returns the default; after the last
 * callback is removed, get() keeps the last value it received. Calling set() on a derived field
 * throws IllegalStateException.
 */
package com.app.dream11.ui.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import androidx.databinding.Observable;

import org.junit.Test;

public class RxObservableFieldTest {
  /**
   * Does nothing; attaching it is only what starts the derived field's subscription.
   */
  private static final Observable.OnPropertyChangedCallback NOOP = new Observable.OnPropertyChangedCallback() {
    @Override public void onPropertyChanged(Observable sender, int propertyId) { }
  };

  @Test
  public void derivedFieldFollowsItsSourceOnlyWhileObservedAndRefusesSets() {
    RxObservableField<Integer> count = new RxObservableField<>(2);
    // Null default, so get() is null until a callback makes the field follow count.
    RxObservableField<Boolean> positive = new RxObservableField<>(count.asObservable().map(c -> c > 0), null);

    assertNull(positive.get());
    positive.addOnPropertyChangedCallback(NOOP);
    assertEquals(true, positive.get());
    count.set(0);
    assertEquals(false, positive.get());

    positive.removeOnPropertyChangedCallback(NOOP);
    count.set(5);
    // Detached, so count becoming 5 is not seen and the value stays at false.
    assertEquals(false, positive.get());

    assertThrows(IllegalStateException.class, () -> positive.set(true));
  }

  @Test
  public void derivedFieldWithADefaultShowsItUntilItsSourceGivesAValue() {
    RxObservableField<Integer> count = new RxObservableField<>(2);
    RxObservableField<String> label = new RxObservableField<>(count.asObservable().map(String::valueOf), "none");

    // No callback yet, so the default is shown even though count already holds 2.
    assertEquals("none", label.get());
    label.addOnPropertyChangedCallback(NOOP);
    assertEquals("2", label.get());
  }
}
