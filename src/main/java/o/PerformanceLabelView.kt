package o

/** A view that carries a label for the performance tests (the binding adapter's "performanceDescription"). */
interface PerformanceLabelView {
    fun setPerformanceDescriptionLabel(label: String)
}
