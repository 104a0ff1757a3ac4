package app;

import com.app.dream11.model.ErrorModel;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** Turns a failed call into the error the features show. */
public final class ErrorParser {
    private static final ErrorParser INSTANCE = new ErrorParser();
    private final Gson gson = new Gson();

    private ErrorParser() {
    }

    public static ErrorParser getInstance() {
        return INSTANCE;
    }

    /**
     * An HTTP error gives the server's error body (an empty error when the body is missing or not
     * JSON) with the status and the end point's path; any other failure gives its message as the
     * error text.
     */
    public ErrorModel parse(Throwable throwable) {
        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            ErrorModel model = null;
            ResponseBody body = response == null ? null : response.errorBody();
            if (body != null) {
                try {
                    model = gson.fromJson(body.string(), ErrorModel.class);
                } catch (Exception e) {
                    model = null;
                }
            }
            if (model == null || model.getError() == null) {
                model = new ErrorModel();
            }
            model.getError().setHttpCode(((HttpException) throwable).code());
            if (response != null) {
                model.getError().setApiEndPoint(response.raw().request().url().encodedPath());
            }
            return model;
        }
        return new ErrorModel("", "", throwable == null ? null : throwable.getMessage());
    }
}
