/*
 * Mutable record of one processing task: its type and status, success and error callbacks, and
 * overflow, a reference to another state of the same class. All fields are public and non-final,
 * so holders may change them after construction. Only status and type are passed to checkNotNull.
 */
package o;

import com.fentavio.storyly.data.managers.processing.ProcessingStatus;
import com.fentavio.storyly.data.managers.processing.ProcessingType;

public final class StoryProcessingState {
    public ProcessingType type;
    public ProcessingStatus status;
    public ProcessingCallback<ProcessingResult> onSuccess;
    public ProcessingCallback<ProcessingResult> onError;
    public StoryProcessingState overflow;

    public StoryProcessingState(ProcessingStatus status, ProcessingType type, ProcessingCallback<ProcessingResult> onSuccess, ProcessingCallback<ProcessingResult> onError, StoryProcessingState overflow) {
        Preconditions.checkNotNull(status, "status");
        Preconditions.checkNotNull(type, "type");
        this.status = status;
        this.type = type;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.overflow = overflow;
    }
}
