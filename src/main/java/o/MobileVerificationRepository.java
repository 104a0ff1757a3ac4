/*
 * Handles mobile number verification through two steps: requesting an OTP for a number, then
 * validating the OTP the user enters. Both requests carry the current device and event data from
 * the app data provider. Their results run on the IO scheduler and are delivered on the main
 * scheduler. A validated result is passed to VerifiedAction, and onVerified sends an analytics
 * event. Separate methods store the verified flag and the mobile number in the local store.
 */
package o;

import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation;
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.SendOtpRequest;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

public class MobileVerificationRepository extends BaseRepository {
	private final ApiServiceHolder apiService;
	private IAppDataProvider appDataProvider;
	private final RegistrationFlow registrationFlow;
	private DeviceContext sessionStore;

	public MobileVerificationRepository(RegistrationFlow registrationFlow,
			PlatformServices platformServices, IAppDataProvider appDataProvider) {
		super(appDataProvider, platformServices);
		this.apiService = platformServices.getBackPressCallback();
		this.registrationFlow = registrationFlow;
		this.appDataProvider = appDataProvider;
		this.sessionStore = appDataProvider.getDevice();
	}

	public ResultStream<VerifyMobileSendOTPMutation.VerifyMobileSendOTP> sendOtp(String mobileNumber) {
		// The request is wrapped in RequestOtpTask and handed to the active game observable's
		// fromTask, so it is built when that task runs and not at this call.
		return getActiveGameObservable().fromTask(new RequestOtpTask(this, mobileNumber));
	}

	ObservableSource requestOtp(String mobileNumber) throws Exception {
		GetOtpRequest getOtpRequest = new GetOtpRequest(
				this.appDataProvider.getDevice(),
				this.appDataProvider.getEventData());
		getOtpRequest.setMobileNum(mobileNumber);
		return platformServices.getRequestExecutor().execute(
				new SendOtpTask(this, getOtpRequest))
				.flatMapResult(
						(ResultMapper<VerifyMobileSendOTPMutation.Data, ObservableSource>) data -> {
							// Anything but the exact string "true" counts as failure, so "false",
							// "TRUE" or a missing payload all give the default error model.
							if (data == null
									|| data.getVerifyMobileSendOTP() == null
									|| !data.getVerifyMobileSendOTP().getSuccessful()
													.equals(
															"true"))
								return ResultStream.failure(
										getDefaultErrorModel());
							return ResultStream.success(
									data.getVerifyMobileSendOTP());
						})
				.runOn(Schedulers.io())
				.deliverOn(UiSchedulers
						.main());
	}

	ObservableSource callSendOtp(GetOtpRequest getOtpRequest) throws Exception {
		return this.apiService.getApi().sendOtp(getOtpRequest);
	}

	/**
	 * Applies the same success rule to a send result: a failure with the default error model, or a
	 * success carrying the payload.
	 */
	ObservableSource mapSendOtpResult(VerifyMobileSendOTPMutation.Data data)
			throws Exception {
		if (data == null
				|| data.getVerifyMobileSendOTP() == null
				|| !data.getVerifyMobileSendOTP().getSuccessful().equals("true"))
			return ResultStream.failure(getDefaultErrorModel());
		return ResultStream.success(data.getVerifyMobileSendOTP());
	}

	/**
	 * Validation sends a SendOtpRequest that carries both the number and the entered code. The
	 * response data passes through unchanged.
	 */
	public ResultStream<VerifyMobileValidateOTPMutation.Data> validateOtp(String mobileNumber,
			String otp) {
		SendOtpRequest sendOtpRequest = new SendOtpRequest(this.appDataProvider.getDevice(),
				this.appDataProvider.getEventData());
		sendOtpRequest.setMobileNum(mobileNumber);
		sendOtpRequest.setOtp(otp);
		return this.apiService.getApi().validateOtp(sendOtpRequest)
				.mapValue(
						data -> data)
				.onResult(new VerifiedAction(this))
				.runOn(Schedulers.io())
				.deliverOn(UiSchedulers
						.main());
	}

	void onVerified() throws Exception {
		trackMobileVerified();
	}

	private void trackMobileVerified() {
		try {
			// Every step sits inside the try, so a failed lookup or tracking call is dropped and
			// never reaches the caller.
			NewEvents newEvents = new NewEvents("MobileVerifiedClient",
					EventCategory.VERIFICATION);
			newEvents.addProperty("source", "verification");
			// A missing team name is sent as an empty string, and a missing segment is sent as 0.
			newEvents.addProperty("teamName", this.sessionStore.getUserInfo().getValues()
					.getString("team_name", ""));
			newEvents.addProperty("userSegment", Integer.valueOf(this.sessionStore.getUserInfo()
					.getValues().getInt("segment", 0)));
			newEvents.addProperty("variant", this.registrationFlow.getRegistrationFlowName());
			trackEvent(newEvents);
		} catch (Exception unused) {
		}
	}

	public void markPhoneVerified() {
		// Records the verified state under a fixed key so later reads of that key see true.
		database.getStore()
				.putBoolean("is_mobile_number_phone_verified", true);
	}

	public void saveMobile(String mobile) {
		database.getStore().putString("mobile", mobile);
	}
}
