/*
 * Defines a family of immutable value holders, one nested final subclass per set of values, all
 * sharing the abstract base ScreenArguments. A caller builds a holder by passing every value
 * positionally to its constructor. The constructor rejects null for each required reference field
 * through Intrinsics.checkNotNull before storing anything, and readers then take the values back
 * through plain getters. Each subclass defines value equality, a matching hash and a readable
 * string form, each derived from all of its fields in constructor order. No state is shared
 * between instances, and the only ordering rule is that an object is fully built before it is
 * read.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import com.alralin.commons.PaymentResult;
import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;
import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiCollectAvailability;
import com.alralin.commons.wallets.DreamXWalletInfo;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;
import com.alralin.ui.ActionMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The common supertype has no fields or behaviour of its own. Code that receives a ScreenArguments
 * must first narrow it to a concrete nested class, for example with instanceof, before any value
 * can be read.
 */
public abstract class ScreenArguments {
    /**
     * Holds an int flow, two required strings and a boxed requestCode. requestCode is the only
     * field of this holder that may be null.
     */
    public static final class AddCardFragmentArguments extends ScreenArguments {
        /**
         * This is a primitive, so it always holds a number and enters equals and hashCode as its
         * plain value.
         */
        private final int flow;
        /**
         * This is a boxed Integer, unlike the int requestCode of several sibling holders, so null
         * is a legal value here and hashes as 0.
         */
        private final Integer requestCode;
        private final String checksum;
        private final String base64Request;

        /**
         * The parameters are positional: i is flow, str is base64Request, str2 is checksum and num
         * is requestCode. The two strings are adjacent and have the same type, so swapping them at
         * a call site still compiles and only shows up as wrong data. A null string makes
         * Intrinsics.checkNotNull throw a NullPointerException carrying the field name before any
         * field is assigned, so no instance comes into existence.
         */
        public AddCardFragmentArguments(int i, String str, String str2, Integer num) {
            // The base constructor ignores this byte, and every subclass in this file passes 0.
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            this.flow = i;
            this.base64Request = str;
            this.checksum = str2;
            this.requestCode = num;
        }

        public final int getFlow() {
            return this.flow;
        }

        public final Integer getRequestCode() {
            return this.requestCode;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        /**
         * Returns true only when the other object is also an AddCardFragmentArguments and all four
         * fields match. The identity test short-circuits comparing an object with itself, and
         * instanceof is false for null, so equals(null) returns false.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddCardFragmentArguments)) {
                return false;
            }
            AddCardFragmentArguments addCardFragmentArguments = (AddCardFragmentArguments) obj;
            // flow is a primitive int, so it is compared with != rather than through
            // Intrinsics.areEqual.
            if (this.flow != addCardFragmentArguments.flow) {
                return false;
            }
            // Intrinsics.areEqual is used for the object fields so that a nullable field such as
            // requestCode compares without throwing.
            if (!Intrinsics.areEqual(this.base64Request, addCardFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, addCardFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.requestCode, addCardFragmentArguments.requestCode)) {
                return false;
            }
            return true;
        }

        /**
         * Folds the fields in the same order as equals with multiplier 31, so equal objects always
         * hash alike. Example: flow 1, base64Request "A" (hash 65), checksum "B" (hash 66) and a
         * null requestCode give ((1*31+65)*31+66)*31+0 = 94302. For large values the int
         * arithmetic wraps silently and may produce a negative hash.
         */
        public int hashCode() {
            return (((((this.flow * 31) + this.base64Request.hashCode()) * 31) + this.checksum.hashCode()) * 31) + (this.requestCode == null ? 0 : this.requestCode.hashCode());
        }

        /**
         * Lists every field by name in constructor order. StringBuilder writes a null requestCode
         * as the text null, giving for example AddCardFragmentArguments(flow=1, base64Request=A,
         * checksum=B, requestCode=null).
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("AddCardFragmentArguments(flow=");
            sb.append(this.flow);
            sb.append(", base64Request=");
            sb.append(this.base64Request);
            sb.append(", checksum=");
            sb.append(this.checksum);
            sb.append(", requestCode=");
            sb.append(this.requestCode);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Every reference field is required. Only withJit goes unchecked, because it is a primitive
     * boolean and cannot be null.
     */
    public static final class CreateWalletFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final WalletDetails walletDetails;
        private final boolean withJit;

        /**
         * The argument order is base64Request, checksum, walletDetails, withJit. The checks run in
         * that same order, so when several arguments are null the exception names the first of
         * them.
         */
        public CreateWalletFragmentArguments(String str, String str2, WalletDetails walletDetails, boolean z) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(walletDetails, "walletDetails");
            this.base64Request = str;
            this.checksum = str2;
            this.walletDetails = walletDetails;
            this.withJit = z;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        public final boolean getWithJit() {
            return this.withJit;
        }

        /**
         * walletDetails is compared through its own equals via Intrinsics.areEqual, so this result
         * follows whatever equality WalletDetails defines. withJit is compared last as a
         * primitive.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CreateWalletFragmentArguments)) {
                return false;
            }
            CreateWalletFragmentArguments createWalletFragmentArguments = (CreateWalletFragmentArguments) obj;
            if (!Intrinsics.areEqual(this.base64Request, createWalletFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, createWalletFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.walletDetails, createWalletFragmentArguments.walletDetails)) {
                return false;
            }
            if (this.withJit != createWalletFragmentArguments.withJit) {
                return false;
            }
            return true;
        }

        /**
         * withJit adds 1 when true and 0 when false. Example: base64Request "A" (65), checksum "B"
         * (66), a walletDetails hashing to 0 and withJit true give ((65*31+66)*31+0)*31+1 =
         * 1999842.
         */
        public int hashCode() {
            int hashCode = this.base64Request.hashCode();
            int hashCode2 = this.checksum.hashCode();
            int hashCode3 = this.walletDetails.hashCode();
            int i = this.withJit ? 1 : 0;
            if (i != 0) {
                i = 1;
            }
            return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + i;
        }

        /**
         * walletDetails appears in the output through its own toString, so the text depends on
         * that class.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CreateWalletFragmentArguments(base64Request=");
            sb.append(this.base64Request);
            sb.append(", checksum=");
            sb.append(this.checksum);
            sb.append(", walletDetails=");
            sb.append(this.walletDetails);
            sb.append(", withJit=");
            sb.append(this.withJit);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Unlike most siblings this holder has no checksum. Only base64Request and dreamXWalletInfo
     * are required, while paymentResult and walletDetails may be null.
     */
    public static final class CreateWalletSuccessFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final DreamXWalletInfo dreamXWalletInfo;
        private final PaymentResult paymentResult;
        private final WalletDetails walletDetails;

        /**
         * paymentResult and walletDetails are stored without any check. Readers of
         * getPaymentResult and getWalletDetails must therefore be prepared for null.
         */
        public CreateWalletSuccessFragmentArguments(String str, PaymentResult paymentResult, WalletDetails walletDetails, DreamXWalletInfo dreamXWalletInfo) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(dreamXWalletInfo, "dreamXWalletInfo");
            this.base64Request = str;
            this.paymentResult = paymentResult;
            this.walletDetails = walletDetails;
            this.dreamXWalletInfo = dreamXWalletInfo;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final PaymentResult getPaymentResult() {
            return this.paymentResult;
        }

        public final WalletDetails getWalletDetails() {
            return this.walletDetails;
        }

        public final DreamXWalletInfo getDreamXWalletInfo() {
            return this.dreamXWalletInfo;
        }

        /**
         * All four fields go through Intrinsics.areEqual. Two holders whose paymentResult and
         * walletDetails are both null still match on those fields.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CreateWalletSuccessFragmentArguments)) {
                return false;
            }
            CreateWalletSuccessFragmentArguments createWalletSuccessFragmentArguments = (CreateWalletSuccessFragmentArguments) obj;
            if (!Intrinsics.areEqual(this.base64Request, createWalletSuccessFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.paymentResult, createWalletSuccessFragmentArguments.paymentResult)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.walletDetails, createWalletSuccessFragmentArguments.walletDetails)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dreamXWalletInfo, createWalletSuccessFragmentArguments.dreamXWalletInfo)) {
                return false;
            }
            return true;
        }

        /**
         * A null paymentResult or walletDetails adds 0 at its position. The shared i starts at 0
         * and is replaced only when walletDetails is present. Example: base64Request "A" (65),
         * both nullable fields null and a dreamXWalletInfo hashing to 7 give ((65*31+0)*31+0)*31+7
         * = 1936422.
         */
        public int hashCode() {
            int hashCode;
            int hashCode2 = this.base64Request.hashCode();
            PaymentResult paymentResult2 = this.paymentResult;
            int i = 0;
            if (paymentResult2 == null) {
                hashCode = 0;
            } else {
                hashCode = paymentResult2.hashCode();
            }
            int i2 = ((hashCode2 * 31) + hashCode) * 31;
            WalletDetails walletDetails2 = this.walletDetails;
            if (walletDetails2 != null) {
                i = walletDetails2.hashCode();
            }
            return ((i2 + i) * 31) + this.dreamXWalletInfo.hashCode();
        }

        /**
         * Absent paymentResult or walletDetails values print as null rather than being left out,
         * so the field list always has the same shape.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CreateWalletSuccessFragmentArguments(base64Request=");
            sb.append(this.base64Request);
            sb.append(", paymentResult=");
            sb.append(this.paymentResult);
            sb.append(", walletDetails=");
            sb.append(this.walletDetails);
            sb.append(", dreamXWalletInfo=");
            sb.append(this.dreamXWalletInfo);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * All four values are required. requestCode is a primitive int here, so unlike
     * AddCardFragmentArguments it always holds a number.
     */
    public static final class CvvFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String cardToken;
        private final String checksum;
        private final int requestCode;

        /**
         * The order is base64Request, checksum, requestCode, cardToken. The int sits between the
         * strings, so the string after it is the card token; passing the strings in a different
         * order compiles unnoticed.
         */
        public CvvFragmentArguments(String str, String str2, int i, String str3) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(str3, "cardToken");
            this.base64Request = str;
            this.checksum = str2;
            this.requestCode = i;
            this.cardToken = str3;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public final String getCardToken() {
            return this.cardToken;
        }

        /**
         * The int requestCode is compared with != in the middle of the chain. The order of the
         * checks changes only how soon a mismatch returns, never the result.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CvvFragmentArguments)) {
                return false;
            }
            CvvFragmentArguments cvvFragmentArguments = (CvvFragmentArguments) obj;
            if (!Intrinsics.areEqual(this.base64Request, cvvFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, cvvFragmentArguments.checksum)) {
                return false;
            }
            if (this.requestCode != cvvFragmentArguments.requestCode) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cardToken, cvvFragmentArguments.cardToken)) {
                return false;
            }
            return true;
        }

        /**
         * requestCode is added as its raw value. Example: "A" (65), "B" (66), requestCode 2 and
         * cardToken "C" (67) give ((65*31+66)*31+2)*31+67 = 1999970.
         */
        public int hashCode() {
            return (((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.requestCode) * 31) + this.cardToken.hashCode();
        }

        /**
         * The fields print in constructor order, with the int requestCode written as a decimal
         * number.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CvvFragmentArguments(base64Request=");
            sb.append(this.base64Request);
            sb.append(", checksum=");
            sb.append(this.checksum);
            sb.append(", requestCode=");
            sb.append(this.requestCode);
            sb.append(", cardToken=");
            sb.append(this.cardToken);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds five required values: four strings and an int requestCode in the third position.
     */
    public static final class DpayBottomsheetFragmentArguments extends ScreenArguments {
        private final String message;
        private final String primaryTitle;
        private final int requestCode;
        private final String secondaryTitle;
        private final String title;

        /**
         * The order is title, message, requestCode, primaryTitle, secondaryTitle. Only null is
         * rejected, so empty strings pass these checks unchanged.
         */
        public DpayBottomsheetFragmentArguments(String str, String str2, int i, String str3, String str4) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "title");
            Intrinsics.checkNotNull(str2, "message");
            Intrinsics.checkNotNull(str3, "primaryTitle");
            Intrinsics.checkNotNull(str4, "secondaryTitle");
            this.title = str;
            this.message = str2;
            this.requestCode = i;
            this.primaryTitle = str3;
            this.secondaryTitle = str4;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getMessage() {
            return this.message;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public final String getPrimaryTitle() {
            return this.primaryTitle;
        }

        public final String getSecondaryTitle() {
            return this.secondaryTitle;
        }

        /**
         * Compares title, message, requestCode, primaryTitle and secondaryTitle in turn, and the
         * first difference returns false.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DpayBottomsheetFragmentArguments)) {
                return false;
            }
            DpayBottomsheetFragmentArguments dpayBottomsheetFragmentArguments = (DpayBottomsheetFragmentArguments) obj;
            if (!Intrinsics.areEqual(this.title, dpayBottomsheetFragmentArguments.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, dpayBottomsheetFragmentArguments.message)) {
                return false;
            }
            if (this.requestCode != dpayBottomsheetFragmentArguments.requestCode) {
                return false;
            }
            if (!Intrinsics.areEqual(this.primaryTitle, dpayBottomsheetFragmentArguments.primaryTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.secondaryTitle, dpayBottomsheetFragmentArguments.secondaryTitle)) {
                return false;
            }
            return true;
        }

        /**
         * Example: title "A" (65), message "B" (66), requestCode 3, primaryTitle "C" (67) and
         * secondaryTitle "D" (68) give (((65*31+66)*31+3)*31+67)*31+68 = 62000099.
         */
        public int hashCode() {
            return (((((((this.title.hashCode() * 31) + this.message.hashCode()) * 31) + this.requestCode) * 31) + this.primaryTitle.hashCode()) * 31) + this.secondaryTitle.hashCode();
        }

        /**
         * Prints all five fields in constructor order, with requestCode as a number.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DpayBottomsheetFragmentArguments(title=");
            sb.append(this.title);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(", requestCode=");
            sb.append(this.requestCode);
            sb.append(", primaryTitle=");
            sb.append(this.primaryTitle);
            sb.append(", secondaryTitle=");
            sb.append(this.secondaryTitle);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * This is the one holder here with no null checks, so title and message may each be null.
     */
    public static final class LoadingBottomsheetArguments extends ScreenArguments {
        private final String message;
        private final String title;

        /**
         * The order is title, then message. Both are stored as given, null included.
         */
        public LoadingBottomsheetArguments(String str, String str2) {
            super((byte) 0);
            this.title = str;
            this.message = str2;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Intrinsics.areEqual treats two nulls as a match, so two instances with both fields null
         * are equal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadingBottomsheetArguments)) {
                return false;
            }
            LoadingBottomsheetArguments loadingBottomsheetArguments = (LoadingBottomsheetArguments) obj;
            if (!Intrinsics.areEqual(this.title, loadingBottomsheetArguments.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, loadingBottomsheetArguments.message)) {
                return false;
            }
            return true;
        }

        /**
         * Each null field contributes 0, so two nulls hash to 0*31+0 = 0. Example: title "A" (65)
         * with a null message gives 65*31+0 = 2015.
         */
        public int hashCode() {
            String str = this.title;
            int i = 0;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.message;
            if (str2 != null) {
                i = str2.hashCode();
            }
            return hashCode + i;
        }

        /**
         * Null fields print as the text null, for example LoadingBottomsheetArguments(title=null,
         * message=null).
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LoadingBottomsheetArguments(title=");
            sb.append(this.title);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds three required strings and an optional list of offer tags.
     */
    public static final class PayLaterCredentialInputFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        /**
         * The constructor stores the caller's ArrayList itself and makes no copy. Later changes to
         * that list therefore change what the getter, equals, hashCode and toString report for
         * this object.
         */
        private final ArrayList<String> offerTags;
        private final String payLaterName;

        /**
         * The order is base64Request, checksum, payLaterName, offerTags. The three strings are
         * adjacent, so only their position tells them apart.
         */
        public PayLaterCredentialInputFragmentArguments(String str, String str2, String str3, ArrayList<String> arrayList) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(str3, "payLaterName");
            this.base64Request = str;
            this.checksum = str2;
            this.payLaterName = str3;
            this.offerTags = arrayList;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getPayLaterName() {
            return this.payLaterName;
        }

        /**
         * Returns the stored list itself, which may be null, so changes made through it affect
         * this holder.
         */
        public final ArrayList<String> getOfferTags() {
            return this.offerTags;
        }

        /**
         * offerTags is compared with ArrayList equality, which requires the same size and equal
         * elements in the same order. An empty list does not equal null.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PayLaterCredentialInputFragmentArguments)) {
                return false;
            }
            PayLaterCredentialInputFragmentArguments payLaterCredentialInputFragmentArguments = (PayLaterCredentialInputFragmentArguments) obj;
            if (!Intrinsics.areEqual(this.base64Request, payLaterCredentialInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, payLaterCredentialInputFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.payLaterName, payLaterCredentialInputFragmentArguments.payLaterName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.offerTags, payLaterCredentialInputFragmentArguments.offerTags)) {
                return false;
            }
            return true;
        }

        /**
         * A null offerTags adds 0, while an empty ArrayList adds 1 under the List hash rule, so
         * null and empty hash differently. Example: "A", "B", "C" and null give
         * ((65*31+66)*31+67)*31+0 = 2001918.
         */
        public int hashCode() {
            int hashCode = this.base64Request.hashCode();
            int hashCode2 = this.checksum.hashCode();
            int hashCode3 = this.payLaterName.hashCode();
            ArrayList<String> arrayList = this.offerTags;
            return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + (arrayList == null ? 0 : arrayList.hashCode());
        }

        /**
         * offerTags prints in ArrayList form, such as [x, y], or as null when it is absent.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PayLaterCredentialInputFragmentArguments(base64Request=");
            sb.append(this.base64Request);
            sb.append(", checksum=");
            sb.append(this.checksum);
            sb.append(", payLaterName=");
            sb.append(this.payLaterName);
            sb.append(", offerTags=");
            sb.append(this.offerTags);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds six strings, all required.
     */
    public static final class PayLaterVerifyInputFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final String dueDate;
        private final String mobileNumber;
        private final String payLaterName;
        private final String transactionRefNo;

        /**
         * Six String parameters follow one another in the order base64Request, checksum,
         * payLaterName, mobileNumber, transactionRefNo, dueDate. Nothing but position separates
         * them, so a reordered call still compiles. dueDate is kept as text, and no format is
         * checked here.
         */
        public PayLaterVerifyInputFragmentArguments(String str, String str2, String str3, String str4, String str5, String str6) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(str3, "payLaterName");
            Intrinsics.checkNotNull(str4, "mobileNumber");
            Intrinsics.checkNotNull(str5, "transactionRefNo");
            Intrinsics.checkNotNull(str6, "dueDate");
            this.base64Request = str;
            this.checksum = str2;
            this.payLaterName = str3;
            this.mobileNumber = str4;
            this.transactionRefNo = str5;
            this.dueDate = str6;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getPayLaterName() {
            return this.payLaterName;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getTransactionRefNo() {
            return this.transactionRefNo;
        }

        public final String getDueDate() {
            return this.dueDate;
        }

        /**
         * Compares the six strings in constructor order, and any single difference makes the
         * holders unequal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PayLaterVerifyInputFragmentArguments)) {
                return false;
            }
            PayLaterVerifyInputFragmentArguments payLaterVerifyInputFragmentArguments = (PayLaterVerifyInputFragmentArguments) obj;
            if (!Intrinsics.areEqual(this.base64Request, payLaterVerifyInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, payLaterVerifyInputFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.payLaterName, payLaterVerifyInputFragmentArguments.payLaterName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mobileNumber, payLaterVerifyInputFragmentArguments.mobileNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.transactionRefNo, payLaterVerifyInputFragmentArguments.transactionRefNo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dueDate, payLaterVerifyInputFragmentArguments.dueDate)) {
                return false;
            }
            return true;
        }

        /**
         * This is a six-term fold, so base64Request ends up multiplied by 31 five times and
         * dueDate is added unmultiplied. Every field is non-null by construction, so each hashCode
         * call is made directly without a guard.
         */
        public int hashCode() {
            return (((((((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.payLaterName.hashCode()) * 31) + this.mobileNumber.hashCode()) * 31) + this.transactionRefNo.hashCode()) * 31) + this.dueDate.hashCode();
        }

        /**
         * Prints all six strings by name in constructor order.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PayLaterVerifyInputFragmentArguments(base64Request=");
            sb.append(this.base64Request);
            sb.append(", checksum=");
            sb.append(this.checksum);
            sb.append(", payLaterName=");
            sb.append(this.payLaterName);
            sb.append(", mobileNumber=");
            sb.append(this.mobileNumber);
            sb.append(", transactionRefNo=");
            sb.append(this.transactionRefNo);
            sb.append(", dueDate=");
            sb.append(this.dueDate);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds seven values. headerText, consentType and consentFlowEnum are required, while the two
     * lists and iconUrl may be null.
     */
    public static final class TokenisationBottomSheetArguments extends ScreenArguments {
        private final List<String> bulletPointers;
        /**
         * Unlike the other fields this one is not final, yet nothing in this class assigns it
         * after the constructor.
         */
        private CardConsentFlowEnum consentFlowEnum;
        private final ConsentType consentType;
        private final String headerText;
        private final String iconUrl;
        private final boolean isEnforcedTokenisation;
        private final List<String> longMessages;

        /**
         * The order is headerText, longMessages, bulletPointers, iconUrl, consentType, the
         * enforced flag, then consentFlowEnum. The two lists share a type and sit side by side, so
         * swapping them compiles.
         */
        public TokenisationBottomSheetArguments(String str, List<String> list, List<String> list2, String str2, ConsentType consentType2, boolean z, CardConsentFlowEnum cardConsentFlowEnum) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "headerText");
            Intrinsics.checkNotNull(consentType2, "consentType");
            Intrinsics.checkNotNull(cardConsentFlowEnum, "consentFlowEnum");
            this.headerText = str;
            this.longMessages = list;
            this.bulletPointers = list2;
            this.iconUrl = str2;
            this.consentType = consentType2;
            this.isEnforcedTokenisation = z;
            this.consentFlowEnum = cardConsentFlowEnum;
        }

        public final List<String> getLongMessages() {
            return this.longMessages;
        }

        public final String getHeaderText() {
            return this.headerText;
        }

        public final ConsentType getConsentType() {
            return this.consentType;
        }

        public final String getIconUrl() {
            return this.iconUrl;
        }

        public final List<String> getBulletPointers() {
            return this.bulletPointers;
        }

        public final boolean isEnforcedTokenisation() {
            return this.isEnforcedTokenisation;
        }

        public final CardConsentFlowEnum getConsentFlowEnum() {
            return this.consentFlowEnum;
        }

        /**
         * consentType and consentFlowEnum are compared by reference with !=, so only the very same
         * instance counts as a match. The text and list fields go through Intrinsics.areEqual,
         * with lists compared element by element.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TokenisationBottomSheetArguments)) {
                return false;
            }
            TokenisationBottomSheetArguments tokenisationBottomSheetArguments = (TokenisationBottomSheetArguments) obj;
            if (!Intrinsics.areEqual(this.headerText, tokenisationBottomSheetArguments.headerText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.longMessages, tokenisationBottomSheetArguments.longMessages)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bulletPointers, tokenisationBottomSheetArguments.bulletPointers)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.iconUrl, tokenisationBottomSheetArguments.iconUrl)) {
                return false;
            }
            if (this.consentType != tokenisationBottomSheetArguments.consentType) {
                return false;
            }
            if (this.isEnforcedTokenisation != tokenisationBottomSheetArguments.isEnforcedTokenisation) {
                return false;
            }
            if (this.consentFlowEnum != tokenisationBottomSheetArguments.consentFlowEnum) {
                return false;
            }
            return true;
        }

        /**
         * A null list or iconUrl adds 0, and isEnforcedTokenisation adds 1 or 0. consentType and
         * consentFlowEnum are hashed through hashCode, which stays consistent with the reference
         * comparison in equals because the same instance always yields the same hash.
         */
        public int hashCode() {
            int hashCode;
            int hashCode2 = this.headerText.hashCode();
            List<String> list = this.longMessages;
            int i = 0;
            if (list == null) {
                hashCode = 0;
            } else {
                hashCode = list.hashCode();
            }
            int i2 = ((hashCode2 * 31) + hashCode) * 31;
            List<String> list2 = this.bulletPointers;
            if (list2 != null) {
                i = list2.hashCode();
            }
            String str = this.iconUrl;
            int hashCode3 = (((i2 + i) * 31) + (str == null ? 0 : str.hashCode())) * 31;
            int i4 = this.consentType.hashCode();
            int i3 = this.isEnforcedTokenisation ? 1 : 0;
            return ((((hashCode3 + i4) * 31) + i3) * 31) + this.consentFlowEnum.hashCode();
        }

        /**
         * Prints the lists in their own bracketed form, and any absent list or icon URL as null.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TokenisationBottomSheetArguments(headerText=");
            sb.append(this.headerText);
            sb.append(", longMessages=");
            sb.append(this.longMessages);
            sb.append(", bulletPointers=");
            sb.append(this.bulletPointers);
            sb.append(", iconUrl=");
            sb.append(this.iconUrl);
            sb.append(", consentType=");
            sb.append(this.consentType);
            sb.append(", isEnforcedTokenisation=");
            sb.append(this.isEnforcedTokenisation);
            sb.append(", consentFlowEnum=");
            sb.append(this.consentFlowEnum);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds four required values, with the int requestCode last.
     */
    public static final class UPICollectFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final int requestCode;
        private final UpiCollectAvailability upiCollectAvailability;

        /**
         * The order is base64Request, checksum, upiCollectAvailability, requestCode.
         * CvvFragmentArguments instead takes requestCode third, so calls to the two constructors
         * are not interchangeable.
         */
        public UPICollectFragmentArguments(String str, String str2, UpiCollectAvailability upiCollectAvailability2, int i) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(upiCollectAvailability2, "upiCollectAvailability");
            this.base64Request = str;
            this.checksum = str2;
            this.upiCollectAvailability = upiCollectAvailability2;
            this.requestCode = i;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final UpiCollectAvailability getUpiCollectAvailability() {
            return this.upiCollectAvailability;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        /**
         * upiCollectAvailability is compared through its own equals, while requestCode is compared
         * as a primitive.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UPICollectFragmentArguments)) {
                return false;
            }
            UPICollectFragmentArguments uPICollectFragmentArguments = (UPICollectFragmentArguments) obj;
            if (!Intrinsics.areEqual(this.base64Request, uPICollectFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, uPICollectFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.upiCollectAvailability, uPICollectFragmentArguments.upiCollectAvailability)) {
                return false;
            }
            if (this.requestCode != uPICollectFragmentArguments.requestCode) {
                return false;
            }
            return true;
        }

        /**
         * Example: "A" (65), "B" (66), an availability hashing to 5 and requestCode 9 give
         * ((65*31+66)*31+5)*31+9 = 2000005.
         */
        public int hashCode() {
            return (((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.upiCollectAvailability.hashCode()) * 31) + this.requestCode;
        }

        /**
         * upiCollectAvailability prints through its own toString, and requestCode prints as a
         * number.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("UPICollectFragmentArguments(base64Request=");
            sb.append(this.base64Request);
            sb.append(", checksum=");
            sb.append(this.checksum);
            sb.append(", upiCollectAvailability=");
            sb.append(this.upiCollectAvailability);
            sb.append(", requestCode=");
            sb.append(this.requestCode);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds the same values as UPICollectFragmentArguments plus a required list of UpiApp, which
     * comes third.
     */
    public static final class UPIIntentFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final int requestCode;
        /**
         * This list must not be null but may be empty. The constructor stores the caller's list
         * itself, so later edits to it show through this holder.
         */
        private final ArrayList<UpiApp> upiEnabledApps;
        private final UpiCollectAvailability upiCollectAvailability;

        /**
         * The order is base64Request, checksum, upiEnabledApps, upiCollectAvailability,
         * requestCode. A null in any reference argument throws before assignment.
         */
        public UPIIntentFragmentArguments(String str, String str2, ArrayList<UpiApp> arrayList, UpiCollectAvailability upiCollectAvailability2, int i) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(arrayList, "upiEnabledApps");
            Intrinsics.checkNotNull(upiCollectAvailability2, "upiCollectAvailability");
            this.base64Request = str;
            this.checksum = str2;
            this.upiEnabledApps = arrayList;
            this.upiCollectAvailability = upiCollectAvailability2;
            this.requestCode = i;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        /**
         * Returns the stored list itself rather than a copy.
         */
        public final ArrayList<UpiApp> getUpiEnabledApps() {
            return this.upiEnabledApps;
        }

        public final UpiCollectAvailability getUpiCollectAvailability() {
            return this.upiCollectAvailability;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        /**
         * upiEnabledApps matches only with equal UpiApp elements in the same order, so the same
         * apps in a different order count as unequal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UPIIntentFragmentArguments)) {
                return false;
            }
            UPIIntentFragmentArguments uPIIntentFragmentArguments = (UPIIntentFragmentArguments) obj;
            if (!Intrinsics.areEqual(this.base64Request, uPIIntentFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, uPIIntentFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.upiEnabledApps, uPIIntentFragmentArguments.upiEnabledApps)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.upiCollectAvailability, uPIIntentFragmentArguments.upiCollectAvailability)) {
                return false;
            }
            if (this.requestCode != uPIIntentFragmentArguments.requestCode) {
                return false;
            }
            return true;
        }

        /**
         * The unguarded upiEnabledApps.hashCode call relies on the constructor check. An empty
         * list contributes 1 at its position.
         */
        public int hashCode() {
            return (((((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.upiEnabledApps.hashCode()) * 31) + this.upiCollectAvailability.hashCode()) * 31) + this.requestCode;
        }

        /**
         * The app list prints in ArrayList form, with each element shown through UpiApp.toString.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("UPIIntentFragmentArguments(base64Request=");
            sb.append(this.base64Request);
            sb.append(", checksum=");
            sb.append(this.checksum);
            sb.append(", upiEnabledApps=");
            sb.append(this.upiEnabledApps);
            sb.append(", upiCollectAvailability=");
            sb.append(this.upiCollectAvailability);
            sb.append(", requestCode=");
            sb.append(this.requestCode);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds a required wallet, the two required strings and an editable flag.
     */
    public static final class WalletCredentialInputFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final boolean credentialEditable;
        private final Wallet wallet;

        /**
         * Here wallet comes first, whereas most siblings start with base64Request. Only the
         * boolean is left unchecked.
         */
        public WalletCredentialInputFragmentArguments(Wallet wallet2, String str, String str2, boolean z) {
            super((byte) 0);
            Intrinsics.checkNotNull(wallet2, "wallet");
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            this.wallet = wallet2;
            this.base64Request = str;
            this.checksum = str2;
            this.credentialEditable = z;
        }

        public final Wallet getWallet() {
            return this.wallet;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final boolean isCredentialEditable() {
            return this.credentialEditable;
        }

        /**
         * wallet is compared first, by reference with !=, so only the same Wallet instance
         * matches. The strings follow via Intrinsics.areEqual, and the flag is compared as a
         * primitive.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WalletCredentialInputFragmentArguments)) {
                return false;
            }
            WalletCredentialInputFragmentArguments walletCredentialInputFragmentArguments = (WalletCredentialInputFragmentArguments) obj;
            if (this.wallet != walletCredentialInputFragmentArguments.wallet) {
                return false;
            }
            if (!Intrinsics.areEqual(this.base64Request, walletCredentialInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, walletCredentialInputFragmentArguments.checksum)) {
                return false;
            }
            if (this.credentialEditable != walletCredentialInputFragmentArguments.credentialEditable) {
                return false;
            }
            return true;
        }

        /**
         * credentialEditable adds 1 when true and 0 when false, after wallet, base64Request and
         * checksum have been folded in with multiplier 31.
         */
        public int hashCode() {
            int hashCode = this.wallet.hashCode();
            int hashCode2 = this.base64Request.hashCode();
            int hashCode3 = this.checksum.hashCode();
            int i = this.credentialEditable ? 1 : 0;
            if (i != 0) {
                i = 1;
            }
            return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + i;
        }

        /**
         * Prints wallet through its own toString, followed by the two strings and the flag.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("WalletCredentialInputFragmentArguments(wallet=");
            sb.append(this.wallet);
            sb.append(", base64Request=");
            sb.append(this.base64Request);
            sb.append(", checksum=");
            sb.append(this.checksum);
            sb.append(", credentialEditable=");
            sb.append(this.credentialEditable);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds three required values: the two strings and a DreamXWalletInfo.
     */
    public static final class WalletOnboardingArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final DreamXWalletInfo dreamXWalletInfo;

        /**
         * The order is base64Request, checksum, dreamXWalletInfo. Each argument is checked before
         * any field is set.
         */
        public WalletOnboardingArguments(String str, String str2, DreamXWalletInfo dreamXWalletInfo2) {
            super((byte) 0);
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(dreamXWalletInfo2, "dreamXWalletInfo");
            this.base64Request = str;
            this.checksum = str2;
            this.dreamXWalletInfo = dreamXWalletInfo2;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final DreamXWalletInfo getDreamXWalletInfo() {
            return this.dreamXWalletInfo;
        }

        /**
         * dreamXWalletInfo is compared through its own equals, so this result follows that class's
         * definition of equality.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WalletOnboardingArguments)) {
                return false;
            }
            WalletOnboardingArguments walletOnboardingArguments = (WalletOnboardingArguments) obj;
            if (!Intrinsics.areEqual(this.base64Request, walletOnboardingArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, walletOnboardingArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dreamXWalletInfo, walletOnboardingArguments.dreamXWalletInfo)) {
                return false;
            }
            return true;
        }

        /**
         * Example: "A" (65), "B" (66) and an info hashing to 3 give (65*31+66)*31+3 = 64514.
         */
        public int hashCode() {
            return (((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.dreamXWalletInfo.hashCode();
        }

        /**
         * Prints the three fields in constructor order.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("WalletOnboardingArguments(base64Request=");
            sb.append(this.base64Request);
            sb.append(", checksum=");
            sb.append(this.checksum);
            sb.append(", dreamXWalletInfo=");
            sb.append(this.dreamXWalletInfo);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds five required values: a wallet and four strings.
     */
    public static final class WalletVerifyInputFragmentArguments extends ScreenArguments {
        private final String base64Request;
        private final String checksum;
        private final String mobileNumber;
        private final String validateToken;
        private final Wallet wallet;

        /**
         * The order is wallet, base64Request, checksum, mobileNumber, validateToken. The four
         * strings are adjacent, so a misordered call compiles.
         */
        public WalletVerifyInputFragmentArguments(Wallet wallet2, String str, String str2, String str3, String str4) {
            super((byte) 0);
            Intrinsics.checkNotNull(wallet2, "wallet");
            Intrinsics.checkNotNull(str, "base64Request");
            Intrinsics.checkNotNull(str2, "checksum");
            Intrinsics.checkNotNull(str3, "mobileNumber");
            Intrinsics.checkNotNull(str4, "validateToken");
            this.wallet = wallet2;
            this.base64Request = str;
            this.checksum = str2;
            this.mobileNumber = str3;
            this.validateToken = str4;
        }

        public final Wallet getWallet() {
            return this.wallet;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getValidateToken() {
            return this.validateToken;
        }

        /**
         * wallet is compared by reference first, and the four strings then go through
         * Intrinsics.areEqual in constructor order.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WalletVerifyInputFragmentArguments)) {
                return false;
            }
            WalletVerifyInputFragmentArguments walletVerifyInputFragmentArguments = (WalletVerifyInputFragmentArguments) obj;
            if (this.wallet != walletVerifyInputFragmentArguments.wallet) {
                return false;
            }
            if (!Intrinsics.areEqual(this.base64Request, walletVerifyInputFragmentArguments.base64Request)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.checksum, walletVerifyInputFragmentArguments.checksum)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mobileNumber, walletVerifyInputFragmentArguments.mobileNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.validateToken, walletVerifyInputFragmentArguments.validateToken)) {
                return false;
            }
            return true;
        }

        /**
         * The fold runs in the same order as equals. All five fields are non-null by construction,
         * so every hashCode call is direct.
         */
        public int hashCode() {
            return (((((((this.wallet.hashCode() * 31) + this.base64Request.hashCode()) * 31) + this.checksum.hashCode()) * 31) + this.mobileNumber.hashCode()) * 31) + this.validateToken.hashCode();
        }

        /**
         * Prints wallet through its own toString, followed by the four strings.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("WalletVerifyInputFragmentArguments(wallet=");
            sb.append(this.wallet);
            sb.append(", base64Request=");
            sb.append(this.base64Request);
            sb.append(", checksum=");
            sb.append(this.checksum);
            sb.append(", mobileNumber=");
            sb.append(this.mobileNumber);
            sb.append(", validateToken=");
            sb.append(this.validateToken);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Holds ten values. Only actionMode is required and requestCode is a primitive, so every other
     * field may be null.
     */
    public static final class ActionBottomSheetArguments extends ScreenArguments {
        private final int requestCode;
        private final ActionMode actionMode;
        private final String actionImageUrl;
        private final String actionHeaderText;
        /**
         * The constructor stores the caller's list itself, so later changes to it alter this
         * holder's equality and hash.
         */
        private final ArrayList<String> actionLongMessages;
        /**
         * This list is also stored by reference and may be null.
         */
        private final ArrayList<String> actionDescriptionPointers;
        private final String actionInfoLink;
        private final String actionInfoLinkText;
        private final String actionPrimaryText;
        private final String actionSecondaryText;

        /**
         * The parameters map as follows: i is requestCode, actionMode2 is actionMode, str is
         * actionImageUrl, str2 is actionHeaderText, arrayList is actionLongMessages, arrayList2 is
         * actionDescriptionPointers, str3 is actionInfoLink, str4 is actionInfoLinkText, str5 is
         * actionPrimaryText and str6 is actionSecondaryText. Of these only actionMode is checked
         * for null.
         */
        public ActionBottomSheetArguments(int i, ActionMode actionMode2, String str, String str2, ArrayList<String> arrayList, ArrayList<String> arrayList2, String str3, String str4, String str5, String str6) {
            super((byte) 0);
            Intrinsics.checkNotNull(actionMode2, "actionMode");
            this.requestCode = i;
            this.actionMode = actionMode2;
            this.actionImageUrl = str;
            this.actionHeaderText = str2;
            this.actionLongMessages = arrayList;
            this.actionDescriptionPointers = arrayList2;
            this.actionInfoLink = str3;
            this.actionInfoLinkText = str4;
            this.actionPrimaryText = str5;
            this.actionSecondaryText = str6;
        }

        public final int getRequestCode() {
            return this.requestCode;
        }

        public final ActionMode getActionMode() {
            return this.actionMode;
        }

        public final String getActionImageUrl() {
            return this.actionImageUrl;
        }

        public final String getActionHeaderText() {
            return this.actionHeaderText;
        }

        public final ArrayList<String> getActionLongMessages() {
            return this.actionLongMessages;
        }

        public final ArrayList<String> getActionDescriptionPointers() {
            return this.actionDescriptionPointers;
        }

        public final String getActionInfoLink() {
            return this.actionInfoLink;
        }

        public final String getActionInfoLinkText() {
            return this.actionInfoLinkText;
        }

        public final String getActionPrimaryText() {
            return this.actionPrimaryText;
        }

        public final String getActionSecondaryText() {
            return this.actionSecondaryText;
        }

        /**
         * requestCode is compared as an int and actionMode by reference. The eight nullable fields
         * then go through Intrinsics.areEqual, which treats two nulls as a match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionBottomSheetArguments)) {
                return false;
            }
            ActionBottomSheetArguments actionBottomSheetArguments = (ActionBottomSheetArguments) obj;
            if (this.requestCode != actionBottomSheetArguments.requestCode) {
                return false;
            }
            if (this.actionMode != actionBottomSheetArguments.actionMode) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionImageUrl, actionBottomSheetArguments.actionImageUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionHeaderText, actionBottomSheetArguments.actionHeaderText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionLongMessages, actionBottomSheetArguments.actionLongMessages)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionDescriptionPointers, actionBottomSheetArguments.actionDescriptionPointers)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionInfoLink, actionBottomSheetArguments.actionInfoLink)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionInfoLinkText, actionBottomSheetArguments.actionInfoLinkText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionPrimaryText, actionBottomSheetArguments.actionPrimaryText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.actionSecondaryText, actionBottomSheetArguments.actionSecondaryText)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // This seeds the running result with the two values that can never be null.
            int result = (this.requestCode * 31) + this.actionMode.hashCode();
            // From here each nullable field adds 0 when absent. With only the two required values
            // set, the seed is multiplied by 31 eight more times, which overflows int and wraps.
            result = (result * 31) + (this.actionImageUrl == null ? 0 : this.actionImageUrl.hashCode());
            result = (result * 31) + (this.actionHeaderText == null ? 0 : this.actionHeaderText.hashCode());
            result = (result * 31) + (this.actionLongMessages == null ? 0 : this.actionLongMessages.hashCode());
            result = (result * 31) + (this.actionDescriptionPointers == null ? 0 : this.actionDescriptionPointers.hashCode());
            result = (result * 31) + (this.actionInfoLink == null ? 0 : this.actionInfoLink.hashCode());
            result = (result * 31) + (this.actionInfoLinkText == null ? 0 : this.actionInfoLinkText.hashCode());
            result = (result * 31) + (this.actionPrimaryText == null ? 0 : this.actionPrimaryText.hashCode());
            return (result * 31) + (this.actionSecondaryText == null ? 0 : this.actionSecondaryText.hashCode());
        }

        /**
         * Prints all ten fields in constructor order, writing each absent value as null.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionBottomSheetArguments(requestCode=");
            sb.append(this.requestCode);
            sb.append(", actionMode=");
            sb.append(this.actionMode);
            sb.append(", actionImageUrl=");
            sb.append(this.actionImageUrl);
            sb.append(", actionHeaderText=");
            sb.append(this.actionHeaderText);
            sb.append(", actionLongMessages=");
            sb.append(this.actionLongMessages);
            sb.append(", actionDescriptionPointers=");
            sb.append(this.actionDescriptionPointers);
            sb.append(", actionInfoLink=");
            sb.append(this.actionInfoLink);
            sb.append(", actionInfoLinkText=");
            sb.append(this.actionInfoLinkText);
            sb.append(", actionPrimaryText=");
            sb.append(this.actionPrimaryText);
            sb.append(", actionSecondaryText=");
            sb.append(this.actionSecondaryText);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * This no-argument constructor is private, so it can be called only from within
     * ScreenArguments and its nested classes. It sets nothing.
     */
    private ScreenArguments() {
    }

    /**
     * The byte parameter is never read; the constructor only delegates to the private one. Because
     * it is public, a subclass declared outside this file would have to call this constructor.
     */
    public ScreenArguments(byte b) {
        this();
    }
}
