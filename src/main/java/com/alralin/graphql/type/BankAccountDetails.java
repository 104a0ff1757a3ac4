package com.alralin.graphql.type;

import java.io.IOException;

import runtime.InputMarshaller;
import runtime.InputObject;
import runtime.InputWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Input object sending bank account details, all as strings, including numeric and flag-like
 * values such as mpinLength and isPrimary.
 */
public final class BankAccountDetails implements InputObject {
  private final String vpa;

  private final String accountRefId;

  private final String ifsc;

  private final String bankName;

  private final String bankCode;

  private final String accountType;

  private final String deviceFingerPrint;

  private final String customerMobileNumber;

  private final String bankAccountUniqueId;

  private final String maskedAccountNumber;

  private final String mpinLength;

  private final String mpinSet;

  private final String isPrimary;

  private final String otpLength;

  private final String atmPinLength;

  /**
   * Every parameter is required; passing null for any of them throws before any field is assigned.
   */
  public BankAccountDetails(String vpa, String accountRefId, String ifsc, String bankName,
      String bankCode, String accountType, String deviceFingerPrint, String customerMobileNumber,
      String bankAccountUniqueId, String maskedAccountNumber, String mpinLength, String mpinSet,
      String isPrimary, String otpLength, String atmPinLength) {
    Intrinsics.checkNotNullParameter(vpa, "vpa");
    Intrinsics.checkNotNullParameter(accountRefId, "accountRefId");
    Intrinsics.checkNotNullParameter(ifsc, "ifsc");
    Intrinsics.checkNotNullParameter(bankName, "bankName");
    Intrinsics.checkNotNullParameter(bankCode, "bankCode");
    Intrinsics.checkNotNullParameter(accountType, "accountType");
    Intrinsics.checkNotNullParameter(deviceFingerPrint, "deviceFingerPrint");
    Intrinsics.checkNotNullParameter(customerMobileNumber, "customerMobileNumber");
    Intrinsics.checkNotNullParameter(bankAccountUniqueId, "bankAccountUniqueId");
    Intrinsics.checkNotNullParameter(maskedAccountNumber, "maskedAccountNumber");
    Intrinsics.checkNotNullParameter(mpinLength, "mpinLength");
    Intrinsics.checkNotNullParameter(mpinSet, "mpinSet");
    Intrinsics.checkNotNullParameter(isPrimary, "isPrimary");
    Intrinsics.checkNotNullParameter(otpLength, "otpLength");
    Intrinsics.checkNotNullParameter(atmPinLength, "atmPinLength");
    this.vpa = vpa;
    this.accountRefId = accountRefId;
    this.ifsc = ifsc;
    this.bankName = bankName;
    this.bankCode = bankCode;
    this.accountType = accountType;
    this.deviceFingerPrint = deviceFingerPrint;
    this.customerMobileNumber = customerMobileNumber;
    this.bankAccountUniqueId = bankAccountUniqueId;
    this.maskedAccountNumber = maskedAccountNumber;
    this.mpinLength = mpinLength;
    this.mpinSet = mpinSet;
    this.isPrimary = isPrimary;
    this.otpLength = otpLength;
    this.atmPinLength = atmPinLength;
  }

  public final String getVpa() {
    return this.vpa;
  }

  public final String getAccountRefId() {
    return this.accountRefId;
  }

  public final String getIfsc() {
    return this.ifsc;
  }

  public final String getBankName() {
    return this.bankName;
  }

  public final String getBankCode() {
    return this.bankCode;
  }

  public final String getAccountType() {
    return this.accountType;
  }

  public final String getDeviceFingerPrint() {
    return this.deviceFingerPrint;
  }

  public final String getCustomerMobileNumber() {
    return this.customerMobileNumber;
  }

  public final String getBankAccountUniqueId() {
    return this.bankAccountUniqueId;
  }

  public final String getMaskedAccountNumber() {
    return this.maskedAccountNumber;
  }

  public final String getMpinLength() {
    return this.mpinLength;
  }

  public final String getMpinSet() {
    return this.mpinSet;
  }

  public final String isPrimary() {
    return this.isPrimary;
  }

  public final String getOtpLength() {
    return this.otpLength;
  }

  public final String getAtmPinLength() {
    return this.atmPinLength;
  }

  /**
   * Each key passed to writeString must match the server's input field name exactly; renaming a
   * Java field does not change the key, and changing a key breaks the request.
   */
  @Override
  public InputMarshaller marshaller() {
    InputMarshaller.Companion fieldFactory = InputMarshaller.Companion;
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        writer.writeString("vpa", getVpa());
        writer.writeString("accountRefId", getAccountRefId());
        writer.writeString("ifsc", getIfsc());
        writer.writeString("bankName", getBankName());
        writer.writeString("bankCode", getBankCode());
        writer.writeString("accountType", getAccountType());
        writer.writeString("deviceFingerPrint", getDeviceFingerPrint());
        writer.writeString("customerMobileNumber", getCustomerMobileNumber());
        writer.writeString("bankAccountUniqueId", getBankAccountUniqueId());
        writer.writeString("maskedAccountNumber", getMaskedAccountNumber());
        writer.writeString("mpinLength", getMpinLength());
        writer.writeString("mpinSet", getMpinSet());
        // The getter for isPrimary has no "get" prefix, but the key sent is still "isPrimary".
        writer.writeString("isPrimary", isPrimary());
        writer.writeString("otpLength", getOtpLength());
        writer.writeString("atmPinLength", getAtmPinLength());
      }
    };
  }

  /**
   * Compares all fifteen fields, so two records differing only in deviceFingerPrint or mpinSet are
   * not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BankAccountDetails)) {
      return false;
    }
    BankAccountDetails that = (BankAccountDetails) other;
    if (!Intrinsics.areEqual(this.vpa, that.vpa)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.accountRefId, that.accountRefId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.ifsc, that.ifsc)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.bankName, that.bankName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.bankCode, that.bankCode)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.accountType, that.accountType)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.deviceFingerPrint, that.deviceFingerPrint)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.customerMobileNumber, that.customerMobileNumber)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.bankAccountUniqueId, that.bankAccountUniqueId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.maskedAccountNumber, that.maskedAccountNumber)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.mpinLength, that.mpinLength)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.mpinSet, that.mpinSet)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.isPrimary, that.isPrimary)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.otpLength, that.otpLength)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.atmPinLength, that.atmPinLength)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier hash over all fifteen fields in declaration order; overflow wraps as
    // usual for int.
    int result = this.vpa.hashCode();
    result = result * 31 + this.accountRefId.hashCode();
    result = result * 31 + this.ifsc.hashCode();
    result = result * 31 + this.bankName.hashCode();
    result = result * 31 + this.bankCode.hashCode();
    result = result * 31 + this.accountType.hashCode();
    result = result * 31 + this.deviceFingerPrint.hashCode();
    result = result * 31 + this.customerMobileNumber.hashCode();
    result = result * 31 + this.bankAccountUniqueId.hashCode();
    result = result * 31 + this.maskedAccountNumber.hashCode();
    result = result * 31 + this.mpinLength.hashCode();
    result = result * 31 + this.mpinSet.hashCode();
    result = result * 31 + this.isPrimary.hashCode();
    result = result * 31 + this.otpLength.hashCode();
    result = result * 31 + this.atmPinLength.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Prints every field, including customerMobileNumber and deviceFingerPrint, so avoid logging
    // instances.
    return "BankAccountDetails(vpa=" + this.vpa + ", accountRefId=" + this.accountRefId + ", ifsc=" + this.ifsc + ", bankName=" + this.bankName + ", bankCode=" + this.bankCode + ", accountType=" + this.accountType + ", deviceFingerPrint=" + this.deviceFingerPrint + ", customerMobileNumber=" + this.customerMobileNumber + ", bankAccountUniqueId=" + this.bankAccountUniqueId + ", maskedAccountNumber=" + this.maskedAccountNumber + ", mpinLength=" + this.mpinLength + ", mpinSet=" + this.mpinSet + ", isPrimary=" + this.isPrimary + ", otpLength=" + this.otpLength + ", atmPinLength=" + this.atmPinLength + ')';
  }
}
