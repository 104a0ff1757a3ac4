/*
 * Maps the GraphQL scalars ID and JsonObject to the Kotlin class names Apollo uses for them, and
 * each constant overrides className and typeName.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  /**
   * The null argument selects the DefaultConstructorMarker constructor, which delegates to the
   * empty one.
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
  },
  JSONOBJECT(null) {
    @Override
    public String className() {
      return "kotlin.Any";
    }

    @Override
    public String typeName() {
      return "JsonObject";
    }
  };

  CustomType() {
  }

  CustomType(DefaultConstructorMarker marker) {
    this();
  }
}
