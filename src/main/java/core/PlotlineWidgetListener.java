package core;

/** The host's listener of an inline widget (PlotlineWidget.setPlotlineWidgetListener takes it and keeps none). */
public interface PlotlineWidgetListener {
}
