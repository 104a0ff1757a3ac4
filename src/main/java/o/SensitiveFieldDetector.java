/*
 * Decides whether a view holds sensitive input by checking only TextView instances against
 * password, credit-card, person-name, postal-address, phone and email rules; the view counts as
 * sensitive if any rule matches. Most rules compare the view's input type to one constant, while
 * the credit-card and email rules also inspect the displayed text. Each check first asks
 * CrashShieldHandler whether this class or instance is flagged as crashing and returns false if
 * so. Any throwable is reported to CrashShieldHandler and the check returns false.
 */
package o;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.text.CharsKt;
import kotlin.text.Regex;

public final class SensitiveFieldDetector {
    public static final SensitiveFieldDetector INSTANCE = new SensitiveFieldDetector();

    private SensitiveFieldDetector() {
    }

    /**
     * Static entry point; a view that is not a TextView, or a class flagged as crashing, gives
     * false without running any check.
     */
    public static final boolean isSensitive(View view) {
        if (CrashShieldHandler.isObjectCrashing(SensitiveFieldDetector.class)) {
            return false;
        }
        boolean value = false;
        if (view instanceof TextView) {
            try {
                // Checks run left to right and stop at the first match, so later checks, including
                // the text reads, are skipped once an earlier one succeeds.
                value = INSTANCE.isPassword((TextView) view) || INSTANCE.isCreditCard((TextView) view) || INSTANCE.isPersonName((TextView) view) || INSTANCE.isPostalAddress((TextView) view) || INSTANCE.isPhone((TextView) view) || INSTANCE.isEmail((TextView) view);
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, SensitiveFieldDetector.class);
            }
        }
        return value;
    }

    private final boolean isPassword(TextView view) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            // The whole input type must equal the variation constant; when it does not, the
            // transformation method decides.
            if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                return true;
            }
            TransformationMethod method = view.getTransformationMethod();
            if (method instanceof PasswordTransformationMethod) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }

    private final boolean isEmail(TextView view) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                return true;
            }
            ViewHierarchy viewHelper = ViewHierarchy.INSTANCE;
            // Missing or empty text is not an email; otherwise the whole text must match the
            // platform email pattern.
            String textViewText = ViewHierarchy.getTextOfView(view);
            if (textViewText == null || textViewText.length() == 0) {
                return false;
            }
            return Patterns.EMAIL_ADDRESS.matcher(textViewText).matches();
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }

    private final boolean isPersonName(TextView view) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_PERSON_NAME) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }

    private final boolean isPostalAddress(TextView view) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }

    private final boolean isPhone(TextView view) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            if (view.getInputType() == InputType.TYPE_CLASS_PHONE) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }

    /**
     * Strips all whitespace, requires 12 to 19 characters, then applies the Luhn check, and any
     * non-digit rejects the text. For 4111 1111 1111 1111 the doubled digits give 14 from seven 1s
     * and 8 from the leading 4, and the undoubled ones add 8, for a total of 30, which is
     * divisible by 10, so it matches.
     */
    private final boolean isCreditCard(TextView view) {
        int cardSum = 0;
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            ViewHierarchy viewHelper = ViewHierarchy.INSTANCE;
            String number = new Regex("\\s").replace(ViewHierarchy.getTextOfView(view), "");
            if (number.length() < 12 || number.length() > 19) {
                return false;
            }
            // Luhn checksum, walking the digits from right to left
            boolean secondPass = false;
            int length = number.length() - 1;
            if (length >= 0) {
                while (true) {
                    int i = length - 1;
                    char it = number.charAt(length);
                    if (!Character.isDigit(it)) {
                        return false;
                    }
                    // Every second digit from the right, starting with the second, is doubled.
                    int digit = CharsKt.digitToInt(it);
                    if (secondPass) {
                        digit *= 2;
                        if (digit > 9) {
                            // A doubled digit above 9 is replaced by the sum of its two digits: 7
                            // doubled is 14, and 14 % 10 + 1 gives 5.
                            digit = (digit % 10) + 1;
                        }
                    }
                    cardSum += digit;
                    secondPass = !secondPass;
                    // The loop ends after the leftmost character, at index 0, has been added.
                    if (i < 0) {
                        break;
                    }
                    length = i;
                }
            }
            if (cardSum % 10 == 0) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }
}
