/*
 * Routes a view click to ActionHandler.onActionClick, passing the renderer config, action and
 * target node fixed at construction; the listener keeps no other state.
 */
package o;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionRenderer.Config config;
    public final Playable action;
    public final ContentNode target;

    public ActionClickListener(ActionRenderer.Config config, Playable action, ContentNode target) {
        this.config = config;
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ActionHandler.onActionClick(this.config, this.action, this.target);
    }
}
