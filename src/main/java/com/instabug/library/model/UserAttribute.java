/*
 * Represents user attributes that never change once built: every field is final and is set only
 * from a builder. A changed attribute is made by copying one back into a builder and building
 * again.
 */
package com.instabug.library.model;

/**
 * One attribute of the user (key and value), with the user's id, whether the server has it
 * (synced) and its type.
 */
public final class UserAttribute {
    private final String key;
    private final String value;
    private final String uuid;
    private final boolean synced;
    private final int type;

    private UserAttribute(UserAttributeBuilder builder) {
        this.key = builder.key;
        this.value = builder.value;
        this.uuid = builder.uuid;
        this.synced = builder.synced;
        this.type = builder.type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Carries all five fields into a new builder, so toBuilder().synced(true).build() gives the
     * same attribute marked synced and leaves this one unchanged.
     */
    public UserAttributeBuilder toBuilder() {
        return new UserAttributeBuilder(key, value).uuid(uuid).synced(synced).type(type);
    }

    public static final class UserAttributeBuilder {
        private final String key;
        private final String value;
        private String uuid;
        private boolean synced;
        private int type;

        /**
         * Key and value are fixed here; uuid stays null, synced false and type 0 unless the
         * chained setters change them.
         */
        public UserAttributeBuilder(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public UserAttributeBuilder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public UserAttributeBuilder synced(boolean synced) {
            this.synced = synced;
            return this;
        }

        public UserAttributeBuilder type(int type) {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a new attribute from the builder's current fields, so one builder can
         * make several.
         */
        public UserAttribute build() {
            return new UserAttribute(this);
        }
    }
}
