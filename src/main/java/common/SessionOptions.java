/*
 * Holds one script's model-open request as plain fields, which RuntimeManagerImpl reads one by one
 * when it builds the native session options; the setters store values without checking them. The
 * Boolean and Integer fields are boxed so that null means unset, but their setters take
 * primitives, so once set they cannot go back to null.
 */
package common;

import java.util.ArrayList;
import java.util.List;

/**
 * How a script asks the on-device model runtime to open a model (the options map of
 * loadModelAsync, read by MlEdgeHelper.parseSessionOptions). A value left unset keeps the
 * runtime's default: thread counts of 0, a null level or mode, no providers (the CPU).
 */
public final class SessionOptions {
    /**
     * Only values above 0 reach the runtime; 0 or a negative count keeps its default.
     */
    private int interOpNumThreads;
    private int intraOpNumThreads;
    /**
     * Read as "disabled", "basic", "extended" or "all"; any other non-null text makes the model
     * load throw.
     */
    private String graphOptimizationLevel;
    /**
     * Null skips the arena setting; true or false is passed to the runtime as it is.
     */
    private Boolean enableCpuMemArena;
    private Boolean enableMemPattern;
    /**
     * Read as "sequential" or "parallel"; any other non-null text makes the load throw.
     */
    private String executionMode;
    /**
     * Starts empty, so by default no provider is added. The names "cpu", "xnnpack" and "nnapi" are
     * accepted, and any other name makes the load throw.
     */
    private List<ExecutionProvider> executionProviders = new ArrayList<>();
    private String logId;
    /**
     * Mapped onto ONNX Runtime's logging levels; null keeps the session's default level.
     */
    private Integer logSeverityLevel;

    public int getInterOpNumThreads() {
        return interOpNumThreads;
    }

    public void setInterOpNumThreads(int interOpNumThreads) {
        this.interOpNumThreads = interOpNumThreads;
    }

    public int getIntraOpNumThreads() {
        return intraOpNumThreads;
    }

    public void setIntraOpNumThreads(int intraOpNumThreads) {
        this.intraOpNumThreads = intraOpNumThreads;
    }

    public String getGraphOptimizationLevel() {
        return graphOptimizationLevel;
    }

    public void setGraphOptimizationLevel(String graphOptimizationLevel) {
        this.graphOptimizationLevel = graphOptimizationLevel;
    }

    public Boolean getEnableCpuMemArena() {
        return enableCpuMemArena;
    }

    public void setEnableCpuMemArena(boolean enableCpuMemArena) {
        this.enableCpuMemArena = enableCpuMemArena;
    }

    public Boolean getEnableMemPattern() {
        return enableMemPattern;
    }

    public void setEnableMemPattern(boolean enableMemPattern) {
        this.enableMemPattern = enableMemPattern;
    }

    public String getExecutionMode() {
        return executionMode;
    }

    public void setExecutionMode(String executionMode) {
        this.executionMode = executionMode;
    }

    public List<ExecutionProvider> getExecutionProviders() {
        return executionProviders;
    }

    public void setExecutionProviders(List<ExecutionProvider> executionProviders) {
        this.executionProviders = executionProviders;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public Integer getLogSeverityLevel() {
        return logSeverityLevel;
    }

    public void setLogSeverityLevel(int logSeverityLevel) {
        this.logSeverityLevel = logSeverityLevel;
    }
}
