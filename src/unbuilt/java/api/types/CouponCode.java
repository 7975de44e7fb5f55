package api.types;

import b3.f_2;
import b3.g_2;
import java.io.IOException;
import z2.k_2;

public final class CouponCode implements k_2 {
  private int code;

  private transient volatile int cachedHash;

  private transient volatile boolean hashComputed;

  @Override
  public f_2 a() {
    return new f_2() {
      @Override
      public void a(g_2 writer) throws IOException {
        // Always written, unlike the optional fields of the other inputs.
        writer.c("code", code);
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
    // Worked example: code 5 gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006. Equal codes
    // always give equal hashes.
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
