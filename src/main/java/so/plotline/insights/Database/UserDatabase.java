/*
 * Declares the database as seven abstract DAO accessors; UserDatabase_Impl implements them with
 * lazily cached DAOs and defines the tables behind them.
 */
package so.plotline.insights.Database;

import androidx.room.RoomDatabase;

import internal.AttributeDao;
import internal.EventDao;
import o.FeatureFlagDao;
import o.InitDataStore;
import internal.StoredEventDao;
import o.StoryViewDao;
import internal.WidgetDataDao;

public abstract class UserDatabase extends RoomDatabase{
    public abstract EventDao getEventDao();
    public abstract AttributeDao getAttributeDao();
    public abstract WidgetDataDao getWidgetDataDao();
    public abstract InitDataStore getInitDataDao();
    public abstract StoryViewDao getStoryViewDao();
    public abstract StoredEventDao getStoredEventDao();
    public abstract FeatureFlagDao getFeatureFlagDao();
}
