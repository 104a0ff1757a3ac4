package common;

import android.content.DialogInterface;

/**
 * Notifies the modal dialog when it is cancelled.
 */
public final class ModalCancelListener implements DialogInterface.OnCancelListener {

  public final ModalDialog owner;

  public ModalCancelListener(ModalDialog dialog) {
    this.owner = dialog;
  }

  @Override // android.content.DialogInterface.OnCancelListener
  public final void onCancel(DialogInterface dialogInterface) {
    // Only a cancel routes here. A plain dismiss() call, including dismissSafely, reports nothing
    // to the callback.
    ModalDialog.onDismissed(this.owner);
  }
}
