package o;

import so.plotline.insights.Database.InitData;

/**
 * The init_data table's access (its Room implementation is {@link InitDataDao}).
 */
public interface InitDataStore {
    void insert(InitData... initData);

    InitData getInitData();

    void deleteAll();
}
