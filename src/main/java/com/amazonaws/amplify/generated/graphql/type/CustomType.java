/*
 * Maps the GraphQL scalars ID and AWSJSON to Java's String class for Apollo's ScalarType, so
 * values of both scalars are handled as plain strings.
 */
package com.amazonaws.amplify.generated.graphql.type;

import com.apollographql.apollo.api.ScalarType;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;

public enum CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  },

  AWSJSON {
    @Override
    public String typeName() {
      return "AWSJSON";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  }
}
