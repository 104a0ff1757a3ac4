/*
 * Turns a view click into a call to the update manager's static handleUpdateClick for the held
 * manager, and ignores the clicked view itself.
 */
package app;

import android.view.View;

import com.app.dream11.newhome.PlayStoreAppUpdateManager;

public final class PlayStoreUpdateClickListener implements View.OnClickListener {

  public final PlayStoreAppUpdateManager manager;

  public PlayStoreUpdateClickListener(PlayStoreAppUpdateManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onClick(View view) {
    PlayStoreAppUpdateManager.handleUpdateClick(manager);
  }
}
