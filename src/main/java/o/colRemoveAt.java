/*
 * Interface handing out four objects through getters, including a CoreClient;
 * ProvideEntrySetFactory passes an instance to FeatureFlagModule.provideEntrySet.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;

public interface colRemoveAt {
    idealLongArraySize getIdealLongArraySize();
    doubleCapacity getDoubleCapacity();
    indexOfValue getIndexOfValue();
    CoreClient getCoreClient();
}
