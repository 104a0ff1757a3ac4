package so.plotline.insights.Database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the init_data table: the SDK's stored init response, when it was fetched and how long
 * it stays valid.
 */
@Entity(tableName = "init_data")
public class InitData {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String initData;

    public Long lastInitTime;

    public Long ttl;
}
