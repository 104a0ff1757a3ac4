/*
 * An ItemLookup.Listener whose constructor keeps none of its arguments and whose onItem does
 * nothing.
 */
package o;

public final class AnimatedVisibilityListener implements ItemLookup.Listener {
    public AnimatedVisibilityListener(GravityState.Values values, ComparisonResult comparison, SortSpec sortSpec) {
    }

    @Override
    public final void onItem(Object item) {
    }
}
