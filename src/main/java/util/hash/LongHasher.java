/*
 * Folds a long into an int by XORing its upper and lower 32-bit halves. For example, 1L << 32
 * hashes to 1.
 */
package util.hash;

public final class LongHasher {

  public static int hash(long value) {

    return (int) (value ^ (value >>> 32));
  }
}
