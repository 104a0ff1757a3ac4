/*
 * Reads install-referrer data published by the Facebook and Instagram apps through their content
 * providers, and delivers one result as an RxJava Observable. getInstallReferrer wraps
 * emitInstallReferrer in Observable.create on the io scheduler, so the provider lookups and
 * queries run off the subscriber's thread. emitInstallReferrer queries each provider that resolves
 * through queryReferrer. It then emits the only response present, or the newer of two, or an error
 * when neither has data. MIRResponse is the immutable value holding the referrer string, timestamp
 * and is_ct flag.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import common.ErrorLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class MetaInstallReferrerFetcher {
   public static final MetaInstallReferrerFetcher INSTANCE = new MetaInstallReferrerFetcher();

   private MetaInstallReferrerFetcher() {
   }

   public static Observable<MIRResponse> getInstallReferrer(String fbAppID, Context applicationContext) {
      // Observable.create defers the lambda, so the providers are queried again on every
      // subscription.
      Observable single = Observable.create((ObservableOnSubscribe<Object>) emitter -> emitInstallReferrer(applicationContext, fbAppID, emitter))
            .subscribeOn(Schedulers.io());
      return single;
   }

   private static void emitInstallReferrer(Context applicationContext, String fbAppID, ObservableEmitter emitter) {
      try {
         ProviderInfo facebookProvider = applicationContext.getPackageManager()
               .resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider", 0);
         // Starts as null, so it stays null when the Instagram provider is not installed.
         MIRResponse instagramResponse = null;
         MIRResponse facebookResponse;
         if (facebookProvider != null) {
            ContentResolver contentResolver = applicationContext.getContentResolver();
            facebookResponse = queryReferrer(fbAppID, "com.facebook.katana.provider.InstallReferrerProvider", contentResolver);
         } else {
            facebookResponse = null;
         }

         if (applicationContext.getPackageManager()
               .resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0) != null) {
            ContentResolver contentResolver = applicationContext.getContentResolver();
            instagramResponse = queryReferrer(fbAppID, "com.instagram.contentprovider.InstallReferrerProvider", contentResolver);
         }

         // If exactly one side has data, it is emitted. If both are null, the subscriber gets an
         // error instead.
         if (facebookResponse == null || instagramResponse == null) {
            if (facebookResponse != null) {
               emitter.onNext(facebookResponse);
               return;
            }
            if (instagramResponse != null) {
               emitter.onNext(instagramResponse);
               return;
            }
            emitter.onError(new Throwable("No Data Present for Meta"));
            return;
         }

         // Both apps returned data: emit the one with the newer timestamp
         if (facebookResponse.getActualTimestamp() >= instagramResponse.getActualTimestamp()) {
            emitter.onNext(facebookResponse);
            return;
         }
         emitter.onNext(instagramResponse);
      } catch (Exception e) {
         // Catches failures of the PackageManager lookups. queryReferrer handles its own
         // exceptions and returns null instead.
         emitter.onError(new Throwable("Failed to fetch data from Meta", e));
      } finally {
         // The finally block runs after every early return, so onComplete follows each onNext or
         // onError.
         emitter.onComplete();
      }
   }

   private static MIRResponse queryReferrer(String fbAppID, String authority, ContentResolver resolver) {
      Cursor cursor = null;
      try {
         String[] projection = new String[]{"install_referrer", "is_ct", "actual_timestamp"};
         cursor = resolver.query(Uri.parse("content://" + authority + "/" + fbAppID), projection, null, null, null);
         if (cursor == null || !cursor.moveToFirst()) {
            return null;
         }

         // Indexes are looked up by name, so they do not depend on the order of the projection
         // array.
         int referrerIndex = cursor.getColumnIndex("install_referrer");
         int timestampIndex = cursor.getColumnIndex("actual_timestamp");
         int isCtIndex = cursor.getColumnIndex("is_ct");
         String installReferrer = cursor.getString(referrerIndex);
         long actualTimestamp = cursor.getLong(timestampIndex);
         int isCt = cursor.getInt(isCtIndex);
         return new MIRResponse(installReferrer, actualTimestamp, isCt);
      } catch (Exception e) {
         ErrorLogger.logException(new Throwable("Failed to fetch Meta Install Referrer Data", e));
         return null;
      } finally {
         // Closing here releases the cursor on the success, empty and exception paths alike.
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Value type whose equals compares all three fields, the referrer through Objects.equals.
    */
   public static final class MIRResponse {
      private final String installReferrer;
      private final long actualTimestamp;
      private final int isCt;

      public MIRResponse(String installReferrer, long actualTimestamp, int isCt) {
         this.installReferrer = installReferrer;
         this.actualTimestamp = actualTimestamp;
         this.isCt = isCt;
      }

      public final String getInstallReferrer() {
         return this.installReferrer;
      }

      public final long getActualTimestamp() {
         return this.actualTimestamp;
      }

      public final int isCt() {
         return this.isCt;
      }

      @Override
      public String toString() {
         return new StringBuilder("MIRResponse(installReferrer=").append(this.installReferrer)
               .append(", actualTimestamp=").append(this.actualTimestamp)
               .append(", isCT=").append(this.isCt).append(')').toString();
      }

      @Override
      public int hashCode() {
         // Combines the fields with multiplier 31. With referrer hash h, timestamp t and isCt 1,
         // the result is (h*31 + (int)(t ^ (t>>>32)))*31 + 1.
         return (this.installReferrer.hashCode() * 31 + Long.hashCode(this.actualTimestamp)) * 31 + this.isCt;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof MIRResponse)) {
            return false;
         }
         MIRResponse response = (MIRResponse) other;
         if (!Objects.equals(this.installReferrer, response.installReferrer)) {
            return false;
         }
         if (this.actualTimestamp != response.actualTimestamp) {
            return false;
         }
         return this.isCt == response.isCt;
      }
   }
}
