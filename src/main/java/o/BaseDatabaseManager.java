/*
 * Abstract database contract used through a Context. Implementations supply a DBAdapter and accept
 * JSONObject data with or without an int. Several overloads fill and return a
 * setSecondaryToolbarColor queue, taking a count together with a Context, a JSONObject, an
 * EventGroup or a DBAdapter.Table.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.db.DBAdapter;
import com.clevertap.android.sdk.events.EventGroup;

import org.json.JSONObject;

public abstract class BaseDatabaseManager {
    abstract setSecondaryToolbarColor $values(Context context, int i, setSecondaryToolbarColor queue);

    abstract setSecondaryToolbarColor $values(JSONObject jSONObject, setSecondaryToolbarColor queue);

    public abstract setSecondaryToolbarColor CampaignStorageManager$storage$2(Context context, int i, setSecondaryToolbarColor queue, EventGroup eventGroup);

    public abstract void CampaignStorageManager$storage$2(Context context);

    public abstract void CampaignStorageManager$storage$2(Context context, JSONObject jSONObject, int i);

    public abstract DBAdapter Instrument(Context context);

    abstract setSecondaryToolbarColor Instrument(Context context, int i, setSecondaryToolbarColor queue);

    public abstract void Instrument(Context context, JSONObject jSONObject);

    /**
     * Unlike the other queue overloads, this one is given the DBAdapter.Table to read from
     * explicitly.
     */
    abstract setSecondaryToolbarColor valueOf(Context context, DBAdapter.Table table, int i, setSecondaryToolbarColor queue);
}
