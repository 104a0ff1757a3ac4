/*
 * Storage behind a stat collector. StatCollectorContractImpl calls saveStats when a stat is
 * appended and isSendable before scheduling. In each flush it calls clearDisallowedStats, take and
 * onStatsSent, passing the failure from the send response.
 */
package com.sendbird.android.internal.stats.collector;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.stats.BaseStat;
import com.sendbird.android.internal.stats.StatCollectorManager;
import com.sendbird.android.internal.stats.StatConfig;
import com.sendbird.android.internal.stats.StatType;

import java.util.List;
import java.util.Set;

public interface StatRepository {
    void clearDisallowedStats(Set<? extends StatType> allowedStatTypes);

    void clearStats();

    void initInBackground();

    boolean isSendable(StatConfig statConfig, boolean force);

    void onStatStatusChanged(StatCollectorManager.State state, StatConfig statConfig);

    void onStatsSent(List<? extends BaseStat> list, SendbirdException sendbirdException);

    boolean saveStats(StatCollectorManager.State state, BaseStat baseStat);

    /**
     * Returns at most maxCount stored stats to form one batch.
     */
    List<BaseStat> take(int maxCount);
}
