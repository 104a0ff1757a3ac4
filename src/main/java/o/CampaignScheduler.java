package o;

import java.util.ArrayDeque;
import java.util.Deque;

/** The triggered campaigns, oldest first; a campaign already waiting is not queued twice. */
public class CampaignScheduler {
    private static final CampaignScheduler INSTANCE = new CampaignScheduler();
    private final Deque<CampaignTask> queue = new ArrayDeque<>();

    public static CampaignScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void schedule(CampaignTask task) {
        for (CampaignTask waiting : queue) {
            if (waiting.campaign == task.campaign) return;
        }
        queue.addLast(task);
    }

    /** The next campaign to show, or null when none waits. */
    public synchronized CampaignTask next() {
        return queue.pollFirst();
    }
}
