/*
 * Holds an immutable offer preview read from a GraphQL response, with a nested advertiser and a
 * nested price, and writes it back out in response form. Each Mapper reads its class's fields in
 * the order of that class's FIELDS array and passes them to the constructor, which rejects nulls
 * for the required ones. Each marshaller() writes the same fields back by the same indexes.
 * Advertiser keeps only its __typename and a Fragments holder, and the advertiser data sits in an
 * AdvertiserPreviewFragment that is read from and written to the same response object. toString
 * and hashCode are computed once per instance and then cached.
 */
package app.homepage;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

/**
 * No field changes after construction, and that is what lets toString and hashCode cache their
 * results in the transient fields below.
 */
public class OfferPreviewFragment {
  
  /**
   * Cached toString text, null until the first call. It is volatile so a string built by one
   * thread is seen whole by others; a race can only build the same text twice.
   */
  private transient volatile String $toString;
  
  /**
   * Cached hash, valid only once $hashCodeMemoized is true. The separate flag is needed because 0
   * is a legal hash and so cannot mean "not yet computed".
   */
  private transient volatile int $hashCode;
  
  private transient volatile boolean $hashCodeMemoized;
  
  /**
   * Each entry gives the response name, schema field name, no arguments, whether the value may be
   * null, and no conditions. The Mapper and marshaller address entries by index, so reordering
   * this array changes which value each index reads and writes. The entries marked optional
   * (description, advertiser, price) are exactly the ones the constructor accepts as null.
   */
  final static ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("uuid", "uuid", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("outclickUrl", "outclickUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("advertiser", "advertiser", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("price", "price", null, true, Collections.<ResponseField.Condition>emptyList())
  };
  
  final String __typename;
  
  final String uuid;
  
  final String title;
  
  final String description;
  
  final String imageUrl;
  
  final String outclickUrl;
  
  final Advertiser advertiser;
  
  final Price price;
  
  /**
   * Utils.checkNotNull stops construction with the given message when a required value is null.
   * description, advertiser and price are stored as given, null included, which matches their
   * optional flags in FIELDS.
   */
  public OfferPreviewFragment(String __typename, String uuid, String title, String description, String imageUrl, String outclickUrl, Advertiser advertiser, Price price) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.uuid = Utils.checkNotNull(uuid, "uuid == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.description = description;
    this.imageUrl = Utils.checkNotNull(imageUrl, "imageUrl == null");
    this.outclickUrl = Utils.checkNotNull(outclickUrl, "outclickUrl == null");
    this.advertiser = advertiser;
    this.price = price;
  }
  
  public String uuid() {
    return this.uuid;
  }
  
  public String title() {
    return this.title;
  }
  
  public String imageUrl() {
    return this.imageUrl;
  }
  
  public String outclickUrl() {
    return this.outclickUrl;
  }
  
  public Advertiser advertiser() {
    return this.advertiser;
  }
  
  public Price price() {
    return this.price;
  }
  
  /**
   * Returns a new callback on each call, and nothing is written until its marshal runs. Fields go
   * out in FIELDS order, and that order must match the indexes used by Mapper.map.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(OfferPreviewFragment.FIELDS[0], OfferPreviewFragment.this.__typename);
        writer.writeString(OfferPreviewFragment.FIELDS[1], OfferPreviewFragment.this.uuid);
        writer.writeString(OfferPreviewFragment.FIELDS[2], OfferPreviewFragment.this.title);
        writer.writeString(OfferPreviewFragment.FIELDS[3], OfferPreviewFragment.this.description);
        writer.writeString(OfferPreviewFragment.FIELDS[4], OfferPreviewFragment.this.imageUrl);
        writer.writeString(OfferPreviewFragment.FIELDS[5], OfferPreviewFragment.this.outclickUrl);
        // advertiser and price are optional, so a null one is written as a null object instead of
        // having its marshaller called. Otherwise the nested marshaller writes that object's own
        // fields under the given field.
        writer.writeObject(OfferPreviewFragment.FIELDS[6], (OfferPreviewFragment.this.advertiser != null) ? OfferPreviewFragment.this.advertiser.marshaller() : null);
        writer.writeObject(OfferPreviewFragment.FIELDS[7], (OfferPreviewFragment.this.price != null) ? OfferPreviewFragment.this.price.marshaller() : null);
      }
    };
  }
  
  /**
   * Built on the first call from every field. Concatenation calls toString on advertiser and
   * price, so their cached strings get built too. A null optional field prints as "null".
   */
  public String toString() {
    if (this.$toString == null)
      this.$toString = "NativeHomepageZmgOfferPreviewFragment{__typename=" + this.__typename + ", uuid=" + this.uuid + ", title=" + this.title + ", description=" + this.description + ", imageUrl=" + this.imageUrl + ", outclickUrl=" + this.outclickUrl + ", advertiser=" + this.advertiser + ", price=" + this.price + "}"; 
    return this.$toString;
  }
  
  /**
   * Compares all eight fields. A nullable field matches only when both sides are null or both are
   * equal, and an advertiser or price is compared with its own equals, which goes on down to the
   * fragments. instanceof also admits subclass instances.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof OfferPreviewFragment) {
      OfferPreviewFragment that = (OfferPreviewFragment)o;
      return (this.__typename.equals(that.__typename) && this.uuid
        .equals(that.uuid) && this.title
        .equals(that.title) && ((this.description == null) ? (that.description == null) : this.description
        .equals(that.description)) && this.imageUrl
        .equals(that.imageUrl) && this.outclickUrl
        .equals(that.outclickUrl) && ((this.advertiser == null) ? (that.advertiser == null) : this.advertiser
        .equals(that.advertiser)) && ((this.price == null) ? (that.price == null) : this.price
        .equals(that.price)));
    } 
    return false;
  }
  
  /**
   * Each field is folded in by multiplying by 1000003 and then XOR-ing in its hash. For a single
   * field with hash 5: h = 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006. A null field XORs in
   * 0 and so only shifts later steps through the multiplications. int overflow wraps around, which
   * keeps the result deterministic.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.uuid.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= ((this.description == null) ? 0 : this.description.hashCode());
      h *= 1000003;
      h ^= this.imageUrl.hashCode();
      h *= 1000003;
      h ^= this.outclickUrl.hashCode();
      h *= 1000003;
      h ^= ((this.advertiser == null) ? 0 : this.advertiser.hashCode());
      h *= 1000003;
      h ^= ((this.price == null) ? 0 : this.price.hashCode());
      // $hashCode is written before the flag, and both are volatile, so a thread that sees the
      // flag true also sees the stored hash and never the default 0.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  /**
   * Turns a response reader into an OfferPreviewFragment. The Advertiser and Price mappers are
   * created once per Mapper and reused on every call to map.
   */
  public static final class Mapper implements ResponseFieldMapper<OfferPreviewFragment> {
    final OfferPreviewFragment.Advertiser.Mapper advertiserFieldMapper = new OfferPreviewFragment.Advertiser.Mapper();
    
    final OfferPreviewFragment.Price.Mapper priceFieldMapper = new OfferPreviewFragment.Price.Mapper();
    
    /**
     * Reads all fields in FIELDS order and hands them straight to the constructor. A required
     * value the response lacks therefore fails in the constructor's null check, not in the reading
     * itself.
     */
    public OfferPreviewFragment map(ResponseReader reader) {
      final String __typename = reader.readString(OfferPreviewFragment.FIELDS[0]);
      final String uuid = reader.readString(OfferPreviewFragment.FIELDS[1]);
      final String title = reader.readString(OfferPreviewFragment.FIELDS[2]);
      final String description = reader.readString(OfferPreviewFragment.FIELDS[3]);
      final String imageUrl = reader.readString(OfferPreviewFragment.FIELDS[4]);
      final String outclickUrl = reader.readString(OfferPreviewFragment.FIELDS[5]);
      // The ObjectReader receives a reader positioned on the advertiser object and delegates to
      // advertiserFieldMapper. That in turn reads both the advertiser's __typename and its
      // fragment from that same reader.
      final OfferPreviewFragment.Advertiser advertiser = reader.readObject(OfferPreviewFragment.FIELDS[6], new ResponseReader.ObjectReader<OfferPreviewFragment.Advertiser>() {
            public OfferPreviewFragment.Advertiser read(ResponseReader reader) {
              return OfferPreviewFragment.Mapper.this.advertiserFieldMapper.map(reader);
            }
          });
      // Same pattern for price. Price.Mapper reads only scalars, so no further nesting happens
      // below this point.
      final OfferPreviewFragment.Price price = reader.readObject(OfferPreviewFragment.FIELDS[7], new ResponseReader.ObjectReader<OfferPreviewFragment.Price>() {
            public OfferPreviewFragment.Price read(ResponseReader reader) {
              return OfferPreviewFragment.Mapper.this.priceFieldMapper.map(reader);
            }
          });
      return new OfferPreviewFragment(__typename, uuid, title, description, imageUrl, outclickUrl, advertiser, price);
    }
  }
  
  /**
   * Wraps the advertiser object as its __typename plus a Fragments holder. The advertiser's data
   * fields are reached through fragments().advertiserPreviewFragment().
   */
  public static class Advertiser {
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    final static ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    private final Fragments fragments;
    
    /**
     * Both values are required, and a null one fails construction with the given message.
     */
    public Advertiser(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public Fragments fragments() {
      return this.fragments;
    }
    
    /**
     * Writes __typename and then lets Fragments write into the same writer. As a result the
     * fragment's fields are emitted inside this advertiser object, next to __typename, not as a
     * further nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(OfferPreviewFragment.Advertiser.FIELDS[0], OfferPreviewFragment.Advertiser.this.__typename);
            OfferPreviewFragment.Advertiser.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    /**
     * Includes the Fragments text, which in turn includes the AdvertiserPreviewFragment's
     * toString.
     */
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Advertiser{__typename=" + this.__typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Advertiser) {
        Advertiser that = (Advertiser)o;
        return (this.__typename.equals(that.__typename) && this.fragments
          .equals(that.fragments));
      } 
      return false;
    }
    
    /**
     * Two fields: h = ((1000003 ^ typeHash) * 1000003) ^ fragmentsHash, cached after the first
     * call.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<OfferPreviewFragment.Advertiser> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();
      
      /**
       * The same reader is passed first for __typename and then to Fragments.Mapper, so the
       * fragment is read from the advertiser object's own fields.
       */
      public OfferPreviewFragment.Advertiser map(ResponseReader reader) {
        final String __typename = reader.readString(OfferPreviewFragment.Advertiser.FIELDS[0]);
        final Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new OfferPreviewFragment.Advertiser(__typename, fragments);
      }
    }
    
    /**
     * Holds the one fragment applied to the advertiser. Here that fragment is required, unlike the
     * savings preview elsewhere, which can be absent.
     */
    public static class Fragments {
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      final AdvertiserPreviewFragment advertiserPreviewFragment;
      
      public Fragments(AdvertiserPreviewFragment advertiserPreviewFragment) {
        this.advertiserPreviewFragment = Utils.checkNotNull(advertiserPreviewFragment, "advertiserPreviewFragment == null");
      }
      
      public AdvertiserPreviewFragment advertiserPreviewFragment() {
        return this.advertiserPreviewFragment;
      }
      
      /**
       * writeFragment passes the AdvertiserPreviewFragment's marshaller to the current writer, so
       * the fragment's fields are written into the enclosing object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              writer.writeFragment(OfferPreviewFragment.Advertiser.Fragments.this.advertiserPreviewFragment.marshaller());
            }
          };
      }
      
      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{advertiserPreviewFragment=" + this.advertiserPreviewFragment + "}"; 
        return this.$toString;
      }
      
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.advertiserPreviewFragment.equals(that.advertiserPreviewFragment);
        } 
        return false;
      }
      
      /**
       * With one field: h = 1000003 ^ advertiserPreviewFragment.hashCode().
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.advertiserPreviewFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<OfferPreviewFragment.Advertiser.Fragments> {
        /**
         * A fragment entry keyed on __typename with an empty condition list, so the fragment is
         * read for every advertiser whatever its type.
         */
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };
        
        final AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper advertiserPreviewFragmentFieldMapper = new AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper();
        
        /**
         * The result goes straight into the constructor, which requires it to be non-null, so a
         * fragment the reader does not supply fails construction here.
         */
        public OfferPreviewFragment.Advertiser.Fragments map(ResponseReader reader) {
          final AdvertiserPreviewFragment advertiserPreviewFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AdvertiserPreviewFragment>() {
                public AdvertiserPreviewFragment read(ResponseReader reader) {
                  return OfferPreviewFragment.Advertiser.Fragments.Mapper.this.advertiserPreviewFragmentFieldMapper.map(reader);
                }
              });
          return new OfferPreviewFragment.Advertiser.Fragments(advertiserPreviewFragment);
        }
      }
    }
  }
  
  /**
   * Price object made of a type name and two amounts held as Double. Either amount may be null
   * independently of the other.
   */
  public static class Price {
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Both amounts are declared with forDouble and marked optional, so they travel through reader
     * and writer as nullable Doubles.
     */
    final static ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("listPrice", "listPrice", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("sellingPrice", "sellingPrice", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final Double listPrice;
    
    final Double sellingPrice;
    
    /**
     * Only __typename is checked, and null amounts are kept as null.
     */
    public Price(String __typename, Double listPrice, Double sellingPrice) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.listPrice = listPrice;
      this.sellingPrice = sellingPrice;
    }
    
    public Double listPrice() {
      return this.listPrice;
    }
    
    public Double sellingPrice() {
      return this.sellingPrice;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(OfferPreviewFragment.Price.FIELDS[0], OfferPreviewFragment.Price.this.__typename);
            writer.writeDouble(OfferPreviewFragment.Price.FIELDS[1], OfferPreviewFragment.Price.this.listPrice);
            writer.writeDouble(OfferPreviewFragment.Price.FIELDS[2], OfferPreviewFragment.Price.this.sellingPrice);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Price{__typename=" + this.__typename + ", listPrice=" + this.listPrice + ", sellingPrice=" + this.sellingPrice + "}"; 
      return this.$toString;
    }
    
    /**
     * Double.equals compares bit patterns, so 0.0 and -0.0 count as different and NaN equals NaN,
     * unlike comparing with ==. A null amount matches only a null amount.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Price) {
        Price that = (Price)o;
        return (this.__typename.equals(that.__typename) && ((this.listPrice == null) ? (that.listPrice == null) : this.listPrice
          .equals(that.listPrice)) && ((this.sellingPrice == null) ? (that.sellingPrice == null) : this.sellingPrice
          .equals(that.sellingPrice)));
      } 
      return false;
    }
    
    /**
     * With both amounts null the last two steps only multiply: h = ((1000003 ^ typeHash) *
     * 1000003) * 1000003, since XOR with 0 changes nothing.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= ((this.listPrice == null) ? 0 : this.listPrice.hashCode());
        h *= 1000003;
        h ^= ((this.sellingPrice == null) ? 0 : this.sellingPrice.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    /**
     * Has no nested mapper. It reads the three scalars in FIELDS order and builds a Price, and
     * only a missing __typename makes construction fail.
     */
    public static final class Mapper implements ResponseFieldMapper<OfferPreviewFragment.Price> {
      public OfferPreviewFragment.Price map(ResponseReader reader) {
        String __typename = reader.readString(OfferPreviewFragment.Price.FIELDS[0]);
        Double listPrice = reader.readDouble(OfferPreviewFragment.Price.FIELDS[1]);
        Double sellingPrice = reader.readDouble(OfferPreviewFragment.Price.FIELDS[2]);
        return new OfferPreviewFragment.Price(__typename, listPrice, sellingPrice);
      }
    }
  }
}
