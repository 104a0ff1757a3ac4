package com.dorvero.ng.request.vmaxRequestBuilder;

/**
 * One value of an ad request, sent under {@link #key}. Each attribute says whether a request needs
 * it, whether a value is valid and whether two values are the same; a cached response is reused
 * only while every attribute that should be unique has the same value.
 */
public abstract class VmaxRequestAttribute {
    public String key;
    public Object value;
    private boolean required;

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /** Every attribute counts: a response is cached for the values it was asked with. */
    public boolean shouldBeUnique() {
        return true;
    }

    public abstract boolean compare(VmaxRequestAttribute requestAttribute);

    public abstract boolean validate();
}
