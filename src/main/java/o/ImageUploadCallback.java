/*
 * Runs the first step of a two-step image upload: it reads the upload details from the "data"
 * object of the response, then sends the file at imagePath to the URL given there and hands off to
 * UploadCallback. On a transport failure or an unreadable or unparsable response, the local file
 * is deleted instead. A response with no body returns early and leaves the file in place.
 */
package o;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.Network.ApiService;

public class ImageUploadCallback implements Callback<ResponseBody> {

  public final String imagePath;
  /**
   * Receives the upload data object through UploadCallback once the file request has completed.
   */
  public final ResponseHandler names;

  public ImageUploadCallback(String imagePath, ResponseHandler names) {
    this.imagePath = imagePath;
    this.names = names;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable error) {
    new DeleteFileTask(imagePath).execute();
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    // Retrofit leaves body() null for an unsuccessful HTTP status, so such a reply ends here
    // without deleting the file.
    if (response.body() == null) {
      return;
    }
    try {
      String responseBody = response.body().string();
      JSONObject json = new JSONObject(responseBody);
      JSONObject uploadData = json.getJSONObject("data");
      ApiService service = ApiClient.getSecondaryClient().create(ApiService.class);
      File file = new File(imagePath);
      // The whole file is sent as the request body with a generic image media type.
      RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
      Call<ResponseBody> call2 =
          service.uploadFile(
              uploadData.getString("url"),
              requestFile);
      call2.enqueue(new UploadCallback(this, uploadData));
    } catch (JSONException e) {
      e.printStackTrace();
      new DeleteFileTask(imagePath).execute();
    } catch (IOException e) {
      e.printStackTrace();
      new DeleteFileTask(imagePath).execute();
    }
  }
}
