package o;

import java.util.Comparator;

/**
 * Orders previous operators by the Comparable from invoke(), which operatorFor uses as each
 * operator's end time.
 */
public final class PreviousOperatorComparator<T> implements Comparator {
  public final int compare(Object first, Object second) {
    setAutoCancel firstOperator = (setAutoCancel)first;
    setAutoCancel secondOperator = (setAutoCancel)second;
    return ContentCaptureSessionCompat$Api29Impl.CampaignStorageManager$storage$2((Comparable)firstOperator.invoke(), (Comparable)secondOperator.invoke());
  }
}
