/*
 * Builds javascript: URLs that a web view can load to find, focus, fill and submit OTP fields on
 * payment pages. It also matches page URLs and SMS texts against configured regular expressions.
 * Selector arguments are spliced into the scripts as raw JavaScript expressions, and results come
 * back through calls on window.JSInterface. The page lookups return the first configured page
 * whose pattern occurs in the URL, and validateSms checks an SMS and pulls the OTP out of it.
 */
package o;

import core.OtpValidationResult;
import kotlin.jvm.internal.Intrinsics;
import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OtpWebHelper {
    public static final OtpWebHelper INSTANCE = new OtpWebHelper();

    private OtpWebHelper() {
    }

    /**
     * The argument is pasted in as a JavaScript expression and focus() is called on its result, so
     * it must evaluate to an element.
     */
    public static final String focusOtpInput(String otpInput) {
        Intrinsics.checkNotNullParameter(otpInput, "otpInput");
        return "javascript:(function() {  var inputText = " + otpInput + ";  inputText.focus(); })();";
    }

    public static final String clickResendLink(String resendLink) {
        Intrinsics.checkNotNullParameter(resendLink, "resendLink");
        return "javascript:(function() {  var resendLink = " + resendLink + ";  resendLink.click(); })();";
    }

    public static final String fillOtpAndSubmit(String inputSelector, String submitSelector, String otpValue) {
        Intrinsics.checkNotNullParameter(otpValue, "otpValue");
        // The OTP ends up inside a single-quoted JS string literal
        String escapedOtp = otpValue.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // The OTP travels as the argument of an immediately invoked function rather than inside
        // its body. For an otpValue of 12'3, the URL ends in ('12\'3'), so the quote stays inside
        // the literal.
        return "javascript:(function(inputvalue) {  var inputText = " + inputSelector + "; inputText.value = inputvalue;  var submitButton = " + submitSelector + "; submitButton.click(); })('" + escapedOtp + "');";
    }

    /**
     * Hooks onInputFocus onto the input and reports which elements exist through elementsExist.
     * When hasResendLink is false, resendLink is never read and the third flag passed is true.
     */
    public static final String checkElements(boolean hasResendLink, String otpInput, String submitButton, String resendLink) {
        Intrinsics.checkNotNullParameter(otpInput, "otpInput");
        Intrinsics.checkNotNullParameter(submitButton, "submitButton");
        if (hasResendLink) {
            return "javascript:( function() {  var inputText = " + otpInput + ";  var submitButton = " + submitButton + ";  var resendLink = " + resendLink + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); }  var inputTextExist = false; var submitButtonExist = false; var resendLinkExist = false;  if(inputText) { inputTextExist = true; }  if(submitButton) { submitButtonExist = true; }  if(resendLink) { resendLinkExist = true; }  window.JSInterface.elementsExist(inputTextExist, submitButtonExist, resendLinkExist); })()";
        }
        return "javascript:( function() {  var inputText = " + otpInput + ";  var submitButton = " + submitButton + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); }  var inputTextExist = false; var submitButtonExist = false;  if(inputText) { inputTextExist = true; }  if(submitButton) { submitButtonExist = true; }  window.JSInterface.elementsExist(inputTextExist, submitButtonExist, true); })()";
    }

    public static final String addFocusListener(String otpInput) {
        Intrinsics.checkNotNullParameter(otpInput, "otpInput");
        return "javascript:( function() {  var inputText = " + otpInput + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); } })()";
    }

    public static final GetOTPReadConfigQuery.PaymentPage findOtpPage(List<GetOTPReadConfigQuery.PaymentPage> pages, String url) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(url, "url");
        int n = pages.size();
        for (int i = 0; i < n; ++i) {
            GetOTPReadConfigQuery.PaymentPage paymentPage = pages.get(i);
            // Each page's pattern is compiled anew on every call. Because find matches anywhere in
            // the URL, a pattern without anchors can match just part of it. If no page matches,
            // the method returns null.
            if (!Pattern.compile(paymentPage.getUrlRegex()).matcher((CharSequence) url).find()) continue;
            return paymentPage;
        }
        return null;
    }

    public static final GetNetBankingConfigQuery.NetBankingPaymentPage findNetBankingPage(List<GetNetBankingConfigQuery.NetBankingPaymentPage> pages, String url, boolean otpPage) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(url, "url");
        int n = pages.size();
        for (int i = 0; i < n; ++i) {
            GetNetBankingConfigQuery.NetBankingPaymentPage netBankingPaymentPage = pages.get(i);
            String regex = otpPage ? netBankingPaymentPage.getOtpUrlRegex() : netBankingPaymentPage.getLoginPageUrlRegex();
            // A null regex is replaced before compiling, so Pattern.compile never receives null.
            regex = regex == null ? "" : regex;
            if (!Pattern.compile(regex).matcher((CharSequence) url).find()) continue;
            return netBankingPaymentPage;
        }
        return null;
    }

    /**
     * Runs every check rather than stopping at the first failure, collecting the names senderName,
     * smsBody and otp for those that fail. Any failure gives a result with a null OTP, false and
     * that list. Otherwise the OTP is the whole first match of otpRegex; for example, a pattern of
     * \d{6} applied to "code 123456 valid" yields 123456.
     */
    public static OtpValidationResult validateSms(String sender, String senderRegex, String bodyRegex, String otpRegex, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ArrayList<String> arrayList = new ArrayList<String>();
        // When the sender is null, the sender check is skipped entirely.
        if (sender != null && !Pattern.compile(senderRegex == null ? "" : senderRegex).matcher((CharSequence) sender).find()) {
            arrayList.add("senderName");
        }
        Pattern bodyPattern = Pattern.compile(bodyRegex == null ? "" : bodyRegex);
        if (!bodyPattern.matcher((CharSequence) message).find()) {
            arrayList.add("smsBody");
        }
        Matcher matcher = Pattern.compile(otpRegex == null ? "" : otpRegex).matcher((CharSequence) message);
        if (!matcher.find()) {
            arrayList.add("otp");
        }
        if (!arrayList.isEmpty()) {
            return new OtpValidationResult(null, false, (List<String>)arrayList);
        }
        // group(0) reads the match found by the earlier find call on this same matcher.
        return new OtpValidationResult(matcher.group(0), true, null);
    }
}
