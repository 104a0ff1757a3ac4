/*
 * Keeps one store object per file name, and each store reads, writes and deletes a single
 * app-private file that holds a StoredData as UTF-8 JSON text. getInstance hands out the shared
 * instance for a name. Each instance locks on itself, so read, write and delete calls made through
 * it on that file do not interleave.
 */
package o;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectFileStore {
    private final Context context;

    private final String fileName;

    /**
     * Maps each file name to its store; getInstance guards it with the class lock.
     */
    private static final Map<String, ObjectFileStore> instances;

    private ObjectFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public Void write(StoredData object) throws IOException {
        synchronized(this){
            // MODE_PRIVATE replaces any existing content, so after a write the file holds only the
            // given object's toString output.
            OutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                outputStream.write(object.toString().getBytes("UTF-8"));
            } finally {
                outputStream.close();
            }
        }
        return null;
    }

    public StoredData read() throws IOException {
        InputStream inputStream = null;
        synchronized (this) {
            try {
                inputStream = context.openFileInput(fileName);
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes, 0, bytes.length);
                String jsonString = new String(bytes, "UTF-8");
                return StoredData.fromJson(new JSONObject(jsonString));
            }
            catch (JSONException | FileNotFoundException e) {
                return null;
            }
            finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
    }

    public Void delete() {
        synchronized(this) {
            context.deleteFile(fileName);
        }
        return null;
    }


    public static ObjectFileStore getInstance(Context context, String fileName) {
        synchronized (ObjectFileStore.class) {
            // The context from the first call is kept for that file name; later calls with a
            // different context get the existing instance back.
            if (!instances.containsKey(fileName)) {
                instances.put(fileName, new ObjectFileStore(context, fileName));
            }
            return instances.get(fileName);
        }
    }
    static {
        instances = new HashMap<String, ObjectFileStore>();
    }

    String getFileName() {
        return fileName;
    }
}
