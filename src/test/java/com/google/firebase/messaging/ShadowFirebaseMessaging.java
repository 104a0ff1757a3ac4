package com.google.firebase.messaging;

import com.google.android.datatransport.TransportFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.UUID;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device's part of Firebase Messaging under Robolectric: no Firebase app exists here (its
 * options come from build values not in this source), so the messaging instance is made without
 * one and answers the device's token, one for the run's device. Registered for every run in
 * robolectric.properties.
 */
@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class ShadowFirebaseMessaging {
    private static FirebaseMessaging instance;
    private static String token;

    @Resetter
    public static void reset() {
        instance = null;
        token = null;
    }

    /** The instance is made without a Firebase app: nothing of the real set-up runs. */
    @Implementation
    protected void __constructor__(FirebaseApp app, FirebaseInstanceIdInternal iid, FirebaseInstallationsApi installations,
            TransportFactory transportFactory, Subscriber subscriber, Metadata metadata, GmsRpc rpc, Executor taskExecutor,
            Executor initExecutor) {
    }

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(FirebaseMessaging.class,
                    ClassParameter.from(FirebaseApp.class, null), ClassParameter.from(FirebaseInstanceIdInternal.class, null),
                    ClassParameter.from(FirebaseInstallationsApi.class, null), ClassParameter.from(TransportFactory.class, null),
                    ClassParameter.from(Subscriber.class, null), ClassParameter.from(Metadata.class, null),
                    ClassParameter.from(GmsRpc.class, null), ClassParameter.from(Executor.class, null),
                    ClassParameter.from(Executor.class, null));
        }
        return instance;
    }

    /** The device's token. */
    @Implementation
    protected Task<String> getToken() {
        synchronized (ShadowFirebaseMessaging.class) {
            if (token == null) token = "device-" + UUID.randomUUID();
            return Tasks.forResult(token);
        }
    }
}
