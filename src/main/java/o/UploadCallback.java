/*
 * Finishes the second step of ImageUploadCallback's upload. After the file request, whether it
 * fails or gets any HTTP status, the local image is deleted.
 */
package o;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadCallback implements Callback<ResponseBody> {
  public final ImageUploadCallback owner;
  public final JSONObject uploadData;

  public UploadCallback(ImageUploadCallback owner, JSONObject uploadData) {
    this.owner = owner;
    this.uploadData = uploadData;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable error) {
    new DeleteFileTask(this.owner.imagePath).execute();
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    // Retrofit calls onResponse for error statuses too, so the stored upload data reaches the
    // owner's handler even then.
    new DeleteFileTask(this.owner.imagePath).execute();
    this.owner.names.handleResponse(this.uploadData);
  }
}
