/*
 * Abstract source that subclasses implement to supply a StoryGroupView.
 */
package o;

import com.fentavio.storyly.config.styling.group.StoryGroupView;

public abstract class StoryGroupViewSource {
  public abstract StoryGroupView getStoryGroupView();
}
