/*
 * Orders PreviousOperator entries by end date, earliest first, through compareValues, which ranks
 * a null date before any non-null one.
 */
package o;

import com.appmattus.certificatetransparency.loglist.PreviousOperator;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PreviousOperatorComparator<T> implements Comparator {
  public final int compare(Object first, Object second) {
    PreviousOperator firstOperator = (PreviousOperator)first;
    PreviousOperator secondOperator = (PreviousOperator)second;
    return ComparisonsKt.compareValues((Comparable)firstOperator.getEndDate(), (Comparable)secondOperator.getEndDate());
  }
}
