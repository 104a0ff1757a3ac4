package com.app.dream11.core.service.graphql.bayonet.type;

import o.MediaSessionCompat$1;
import o.onPullDistance;

public enum CustomType implements MediaSessionCompat$1 {
    /**
     * The ID scalar is carried as a Kotlin String on the client side.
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

    CustomType(onPullDistance onpulldistance) {
        this();
    }
}
