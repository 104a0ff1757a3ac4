package o;

import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.model.ErrorMessage;

import common.RxApollo.ErrorFeatureResponse;

/** Errors a view model posts without a failed call behind them. */
public final class AppErrors {
    private AppErrors() {
    }

    /**
     * An error that only shows the given text, in the form the features' mapError gives (no
     * title, action SHOW_ERROR_MESSAGE).
     */
    public static ErrorFeatureResponse fromMessage(String message) {
        ErrorFeatureResponse response = new ErrorFeatureResponse();
        response.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        response.setData(new ErrorMessage("", message));
        return response;
    }
}
