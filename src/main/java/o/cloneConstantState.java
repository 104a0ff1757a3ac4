package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.ErrorModel;

import java.lang.annotation.Annotation;

public class cloneConstantState {
    public static EmojiTextView retrofit;

    /**
     * Never throws: any conversion failure, including an unset retrofit, gives a fallback
     * ErrorModel.
     */
    public static ErrorModel parseError(EmojiKeyListener response) {
        try {
            return (ErrorModel) retrofit.converterFor(ErrorModel.class, new Annotation[0]).convert(response.valueOf());
        } catch (Exception e) {
            // When offline, the fallback carries a message from a string resource; otherwise it is
            // an empty ErrorModel.
            if (!mutate.isNetworkAvailable(DreamApplication.getInstance())) {
                return new ErrorModel("", DreamApplication.invoke().getString(2131887829));
            }
            return new ErrorModel();
        }
    }
}
