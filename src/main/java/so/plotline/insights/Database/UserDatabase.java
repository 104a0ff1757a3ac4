package so.plotline.insights.Database;

import androidx.room.RoomDatabase;

import internal.AttributeDao;
import internal.EventDao;
import internal.FeatureFlagDao;
import internal.InitDataDao;
import internal.StoredEventDao;
import internal.StoryViewDao;
import internal.WidgetDataDao;

/**
 * Room database that exposes one DAO for each stored table.
 */
public abstract class UserDatabase extends RoomDatabase{
    public abstract EventDao getEventDao();
    public abstract AttributeDao getAttributeDao();
    public abstract WidgetDataDao getWidgetDataDao();
    public abstract InitDataDao getInitDataDao();
    public abstract StoryViewDao getStoryViewDao();
    public abstract StoredEventDao getStoredEventDao();
    public abstract FeatureFlagDao getFeatureFlagDao();
}
