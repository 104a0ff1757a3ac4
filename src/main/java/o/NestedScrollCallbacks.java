/*
 * Joins the Play services success (Void), failure and cancel listeners into one type, so a single
 * object can handle all three.
 */
package o;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public interface NestedScrollCallbacks extends OnSuccessListener<Void>, OnFailureListener,
  OnCanceledListener {

}
