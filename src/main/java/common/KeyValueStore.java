/*
 * Wraps one MMKV store, opened under the id d11-app-ipc, as a process-wide singleton that saves
 * booleans, strings and Java-serialized objects under string keys. Callers get it through
 * Companion.getInstance, which opens the store on first use with the first context it receives.
 * Serializable values pass through an in-memory ObjectOutputStream into a byte array and come back
 * through an ObjectInputStream. Strings and booleans go straight to MMKV. Every method uses the
 * single storage field, so keys of all value types share one namespace.
 */
package common;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class KeyValueStore {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Volatile so that the double-checked locking in Companion.getInstance sees a fully built
     * instance when it reads this without the lock.
     */
    private static volatile KeyValueStore instance;
    private MMKV storage;

    /**
     * Overwrites the shared instance without locking; passing null makes the next
     * Companion.getInstance call open a new store.
     */
    public static final void setInstance(KeyValueStore instance) {
        KeyValueStore.instance = instance;
    }

    public static final KeyValueStore getInstance() {
        return KeyValueStore.instance;
    }

    private KeyValueStore(Context context) {
        // MMKV.initialize must run before mmkvWithID, and the store is opened with mode flag 2,
        // the value the check message below calls MMKV.MULTI_PROCESS_MODE.
        MMKV.initialize(context);
        MMKV mmkv = MMKV.mmkvWithID("d11-app-ipc", 2);
        Intrinsics.checkNotNullExpressionValue(mmkv, "mmkvWithID(STORAGE_ID_IP\u2026 MMKV.MULTI_PROCESS_MODE)");
        this.storage = mmkv;
    }

    /**
     * The byte argument is unused; this overload only forwards to the private constructor, and it
     * is the one Companion.getInstance calls.
     */
    public KeyValueStore(Context context, byte b) {
        this(context);
    }

    public final void putBoolean(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "key");
        this.storage.encode(str, z);
    }

    public final boolean getBoolean(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "key");
        // Returns z when the key holds no boolean.
        return this.storage.getBoolean(str, z);
    }

    public static void putSerializable$default(KeyValueStore store, String str, Serializable serializable, boolean z, int i) {
        // Default-argument bridge: bit 4 of the mask means the caller omitted z, so z becomes
        // false. For example, i = 4 logs nothing, while i = 0 keeps the z that was passed.
        if ((i & 4) != 0) {
            z = false;
        }
        store.putSerializable(str, serializable, z);
    }

    public final void putSerializable(String str, Serializable serializable, boolean z) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(serializable, "value");
        // Serializes the whole object graph into memory before touching storage, so encode runs
        // only after writeObject and flush succeed. Any Exception is wrapped in a RuntimeException
        // once both streams are closed. Other Throwables are rethrown as they are.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(serializable);
            // flush pushes ObjectOutputStream's buffered data into the byte stream; without it
            // toByteArray could miss the tail of the object.
            objectOutputStream.flush();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            if (z) {
                int length = byteArray.length;
                ErrorLogger.log("NOTIFICATION_BYTE_ARRAY_SIZE : ".concat(String.valueOf(length)));
            }
            this.storage.encode(str, byteArray);
            objectOutputStream.reset();
            byteArrayOutputStream.reset();
            objectOutputStream.close();
        } catch (Exception e) {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                byteArrayOutputStream.close();
            } catch (IOException ignored) {
            }
            throw new RuntimeException(e);
        } catch (Throwable th) {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                byteArrayOutputStream.close();
            } catch (IOException ignored) {
            }
            throw th;
        }
        try {
            byteArrayOutputStream.close();
        } catch (IOException ignored) {
        }
    }

    public final Serializable getSerializable(String str) {
        int i;
        // Returns null when the key holds no bytes or the stream header cannot be read. It also
        // returns null when the decoded object is not Serializable.
        Intrinsics.checkNotNullParameter(str, "key");
        byte[] bytes = this.storage.decodeBytes(str);
        if (bytes == null || bytes.length == 0) {
            i = 1;
        } else {
            i = 0;
        }
        Serializable serializable = null;
        // i is 1 exactly when the data is null or empty. A zero-length array gives i = 1, 1 ^ 1 =
        // 0, and the method returns null without opening a stream.
        if ((i ^ 1) == 0) {
            return null;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream = null;
        try {
            // If this constructor fails, for example on a corrupt header, the outer catch runs
            // with objectInputStream still null. Only the byte stream is closed, and the method
            // falls through to return null.
            ObjectInputStream objectStream = new ObjectInputStream(byteArrayInputStream);
            try {
                Object readObject = objectStream.readObject();
                if (readObject instanceof Serializable) {
                    serializable = (Serializable) readObject;
                }
                objectStream.reset();
                byteArrayInputStream.reset();
                objectStream.close();
            } catch (Exception e) {
                // Any exception after construction closes both streams and returns whatever was
                // read so far. That is the object if readObject had already succeeded, otherwise
                // null.
                objectInputStream = objectStream;
                try {
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                    byteArrayInputStream.close();
                } catch (IOException ignored) {
                }
                return serializable;
            } catch (Throwable th) {
                objectInputStream = objectStream;
                try {
                    if (objectInputStream != null) {
                        objectInputStream.close();
                    }
                    byteArrayInputStream.close();
                } catch (IOException ignored) {
                }
                throw th;
            }
        } catch (Exception e) {
            try {
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
                byteArrayInputStream.close();
            } catch (IOException ignored) {
            }
        } catch (Throwable th) {
            try {
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
                byteArrayInputStream.close();
            } catch (IOException ignored) {
            }
            throw th;
        }
        try {
            byteArrayInputStream.close();
        } catch (IOException ignored) {
        }
        return serializable;
    }

    /** The text stored under the key; null when none is. */
    public final String get(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        return this.storage.getString(str, null);
    }

    public final void put(String str, String value) {
        Intrinsics.checkNotNullParameter(str, "key");
        this.storage.encode(str, value);
    }

    /** Every text stored, by key (values of other kinds are left out). */
    public final Set<Map.Entry<String, String>> entries() {
        // Built fresh on each call, so editing the returned set never changes the store.
        Map<String, String> entries = new HashMap<>();
        String[] keys = this.storage.allKeys();
        if (keys != null) {
            for (String key : keys) {
                String value = this.storage.getString(key, null);
                if (value != null) {
                    entries.put(key, value);
                }
            }
        }
        return entries.entrySet();
    }

    public final void remove(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        this.storage.remove(str);
    }

    public static final class Companion {
        private Companion() {
        }

        public final KeyValueStore getInstance(Context context) {
            // Double-checked locking on the Companion object. The unlocked read serves the common
            // case, and the second read inside the lock stops two threads that both saw null from
            // opening the store twice. Only the first caller's context is used; later contexts are
            // ignored once the instance exists.
            Intrinsics.checkNotNullParameter(context, "context");
            KeyValueStore state = KeyValueStore.getInstance();
            if (state == null) {
                synchronized (this) {
                    state = KeyValueStore.getInstance();
                    if (state == null) {
                        state = new KeyValueStore(context, (byte) 0);
                        Companion companion = KeyValueStore.Companion;
                        KeyValueStore.setInstance(state);
                    }
                }
            }
            return state;
        }

        public Companion(byte b) {
            this();
        }
    }
}
