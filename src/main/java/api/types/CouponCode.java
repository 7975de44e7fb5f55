/*
 * Holds one integer code as an Apollo GraphQL input object; its marshaller writes that integer
 * under the key "code", and equality and the cached hash both depend on that integer alone.
 */
package api.types;


import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import java.io.IOException;

public final class CouponCode implements InputType {
  private int code;

  private transient volatile int cachedHash;

  private transient volatile boolean hashComputed;

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeInt("code", code);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CouponCode) {
      CouponCode that = (CouponCode) o;
      return this.code == that.code;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes 1000003 XOR code once and caches it, so code 5 gives 1000006; cachedHash is stored
    // before hashComputed so a thread that sees the flag also sees the value.
    if (!hashComputed) {
      int h = 1;
      h *= 1000003;
      h ^= code;
      cachedHash = h;
      hashComputed = true;
    }
    return cachedHash;
  }
}
