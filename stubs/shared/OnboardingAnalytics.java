// Stand-in for the payment SDK's onboarding analytics: its events go to the SDK maker's analytics
// service, and no caller shows their names or properties. The calls send and record nothing.
package shared;

import com.alralin.commons.AuthModel;

public final class OnboardingAnalytics {
    private OnboardingAnalytics() {
    }

    public static void trackRetryShown(AuthModel authModel, boolean firstFlag, String firstValue, boolean secondFlag, String flow, String secondValue) {
    }

    public static void trackTryAgain(AuthModel authModel, boolean firstFlag, String cta, String firstValue, boolean secondFlag, String secondValue) {
    }
}
