/*
 * Registers fake content providers under the two Meta app referrer authorities and checks what the
 * install-referrer fetcher emits. Each provider answers any query with one row of referrer,
 * timestamp and click-through flag. With one provider, its row is emitted. With both, the row with
 * the larger timestamp wins, and with none the stream ends in an error. Every fetch waits up to
 * five seconds on a test observer.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MetaInstallReferrerFetcherTest {
    /**
     * The fetcher is expected to query these authorities, and installing a provider under one
     * makes that app appear present.
     */
    private static final String FACEBOOK = "com.facebook.katana.provider.InstallReferrerProvider";
    private static final String INSTAGRAM = "com.instagram.contentprovider.InstallReferrerProvider";

    private final Context context = RuntimeEnvironment.getApplication();

    /** A referrer provider answering one row, as the Meta apps do. */
    public abstract static class ReferrerProvider extends ContentProvider {
        /** install_referrer, actual_timestamp, is_ct. */
        abstract Object[] row();

        @Override public boolean onCreate() { return true; }
        /**
         * Columns follow the caller's projection, and values are added by column name, so any
         * column not requested is dropped from the row.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = row();
            MatrixCursor.RowBuilder builder = cursor.newRow();
            builder.add("install_referrer", row[0]).add("actual_timestamp", row[1]).add("is_ct", row[2]);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    public static class FacebookReferrer extends ReferrerProvider {
        /**
         * Timestamp 100 is older than the Instagram row's 200.
         */
        @Override Object[] row() { return new Object[] {"utm_source=fb", 100L, 1}; }
    }

    public static class InstagramReferrer extends ReferrerProvider {
        @Override Object[] row() { return new Object[] {"utm_source=ig", 200L, 0}; }
    }

    /**
     * Registering the info with the shadow package manager makes the authority resolve, and the
     * provider is then created bound to that info.
     */
    private void install(Class<? extends ContentProvider> type, String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.name = type.getName();
        info.packageName = context.getPackageName();
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        Robolectric.buildContentProvider(type).create(info);
    }

    private TestObserver<MetaInstallReferrerFetcher.MIRResponse> fetch() throws InterruptedException {
        // Subscribing starts the fetch, and await returns after a terminal event or after five
        // seconds even if none arrived.
        TestObserver<MetaInstallReferrerFetcher.MIRResponse> observer = MetaInstallReferrerFetcher.getInstallReferrer("1234", context).test();
        observer.await(5, TimeUnit.SECONDS);
        return observer;
    }

    @Test
    public void theOneInstalledAppsReferrerIsEmitted() throws InterruptedException {
        install(FacebookReferrer.class, FACEBOOK);

        fetch().assertValue(new MetaInstallReferrerFetcher.MIRResponse("utm_source=fb", 100L, 1)).assertComplete();
    }

    @Test
    public void withBothAppsTheNewerReferrerWins() throws InterruptedException {
        install(FacebookReferrer.class, FACEBOOK);
        install(InstagramReferrer.class, INSTAGRAM);

        // The row with timestamp 200 beats the one with 100, so the Instagram row is emitted.
        fetch().assertValue(new MetaInstallReferrerFetcher.MIRResponse("utm_source=ig", 200L, 0));
    }

    @Test
    public void noMetaAppGivesAnError() throws InterruptedException {
        TestObserver<MetaInstallReferrerFetcher.MIRResponse> observer = fetch();

        observer.assertNoValues();
        // With no provider registered, no value arrives and the first error carries exactly this
        // message.
        assertEquals("No Data Present for Meta", observer.errors().get(0).getMessage());
    }
}
