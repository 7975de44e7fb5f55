/*
 * Maps each GraphQL custom scalar to its schema type name and to the Java class that holds its
 * values. typeName gives the schema name and className gives the fully qualified Java type. ID and
 * UUID both map to String, so in Java their values are plain strings.
 */
package api.types;

import com.apollographql.apollo.api.ScalarType;

public enum CustomScalarType implements ScalarType {
  BIGDECIMAL {
    @Override
    public String typeName() {
      return "BigDecimal";
    }

    @Override
    public String className() {
      return "java.math.BigDecimal";
    }
  },
  DATETIME {
    @Override
    public String typeName() {
      return "DateTime";
    }

    @Override
    public String className() {
      return "org.joda.time.DateTime";
    }
  },
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },
  UUID {
    @Override
    public String typeName() {
      // The schema name is spelled Uuid, which differs from the constant name UUID.
      return "Uuid";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  }
}
