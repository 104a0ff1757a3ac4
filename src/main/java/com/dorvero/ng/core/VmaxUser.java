/*
 * Keeps one shared VmaxUser whose profile setters also write the matching request attribute
 * objects. The constructor puts those attribute objects into the list inherited from
 * VmaxRequestAttributeBuilder, so a setter's value is seen by anything that reads that list later.
 * Getters return the plain string fields.
 */
package com.dorvero.ng.core;

import com.dorvero.ng.request.vmaxRequestAttributes.CityRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.CountryRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.GenderRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.RegionRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.UserAgeRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.UserIdRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.UserKeywordRequestAttribute;
import com.dorvero.ng.request.vmaxRequestAttributes.ZipCodeRequestAttribute;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttributeBuilder;

public final class VmaxUser extends VmaxRequestAttributeBuilder {
    public static final Companion Companion = new Companion();
    /**
     * Built on first use by Companion and shared by every caller.
     */
    private static VmaxUser singletonInstance;
    private final CityRequestAttribute cityRequestAttribute = new CityRequestAttribute();
    private final CountryRequestAttribute countryRequestAttribute = new CountryRequestAttribute();
    private final GenderRequestAttribute genderRequestAttribute = new GenderRequestAttribute();
    private final RegionRequestAttribute regionRequestAttribute = new RegionRequestAttribute();
    private final UserAgeRequestAttribute userAgeRequestAttribute = new UserAgeRequestAttribute();
    private final UserIdRequestAttribute userIdRequestAttribute = new UserIdRequestAttribute();
    private final UserKeywordRequestAttribute userKeywordRequestAttribute = new UserKeywordRequestAttribute();
    private final ZipCodeRequestAttribute zipCodeRequestAttribute = new ZipCodeRequestAttribute();
    private String age;
    private String city;
    private String country;
    private String gender;
    private String id;
    private String region;
    private String zipCode;

    /**
     * The list holds references to the final attribute objects, so the setters update the entries
     * in place and the order added here stays fixed.
     */
    private VmaxUser() {
        getAllRequestAttributes().add(this.userIdRequestAttribute);
        getAllRequestAttributes().add(this.userKeywordRequestAttribute);
        getAllRequestAttributes().add(this.genderRequestAttribute);
        getAllRequestAttributes().add(this.userAgeRequestAttribute);
        getAllRequestAttributes().add(this.cityRequestAttribute);
        getAllRequestAttributes().add(this.regionRequestAttribute);
        getAllRequestAttributes().add(this.countryRequestAttribute);
        getAllRequestAttributes().add(this.zipCodeRequestAttribute);
    }

    public final String getAge() {
        return this.age;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getId() {
        return this.id;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    /**
     * Each setter keeps the string field and the attribute value equal; a null value is stored in
     * both.
     */
    public final void setAge(String age) {
        this.age = age;
        this.userAgeRequestAttribute.value = age;
    }

    public final void setCity(String city) {
        this.city = city;
        this.cityRequestAttribute.value = city;
    }

    public final void setCountry(String country) {
        this.country = country;
        this.countryRequestAttribute.value = country;
    }

    public final void setGender(String gender) {
        this.gender = gender;
        this.genderRequestAttribute.value = gender;
    }

    public final void setId(String id) {
        this.id = id;
        this.userIdRequestAttribute.value = id;
    }

    /**
     * Keywords go only to the request attribute; there is no field or getter for them here.
     */
    public final void setKeywords(String[] keywords) {
        this.userKeywordRequestAttribute.value = keywords;
    }

    public final void setRegion(String region) {
        this.region = region;
        this.regionRequestAttribute.value = region;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
        this.zipCodeRequestAttribute.value = zipCode;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The lock makes first-time creation happen once even with concurrent callers; later calls
         * return the same object.
         */
        public final VmaxUser getInstance$VmaxNGCore_alneren() {
            VmaxUser vmaxUser;
            synchronized (this) {
                if (VmaxUser.singletonInstance == null) {
                    VmaxUser.singletonInstance = new VmaxUser();
                }
                vmaxUser = VmaxUser.singletonInstance;
            }
            return vmaxUser;
        }
    }
}
