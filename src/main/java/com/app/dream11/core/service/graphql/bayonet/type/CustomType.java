/*
 * Declares one custom GraphQL scalar, ID, whose values map to the class name "kotlin.String".
 */
package com.app.dream11.core.service.graphql.bayonet.type;

import com.apollographql.apollo.api.ScalarType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CustomType implements ScalarType {
    /**
     * ID supplies both ScalarType methods in its own constant body, so each method returns a fixed
     * string.
     */
    ID(null) {
        @Override
        public String className() {
            return "kotlin.String";
        }

        @Override
        public String typeName() {
            return "ID";
        }
    };

    CustomType() {
    }

    CustomType(DefaultConstructorMarker onpulldistance) {
        this();
    }
}
