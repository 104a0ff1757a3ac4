/*
 * Turns an error response body into an ErrorModel using the shared Retrofit instance's converter,
 * and falls back to a placeholder model when conversion fails.
 */
package o;

import retrofit2.Retrofit;
import retrofit2.Response;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.ErrorModel;

import java.lang.annotation.Annotation;

public class RetrofitHolder {
    /**
     * Must be assigned before parseError is called; while it is null, every call takes the
     * fallback path.
     */
    public static Retrofit retrofit;

    public static ErrorModel parseError(Response response) {
        try {
            return (ErrorModel) retrofit.responseBodyConverter(ErrorModel.class, new Annotation[0]).convert(response.errorBody());
        } catch (Exception e) {
            // With no network, the fallback carries an app string resource as its message;
            // otherwise it is an empty ErrorModel.
            if (!NetworkUtils.isNetworkAvailable(DreamApplication.getInstance())) {
                return new ErrorModel("", DreamApplication.getAppContext().getString(2131887829));
            }
            return new ErrorModel();
        }
    }
}
