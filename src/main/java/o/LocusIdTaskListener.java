package o;

import com.google.android.gms.tasks.TaskCompletionSource;

class LocusIdTaskListener implements EntryListener {
    private final EntryFilter filter;
    private final TaskCompletionSource<LocusIdCompat> source;

    public LocusIdTaskListener(EntryFilter filter, TaskCompletionSource<LocusIdCompat> taskCompletionSource) {
        this.filter = filter;
        this.source = taskCompletionSource;
    }

    @Override
    public boolean onMatch(LocusEntry entry) {
        // Entries that are not ready or are filtered out leave the task unresolved so matching
        // continues.
        if (!entry.isReady() || this.filter.shouldSkip(entry)) {
            return false;
        }
        // Setting the result on an already completed task throws, unlike trySetException below.
        this.source.setResult(LocusIdCompat.builder().setId(entry.getId()).setPrimaryTime(entry.getPrimaryTime()).setSecondaryTime(entry.getSecondaryTime()).build());
        return true;
    }

    @Override
    public boolean onFailure(Exception exc) {
        // trySetException ignores tasks that are already complete.
        this.source.trySetException(exc);
        return true;
    }
}
