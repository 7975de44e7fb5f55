/*
 * Represents an advertiser together with the list of discounts it offers, read from a GraphQL
 * response, and writes the same structure back. The top-level mapper reads __typename, then hands
 * the advertiser object to an AdvertiserMapper and each discount list item to a DiscountMapper.
 * Both of these are held as fields and reused on every call. The marshaller mirrors this: it
 * writes the advertiser through the advertiser's own marshaller and each discount through the
 * discount's marshaller inside writeList. All three classes are immutable value types whose equals
 * and hashCode cover every field and cache the hash and string after first use.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import api.types.CustomScalarType;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class SitewideCboDiscountFragment {
  /**
   * Indexes 0 to 2 are used by position in the marshaller and mapper. All three fields are
   * required (fourth argument false), which matches the constructor's null checks.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("advertiser", "advertiser", null, false, Collections.emptyList()),
      ResponseField.forList("discounts", "discounts", null, false, Collections.emptyList())
  };

  final String typename;

  final Advertiser advertiser;

  /**
   * Compared and hashed through List.equals and List.hashCode, so element order matters. The same
   * discounts in another order make a different fragment.
   */
  final List<Discount> discounts;

  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  /**
   * A separate flag is needed because 0 is a legal hash and so cannot mean "not computed".
   */
  private transient volatile boolean hashCodeComputed;

  public SitewideCboDiscountFragment(String typename, Advertiser advertiser,
      List<Discount> discounts) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.advertiser = Utils.checkNotNull(advertiser, "advertiser == null");
    // The list must not be null, but it may be empty.
    this.discounts = Utils.checkNotNull(discounts, "discounts == null");
  }

  public Advertiser advertiser() {
    return this.advertiser;
  }

  public List<Discount> discounts() {
    return this.discounts;
  }

  /**
   * Each call builds a fresh marshaller over the same immutable fields.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeObject(FIELDS[1], advertiser.marshaller());
        // The ListWriter receives the raw list and casts each element to Discount. Every element
        // must therefore be a non-null Discount whose own marshaller writes it as a nested object.
        writer.writeList(FIELDS[2], discounts, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Discount) item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SitewideCboDiscountFragment) {
      SitewideCboDiscountFragment that = (SitewideCboDiscountFragment) o;
      return this.typename.equals(that.typename)
       && this.advertiser.equals(that.advertiser)
       && this.discounts.equals(that.discounts);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      // With three fields, h = ((1000003 ^ t) * 1000003 ^ a) * 1000003 ^ d, where t, a and d are
      // the typename, advertiser and discounts hashes, in wrapping int arithmetic.
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= advertiser.hashCode();
      h *= 1000003;
      h ^= discounts.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    if (cachedToString == null) {
      cachedToString = "SitewideCboDiscountFragment{"
        + "__typename=" + typename + ", "
        + "advertiser=" + advertiser + ", "
        + "discounts=" + discounts
        + "}";
    }
    return cachedToString;
  }

  public static final class SitewideCboDiscountFragmentMapper implements ResponseFieldMapper<SitewideCboDiscountFragment> {
    /**
     * Created once per outer mapper and reused on every map call. Neither nested mapper keeps
     * state between calls.
     */
    final Advertiser.AdvertiserMapper advertiserMapper = new Advertiser.AdvertiserMapper();

    final Discount.DiscountMapper discountMapper = new Discount.DiscountMapper();

    public SitewideCboDiscountFragmentMapper() {
    }

    @Override
    public SitewideCboDiscountFragment map(ResponseReader reader) {
      final String _typename = reader.readString(FIELDS[0]);
      // readObject passes this ObjectReader a reader for the nested advertiser object, so
      // AdvertiserMapper's FIELDS indexes resolve inside that object.
      final Advertiser _advertiser = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Advertiser>() {
        @Override
        public Advertiser read(ResponseReader reader) {
          return advertiserMapper.map(reader);
        }
      });
      // readList calls this ListReader once per list element, and each element is read as an
      // object through the shared discountMapper.
      final List<Discount> _discounts = reader.readList(FIELDS[2], new ResponseReader.ListReader<Discount>() {
        @Override
        public Discount read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Discount>() {
            @Override
            public Discount read(ResponseReader reader) {
              return discountMapper.map(reader);
            }
          });
        }
      });
      return new SitewideCboDiscountFragment(_typename, _advertiser, _discounts);
    }
  }

  /**
   * One discount, given as a percentage, an amount, both or neither. Both fields are optional, and
   * neither is checked against the other.
   */
  public static class Discount {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("percentOff", "percentOff", null, true, Collections.emptyList()),
        ResponseField.forCustomType("amountOff", "amountOff", null, true, CustomScalarType.BIGDECIMAL, Collections.emptyList())
    };

    final String typename;

    /**
     * Boxed, so an absent percentOff stays null instead of becoming 0.
     */
    final Integer percentOff;

    /**
     * Read through the BIGDECIMAL custom scalar. BigDecimal.equals also compares scale, so amounts
     * of 1.0 and 1.00 make two Discounts unequal, and hashCode agrees with that.
     */
    final BigDecimal amountOff;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Discount(String typename, Integer percentOff,
        BigDecimal amountOff) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.percentOff = percentOff;
      this.amountOff = amountOff;
    }

    public BigDecimal amountOff() {
      return this.amountOff;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // writeInt takes the boxed Integer, so a null percentOff is passed on unchanged.
          writer.writeInt(FIELDS[1], percentOff);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], amountOff);
        }
      };
    }

    public Integer percentOff() {
      return this.percentOff;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Discount) {
        Discount that = (Discount) o;
        return this.typename.equals(that.typename)
         && ((this.percentOff == null) ? (that.percentOff == null) : this.percentOff.equals(that.percentOff))
         && ((this.amountOff == null) ? (that.amountOff == null) : this.amountOff.equals(that.amountOff));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // A null percentOff or amountOff contributes 0, so two Discounts that are null in the same
        // places hash alike.
        h ^= (percentOff == null) ? 0 : percentOff.hashCode();
        h *= 1000003;
        h ^= (amountOff == null) ? 0 : amountOff.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Discount{"
          + "__typename=" + typename + ", "
          + "percentOff=" + percentOff + ", "
          + "amountOff=" + amountOff
          + "}";
      }
      return cachedToString;
    }

    public static final class DiscountMapper implements ResponseFieldMapper<Discount> {
      public DiscountMapper() {
      }

      @Override
      public Discount map(ResponseReader reader) {
        final String _typename = reader.readString(FIELDS[0]);
        // readInt returns a boxed Integer, which keeps a missing percentOff as null.
        final Integer _percentOff = reader.readInt(FIELDS[1]);
        // The cast assumes readCustomType yields a BigDecimal for the BIGDECIMAL scalar; any other
        // type throws ClassCastException.
        final BigDecimal _amountOff = (BigDecimal) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        return new Discount(_typename, _percentOff, _amountOff);
      }
    }
  }

  /**
   * Identifies the advertiser only by its uuid, and both of its fields are required.
   */
  public static class Advertiser {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("uuid", "uuid", null, false, CustomScalarType.UUID, Collections.emptyList())
    };

    final String typename;

    /**
     * Declared with the UUID custom scalar but held as a String, so a String passes through that
     * scalar in both directions.
     */
    final String uuid;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Advertiser(String typename, String uuid) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.uuid = Utils.checkNotNull(uuid, "uuid == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], uuid);
        }
      };
    }

    public String uuid() {
      return this.uuid;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Advertiser) {
        Advertiser that = (Advertiser) o;
        // Two advertisers match when their typename and uuid strings are equal. String comparison
        // is case-sensitive, so the same uuid written in different letter case counts as
        // different.
        return this.typename.equals(that.typename)
         && this.uuid.equals(that.uuid);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= uuid.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Advertiser{"
          + "__typename=" + typename + ", "
          + "uuid=" + uuid
          + "}";
      }
      return cachedToString;
    }

    public static final class AdvertiserMapper implements ResponseFieldMapper<Advertiser> {
      public AdvertiserMapper() {
      }

      @Override
      public Advertiser map(ResponseReader reader) {
        final String _typename = reader.readString(FIELDS[0]);
        // The cast requires readCustomType to yield a String for the UUID scalar. A java.util.UUID
        // or any other type fails with ClassCastException.
        final String _uuid = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new Advertiser(_typename, _uuid);
      }
    }
  }
}
