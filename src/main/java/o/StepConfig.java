package o;

import java.util.ArrayList;
import java.util.List;

/**
 * How a campaign's page looks: its background, its close control and its elements (the first is
 * the page's content, a second is laid over it).
 */
public class StepConfig {
    public BackgroundConfig background = new BackgroundConfig();
    public CloseButtonSpec closeButton = new CloseButtonSpec();
    public List<ElementSpec> elements = new ArrayList<>();
}
