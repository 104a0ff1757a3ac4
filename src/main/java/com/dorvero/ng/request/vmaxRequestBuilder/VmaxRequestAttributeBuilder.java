package com.dorvero.ng.request.vmaxRequestBuilder;

import com.dorvero.ng.utilities.VmaxLogger;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builder class for the allRequestAttributes object.
 */
public class VmaxRequestAttributeBuilder {

  /**
   * A list to store all the request attributes.
   */
  private List<VmaxRequestAttribute> allRequestAttributes = new ArrayList<>();

  /**
   * Returns the live list, so callers that modify it change what the mandatory check and lookups
   * see.
   */
  public final List<VmaxRequestAttribute> getAllRequestAttributes() {
    return allRequestAttributes;
  }

  /**
   * Replaces the list reference itself; a null list is rejected so the loops below never meet a
   * null list.
   */
  protected final void setAllRequestAttributes(List<VmaxRequestAttribute> allRequestAttributes) {
    Intrinsics.checkNotNullParameter(allRequestAttributes, "<set-?>");
    this.allRequestAttributes = allRequestAttributes;
  }

  /**
   * Method for checking whether a value is set for each required request attribute.
   * @return Value of type [Boolean].
   */
  public final boolean areMandatoryVmaxRequestAttributesValuesSet() {
    // Stops at the first required attribute with a null value and logs only that key; an empty
    // list yields true.
    for (VmaxRequestAttribute requestAttribute : allRequestAttributes) {
      if (requestAttribute.isRequired() && requestAttribute.value == null) {
        VmaxLogger.Companion.showErrorLog("Value for Key " + requestAttribute.key + " is not provided");
        return false;
      }
    }
    return true;
  }

  /**
   *Method for returning the value of key from the allRequestAttributes list.
   * @param key Key of type [String].
   * @return Value of type [Any?].
   */
  public final Object getVmaxRequestAttributeValue(String key) {
    // Linear search that returns the value of the first matching key, so with duplicate keys later
    // entries are never reached.
    Intrinsics.checkNotNullParameter(key, "key");
    List<VmaxRequestAttribute> allRequestAttributes = this.allRequestAttributes;
    for (int i = 0; i < allRequestAttributes.size(); i++) {
      if (Intrinsics.areEqual(allRequestAttributes.get(i).key, key)) {
        return allRequestAttributes.get(i).value;
      }
    }
    // Null means either the key is absent or it is present with a null value; callers cannot tell
    // these apart.
    return null;
  }

  /**
   * Returns all the request attributes as a [List] for an [VmaxRequestAttributeBuilder] object.
   */
  public final List<VmaxRequestAttribute> getVmaxRequestAttributes() {
    return allRequestAttributes;
  }

}
