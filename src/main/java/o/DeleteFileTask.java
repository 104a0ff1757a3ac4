/*
 * Deletes the file at a given path on an AsyncTask background thread; a null path or a file that
 * does not exist is skipped, and the task's result is always null.
 */
package o;

import android.os.AsyncTask;

import java.io.File;

public class DeleteFileTask extends AsyncTask {

    public final String filePath;

    public DeleteFileTask(String filePath) {
        this.filePath = filePath;
    }

    public Void doDelete() {
        if (filePath != null) {
            File file = new File(filePath);
            if(file.exists()){
                file.delete();
            }
        }
        return null;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return doDelete();
    }
}
