package internal;

/**
 * Access to the `widget_data` table of the engagement SDK's user database: the widget data table (per client element id). No
 * caller queries it through this type.
 */
public interface WidgetDataDao {
}
