/*
 * Feeds a pager with one page per flow state, kept in a list in insertion order. A page's fragment
 * is built through the factory on first request, with event sending turned off. It is then cached
 * on the page, so later requests for that position return the same instance. Titles fall back to
 * the page name when the title is null or empty.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

import java.util.ArrayList;

  public final class FlowStatePagerAdapter extends NamedPagerAdapter {

  private final ArrayList<FlowStatePage> flowStates;

  public FlowStatePagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
    this.flowStates = new ArrayList<>();
    Intrinsics.checkNotNullParameter(fragmentManager, "fm");
  }

  public final void insertFlowState(FlowState flowState, int i) {
    Intrinsics.checkNotNullParameter(flowState, "flowState");
    // Inserting at i shifts later pages one position right. i must lie between 0 and the current
    // count, or the list throws.
    this.flowStates.add(i, new FlowStatePage(flowState, null, null, null, 14));
  }

  @Override
  public androidx.fragment.app.Fragment getItem(int i) {
    Object obj = this.flowStates.get(i);
    Intrinsics.checkNotNullExpressionValue(obj, "mFlowStateList[position]");
    FlowStatePage mFlowStateModal = (FlowStatePage) obj;
    BaseFragment fragment = mFlowStateModal.getFragment();
    if (fragment != null) {
      return (androidx.fragment.app.Fragment) fragment;
    }
    FragmentFactory loadFragOutput = FragmentFactory.INSTANCE;
    BaseFragment newFragment =
        FragmentFactory.create(this.flowStates.get(i).getFlowState());
    // Runs once per page, since later calls return the cached fragment above.
    newFragment.setShouldSendEvent(false);
    mFlowStateModal.setFragment(newFragment);
    return (androidx.fragment.app.Fragment) newFragment;
  }

  @Override
  public int getCount() {
    return this.flowStates.size();
  }

  @Override
  public CharSequence getPageTitle(int i) {
    if (common.StringChecks.isNullOrEmpty((CharSequence) this.flowStates.get(i).getTitle())) {
      return this.flowStates.get(i).getName();
    }
    return this.flowStates.get(i).getTitle();
  }

  @Override
  public String getPageName(int i) {
    // A page without a name yields an empty string, never null.
    String title = "";
    if (this.flowStates.get(i).getName() != null) {
      title = this.flowStates.get(i).getName();
      Intrinsics.checkNotNull(title);
    }
    return title;
  }
}
