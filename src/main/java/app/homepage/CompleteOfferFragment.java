/*
 * Models one offer from a GraphQL response as immutable value classes for the offer, its merchant
 * and its redemptions. Each class has a mapper that builds it from an Apollo ResponseReader and a
 * marshaller that writes it back to a ResponseWriter. CompleteOfferFragmentMapper drives reading:
 * the merchant goes to MerchantMapper, which takes an embedded MerchantPreviewFragment through
 * FragmentsMapper, and each redemption goes to RedemptionMapper, which picks one of four concrete
 * types or a fallback. A class's mapper and marshaller index its static FIELDS array the same way.
 * Every value class rejects missing required fields in its constructor and caches toString and
 * hashCode on first use.
 */
package app.homepage;

import api.types.CustomScalarType;
import api.types.OfferChannel;
import api.types.OfferRestriction;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;import com.apollographql.apollo.api.internal.ResponseReader;import com.apollographql.apollo.api.internal.ResponseWriter;import com.apollographql.apollo.api.internal.Utils;import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.joda.time.DateTime;
import com.apollographql.apollo.api.ResponseField;
/**
 * Top-level offer value; the required __typename, uuid, restrictions, merchant and redemptions are
 * never null after construction, while affiliateLink may be.
 */
public class CompleteOfferFragment {

  /**
   * Mapper and marshaller both reach these descriptors by position (0 typename, 1 uuid, 2
   * affiliateLink, 3 restrictions, 4 merchant, 5 redemptions), so inserting or reordering an entry
   * breaks both. The boolean argument marks a field optional; only affiliateLink is true here,
   * which matches the constructor leaving it unchecked.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("uuid", "uuid", null, false, CustomScalarType.UUID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("affiliateLink", "affiliateLink", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("restrictions", "restrictions", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("merchant", "merchant", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("redemptions", "redemptions", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String typename;

  final String uuid;

  /**
   * Optional; may be null, and equals, hashCode and toString all handle the null case explicitly.
   */
  final String affiliateLink;

  /**
   * Holds the list reference given to the constructor as-is, with no copy made; the cached
   * toString and hashCode do not follow later changes to it.
   */
  final List<OfferRestriction> restrictions;

  /**
   * Nested merchant object; written through its own marshaller and read through
   * Merchant2.MerchantMapper.
   */
  final Merchant2 merchant;

  /**
   * Items may be any Redemption implementation; the concrete class decides which extra field is
   * written and how equality is judged.
   */
  final List<Redemption> redemptions;

  /**
   * Built on the first toString call and reused afterwards; null means not built yet.
   */
  private transient volatile String toString;

  /**
   * Holds the hash once hashCodeMemoized is true; until then its value of 0 is meaningless.
   */
  private transient volatile int hashCode;

  /**
   * Set only after hashCode has been stored; because both are volatile, a thread that reads true
   * here also sees the stored hash.
   */
  private transient volatile boolean hashCodeMemoized;

  /**
   * Fails fast when a required value is null, so a mapper that reads a null for a non-optional
   * field throws here rather than producing a half-filled object.
   */
  public CompleteOfferFragment(String typename, String uuid,
      String affiliateLink, List<OfferRestriction> restrictions,
      Merchant2 merchant, List<Redemption> redemptions) {
    // The message names the GraphQL field, so a failure points straight at the missing response
    // key.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.uuid = Utils.checkNotNull(uuid, "uuid == null");
    // No check, as the field is optional in FIELDS[2].
    this.affiliateLink = affiliateLink;
    this.restrictions = Utils.checkNotNull(restrictions, "restrictions == null");
    this.merchant = Utils.checkNotNull(merchant, "merchant == null");
    this.redemptions = Utils.checkNotNull(redemptions, "redemptions == null");
  }

  public String uuid() {
    return this.uuid;
  }

  public String affiliateLink() {
    return this.affiliateLink;
  }

  /**
   * Returns the stored list directly; callers that modify it also change what equals compares, but
   * not the already cached toString or hashCode.
   */
  public List<OfferRestriction> restrictions() {
    return this.restrictions;
  }

  public Merchant2 merchant() {
    return this.merchant;
  }

  public List<Redemption> redemptions() {
    return this.redemptions;
  }

  /**
   * Creates a marshaller that reads this object's fields only when marshal is called; the writes
   * follow FIELDS order, with nested objects handed their own marshallers.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        // The uuid descriptor was built with forCustomType, so it must be cast to CustomTypeField
        // for writeCustom; the custom scalar adapter for UUID does the conversion.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], uuid);
        writer.writeString(FIELDS[2], affiliateLink);
        // Restrictions are written as their raw string values through getValue, the same form the
        // mapper passes back into OfferRestriction.fromValue.
        writer.writeList(FIELDS[3], restrictions, new ResponseWriter.ListWriter() {
          @Override
          public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List from the ListWriter callback is cast back to the element type the field
            // was declared with; the list passed in is always the restrictions field.
            for (OfferRestriction $item : (List<OfferRestriction>) list) {
              listItemWriter.writeString($item.getValue());
            }
          }
        });
        // The merchant is written as a nested object under FIELDS[4]; its own marshaller also
        // writes the merchant preview fragment into that same object.
        writer.writeObject(FIELDS[4], merchant.marshaller());
        // Each redemption supplies its own marshaller, so a CodeRedemption2 item also writes its
        // code and a PrintableRedemption2 item its printableUrl.
        writer.writeList(FIELDS[5], redemptions, new ResponseWriter.ListWriter() {
          @Override
          public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
            for (Redemption $item : (List<Redemption>) list) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both see null and build the string; they store equal text, so the race only
    // costs an extra build.
    if (toString == null) {
      toString = "CompleteOfferFragment{"
        + "__typename=" + typename + ", "
        + "uuid=" + uuid + ", "
        + "affiliateLink=" + affiliateLink + ", "
        + "restrictions=" + restrictions + ", "
        + "merchant=" + merchant + ", "
        + "redemptions=" + redemptions
        + "}";
    }
    return toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CompleteOfferFragment) {
      CompleteOfferFragment that = (CompleteOfferFragment) o;
      // Compares field by field with null-aware handling only for affiliateLink; the other fields
      // are non-null by constructor contract, so calling equals on them cannot throw.
      return this.typename.equals(that.typename)
        && this.uuid.equals(that.uuid)
        && ((this.affiliateLink == null) ? (that.affiliateLink == null) : this.affiliateLink.equals(that.affiliateLink))
        && this.restrictions.equals(that.restrictions)
        && this.merchant.equals(that.merchant)
        && this.redemptions.equals(that.redemptions);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the multiply-then-xor pattern with 1000003 across the six fields in declaration order;
    // int overflow wraps silently, which only changes the spread of values.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.uuid.hashCode();
      h *= 1000003;
      // A null affiliateLink contributes 0, so that step only multiplies; two offers that differ
      // only by one having null and the other an empty string still hash differently because an
      // empty String's hashCode is 0 too but equals treats them as unequal, which is allowed.
      h ^= (affiliateLink == null) ? 0 : this.affiliateLink.hashCode();
      h *= 1000003;
      h ^= this.restrictions.hashCode();
      h *= 1000003;
      h ^= this.merchant.hashCode();
      h *= 1000003;
      h ^= this.redemptions.hashCode();
      // Storing the hash before setting the flag matters: with the order reversed, another thread
      // could see the flag true and return the default 0.
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  /**
   * Merchant data nested in the offer; besides its own four fields it carries the
   * MerchantPreviewFragment spread on the same object, held in Fragments.
   */
  public static class Merchant2 {
    /**
     * Only indexes 0 to 3 are read and written by this class; the fragment's fields are handled by
     * Fragments and its mapper.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("affiliateLink", "affiliateLink", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buttonNetwork", "buttonNetwork", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("removesOutclicks", "removesOutclicks", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String affiliateLink;

    final String buttonNetwork;

    /**
     * A primitive, so a missing value cannot be represented; the descriptor marks it non-optional.
     */
    final boolean removesOutclicks;

    /**
     * Required holder for the spread fragment; the constructor rejects null.
     */
    private final Fragments fragments;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * affiliateLink and buttonNetwork are optional and stored as given; typename and fragments
     * must be non-null.
     */
    public Merchant2(String typename, String affiliateLink,
        String buttonNetwork, boolean removesOutclicks,
        Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.affiliateLink = affiliateLink;
      this.buttonNetwork = buttonNetwork;
      this.removesOutclicks = removesOutclicks;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String affiliateLink() {
      return this.affiliateLink;
    }

    public String buttonNetwork() {
      return this.buttonNetwork;
    }

    public boolean removesOutclicks() {
      return this.removesOutclicks;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the four direct fields, then lets Fragments write into the same writer, so the
     * fragment's fields land inside this merchant object rather than in a nested child.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], affiliateLink);
          writer.writeString(FIELDS[2], buttonNetwork);
          writer.writeBoolean(FIELDS[3], removesOutclicks);
          // Must run after the direct fields so the writer's output keeps the FIELDS order first.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Merchant{"
          + "__typename=" + typename + ", "
          + "affiliateLink=" + affiliateLink + ", "
          + "buttonNetwork=" + buttonNetwork + ", "
          + "removesOutclicks=" + removesOutclicks + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Merchant2) {
        Merchant2 that = (Merchant2) o;
        // removesOutclicks is compared with == as a primitive; the two optional strings use
        // null-aware checks.
        return this.typename.equals(that.typename)
          && ((this.affiliateLink == null) ? (that.affiliateLink == null) : this.affiliateLink.equals(that.affiliateLink))
          && ((this.buttonNetwork == null) ? (that.buttonNetwork == null) : this.buttonNetwork.equals(that.buttonNetwork))
          && this.removesOutclicks == that.removesOutclicks
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-xor scheme over five fields; removesOutclicks adds Boolean's hash, 1231
      // for true or 1237 for false.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (affiliateLink == null) ? 0 : this.affiliateLink.hashCode();
        h *= 1000003;
        h ^= (buttonNetwork == null) ? 0 : this.buttonNetwork.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.removesOutclicks).hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Wraps the merchant preview fragment so Merchant2 can marshal and compare it as one value.
     */
    public static class Fragments {
      final MerchantPreviewFragment merchantPreviewFragment;

      private transient volatile String toString;

      private transient volatile int hashCode;

      private transient volatile boolean hashCodeMemoized;

      public Fragments(MerchantPreviewFragment merchantPreviewFragment) {
        this.merchantPreviewFragment = Utils.checkNotNull(merchantPreviewFragment, "merchantPreviewFragment == null");
      }

      public MerchantPreviewFragment merchantPreviewFragment() {
        return this.merchantPreviewFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // nesting them under a key.
            writer.writeFragment(merchantPreviewFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        // Cached on first call like the outer classes; the nested fragment's own toString is
        // called once at that time.
        if (toString == null) {
          toString = "Fragments{"
            + "merchantPreviewFragment=" + merchantPreviewFragment
            + "}";
        }
        return toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.merchantPreviewFragment.equals(that.merchantPreviewFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With one field the result is 1000003 xor the fragment's hash; for a fragment hash of 5
        // that is 1000003 ^ 5 = 1000006.
        if (!hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.merchantPreviewFragment.hashCode();
          hashCode = h;
          hashCodeMemoized = true;
        }
        return hashCode;
      }

      /**
       * Reads the merchant preview fragment from the same reader positioned on the merchant
       * object.
       */
      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor with an empty condition list, so the fragment is read regardless
         * of the object's type name.
         */
        static final ResponseField[] $fields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per FragmentsMapper and reused for every map call.
         */
        final MerchantPreviewFragment.MerchantPreviewFragmentMapper merchantPreviewFragmentMapper = new MerchantPreviewFragment.MerchantPreviewFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback receives a reader for the current object, so
          // MerchantPreviewFragmentMapper reads its fields straight from the merchant object.
          final MerchantPreviewFragment merchantPreviewFragment = reader.readFragment($fields[0], new ResponseReader.ObjectReader<MerchantPreviewFragment>() {
            @Override
            public MerchantPreviewFragment read(ResponseReader reader) {
              return merchantPreviewFragmentMapper.map(reader);
            }
          });
          // If readFragment yields null, the Fragments constructor throws, since the fragment is
          // required.
          return new Fragments(merchantPreviewFragment);
        }
      }
    }

    /**
     * Builds a Merchant2 from the reader positioned on the merchant object;
     * CompleteOfferFragmentMapper calls it from inside readObject.
     */
    public static final class MerchantMapper implements ResponseFieldMapper<Merchant2> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Merchant2 map(ResponseReader reader) {
        // Reads follow FIELDS order 0 to 3; typename and removesOutclicks are non-optional, and a
        // null typename makes the constructor throw.
        final String typename = reader.readString(FIELDS[0]);
        final String affiliateLink = reader.readString(FIELDS[1]);
        final String buttonNetwork = reader.readString(FIELDS[2]);
        final boolean removesOutclicks = reader.readBoolean(FIELDS[3]);
        // The fragment is read from the same reader, not through readObject, because its fields
        // sit on the merchant object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Merchant2(typename, affiliateLink, buttonNetwork, removesOutclicks, fragments);
      }
    }
  }

  /**
   * Common view of every redemption kind; the seven methods here are shared, while the extra field
   * of each concrete class (code, restrictionsLink, printableUrl) needs a cast to that class.
   */
  public interface Redemption {
    ResponseFieldMarshaller marshaller();

    String outclickUrl();

    String mWebDisplayLink();

    OfferChannel channel();

    DateTime expirationDate();

    String description();

    String title();

    /**
     * Chooses the concrete class for one redemption object by trying type-conditioned fragment
     * reads in a fixed order and falling back to RedemptionDetail.
     */
    final class RedemptionMapper implements ResponseFieldMapper<Redemption> {
      /**
       * Each entry carries a type condition naming exactly one GraphQL type; entry order matches
       * the order in which map tries the concrete mappers.
       */
      static final ResponseField[] $fields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"CodeRedemption"})})),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"RebateRedemption"})})),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"SaleRedemption"})})),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"PrintableRedemption"})}))
      };

      /**
       * Sub-mappers are created once per RedemptionMapper and reused for every item of every list
       * it maps.
       */
      final CodeRedemption2.CodeRedemptionMapper codeRedemptionFieldMapper = new CodeRedemption2.CodeRedemptionMapper();

      final RebateRedemption2.RebateRedemptionMapper rebateRedemptionFieldMapper = new RebateRedemption2.RebateRedemptionMapper();

      final SaleRedemption2.SaleRedemptionMapper saleRedemptionFieldMapper = new SaleRedemption2.SaleRedemptionMapper();

      final PrintableRedemption2.PrintableRedemptionMapper printableRedemptionFieldMapper = new PrintableRedemption2.PrintableRedemptionMapper();

      /**
       * Used only when none of the four typed reads returns an object.
       */
      final RedemptionDetail.RedemptionDetailMapper redemptionDetailFieldMapper = new RedemptionDetail.RedemptionDetailMapper();

      @Override
      public Redemption map(ResponseReader reader) {
        // A null result means the object did not match this type condition; for an item whose
        // __typename is SaleRedemption, the code and rebate reads return null and the sale read
        // returns the object.
        final CodeRedemption2 codeRedemption = reader.readFragment($fields[0], new ResponseReader.ObjectReader<CodeRedemption2>() {
          @Override
          public CodeRedemption2 read(ResponseReader reader) {
            return codeRedemptionFieldMapper.map(reader);
          }
        });
        // The first match wins, so the later, more generic reads are skipped; moving a check
        // changes which class a matching item becomes only if type names overlapped, which they do
        // not here.
        if (codeRedemption != null) {
          return codeRedemption;
        }
        // Tried only after the code redemption read returned null.
        final RebateRedemption2 rebateRedemption = reader.readFragment($fields[1], new ResponseReader.ObjectReader<RebateRedemption2>() {
          @Override
          public RebateRedemption2 read(ResponseReader reader) {
            return rebateRedemptionFieldMapper.map(reader);
          }
        });
        if (rebateRedemption != null) {
          return rebateRedemption;
        }
        // Tried only after both earlier reads returned null.
        final SaleRedemption2 saleRedemption = reader.readFragment($fields[2], new ResponseReader.ObjectReader<SaleRedemption2>() {
          @Override
          public SaleRedemption2 read(ResponseReader reader) {
            return saleRedemptionFieldMapper.map(reader);
          }
        });
        if (saleRedemption != null) {
          return saleRedemption;
        }
        // Last typed attempt; if it also returns null the fallback below applies.
        final PrintableRedemption2 printableRedemption = reader.readFragment($fields[3], new ResponseReader.ObjectReader<PrintableRedemption2>() {
          @Override
          public PrintableRedemption2 read(ResponseReader reader) {
            return printableRedemptionFieldMapper.map(reader);
          }
        });
        if (printableRedemption != null) {
          return printableRedemption;
        }
        // No known redemption type matched; read it as a plain redemption detail.
        return redemptionDetailFieldMapper.map(reader);
      }
    }
  }

  /**
   * Fallback redemption built from only the seven shared fields, for objects whose type matches
   * none of the four conditioned fragments.
   */
  public static class RedemptionDetail implements Redemption {
    /**
     * The seven shared field descriptors; the concrete redemption classes repeat these same seven
     * at indexes 0 to 6 and add their extra field at index 7.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("channel", "channel", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outclickUrl", "outclickUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final OfferChannel channel;

    final String description;

    final DateTime expirationDate;

    final String outclickUrl;

    final String mWebDisplayLink;

    final String title;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    /**
     * channel, description, mWebDisplayLink and title are required; expirationDate and outclickUrl
     * may be null.
     */
    public RedemptionDetail(String typename, OfferChannel channel,
        String description, DateTime expirationDate,
        String outclickUrl, String mWebDisplayLink, String title) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.channel = Utils.checkNotNull(channel, "channel == null");
      this.description = Utils.checkNotNull(description, "description == null");
      // Optional date; a null stays null through marshal, equals and hashCode.
      this.expirationDate = expirationDate;
      this.outclickUrl = outclickUrl;
      this.mWebDisplayLink = Utils.checkNotNull(mWebDisplayLink, "mWebDisplayLink == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }

    @Override
    public OfferChannel channel() {
      return this.channel;
    }

    @Override
    public String description() {
      return this.description;
    }

    @Override
    public DateTime expirationDate() {
      return this.expirationDate;
    }

    @Override
    public String outclickUrl() {
      return this.outclickUrl;
    }

    @Override
    public String mWebDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override
    public String title() {
      return this.title;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // channel is non-null by constructor contract, so getValue cannot throw here; the enum
          // is written as its raw string form.
          writer.writeString(FIELDS[1], channel.getValue());
          writer.writeString(FIELDS[2], description);
          // The DATETIME descriptor needs the CustomTypeField cast for writeCustom; the registered
          // scalar adapter converts the DateTime.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], expirationDate);
          writer.writeString(FIELDS[4], outclickUrl);
          writer.writeString(FIELDS[5], mWebDisplayLink);
          writer.writeString(FIELDS[6], title);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        // The "As" prefix in the label differs from the class name; code that parses toString
        // output should not assume they match.
        toString = "AsRedemptionDetail{"
          + "__typename=" + typename + ", "
          + "channel=" + channel + ", "
          + "description=" + description + ", "
          + "expirationDate=" + expirationDate + ", "
          + "outclickUrl=" + outclickUrl + ", "
          + "mWebDisplayLink=" + mWebDisplayLink + ", "
          + "title=" + title
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another RedemptionDetail can be equal, so a SaleRedemption2 with identical field
      // values is still unequal to a RedemptionDetail.
      if (o instanceof RedemptionDetail) {
        RedemptionDetail that = (RedemptionDetail) o;
        return this.typename.equals(that.typename)
          && this.channel.equals(that.channel)
          && this.description.equals(that.description)
          && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate))
          && ((this.outclickUrl == null) ? (that.outclickUrl == null) : this.outclickUrl.equals(that.outclickUrl))
          && this.mWebDisplayLink.equals(that.mWebDisplayLink)
          && this.title.equals(that.title);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven rounds of multiply-then-xor in declaration order; each null optional field
      // contributes 0 after its multiplication.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= (expirationDate == null) ? 0 : this.expirationDate.hashCode();
        h *= 1000003;
        h ^= (outclickUrl == null) ? 0 : this.outclickUrl.hashCode();
        h *= 1000003;
        h ^= this.mWebDisplayLink.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Reads the seven shared fields in FIELDS order and builds a RedemptionDetail; it has no
     * state, so one instance serves every call.
     */
    public static final class RedemptionDetailMapper implements ResponseFieldMapper<RedemptionDetail> {
      @Override
      public RedemptionDetail map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String channel = reader.readString(FIELDS[1]);
        // The null guard keeps a missing channel out of fromValue; the null then reaches the
        // constructor, which throws because channel is required.
        final OfferChannel channel1 = channel != null ? OfferChannel.fromValue(channel) : null;
        final String description = reader.readString(FIELDS[2]);
        // The DATETIME custom scalar must come back from the reader as a DateTime; any other type makes
        // this cast throw.
        final DateTime expirationDate = (DateTime) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String outclickUrl = reader.readString(FIELDS[4]);
        final String mWebDisplayLink = reader.readString(FIELDS[5]);
        final String title = reader.readString(FIELDS[6]);
        return new RedemptionDetail(typename, channel1, description, expirationDate, outclickUrl, mWebDisplayLink, title);
      }
    }
  }

  /**
   * Redemption carrying an optional code in addition to the seven shared fields; selected by the
   * CodeRedemption type condition.
   */
  public static class CodeRedemption2 implements Redemption {
    /**
     * Index 7 holds the code descriptor, marked optional; indexes 0 to 6 match the shared layout.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("channel", "channel", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outclickUrl", "outclickUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final OfferChannel channel;

    final String description;

    final DateTime expirationDate;

    final String outclickUrl;

    final String mWebDisplayLink;

    final String title;

    final String code;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public CodeRedemption2(String typename, OfferChannel channel,
        String description, DateTime expirationDate,
        String outclickUrl, String mWebDisplayLink, String title,
        String code) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.channel = Utils.checkNotNull(channel, "channel == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.expirationDate = expirationDate;
      this.outclickUrl = outclickUrl;
      this.mWebDisplayLink = Utils.checkNotNull(mWebDisplayLink, "mWebDisplayLink == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // Stored without a check because the field is optional.
      this.code = code;
    }

    @Override
    public OfferChannel channel() {
      return this.channel;
    }

    @Override
    public String description() {
      return this.description;
    }

    @Override
    public DateTime expirationDate() {
      return this.expirationDate;
    }

    @Override
    public String outclickUrl() {
      return this.outclickUrl;
    }

    @Override
    public String mWebDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override
    public String title() {
      return this.title;
    }

    public String code() {
      return this.code;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], channel.getValue());
          writer.writeString(FIELDS[2], description);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], expirationDate);
          writer.writeString(FIELDS[4], outclickUrl);
          writer.writeString(FIELDS[5], mWebDisplayLink);
          writer.writeString(FIELDS[6], title);
          // The extra field is written last, after the shared seven, matching its position in
          // FIELDS.
          writer.writeString(FIELDS[7], code);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "AsCodeRedemption{"
          + "__typename=" + typename + ", "
          + "channel=" + channel + ", "
          + "description=" + description + ", "
          + "expirationDate=" + expirationDate + ", "
          + "outclickUrl=" + outclickUrl + ", "
          + "mWebDisplayLink=" + mWebDisplayLink + ", "
          + "title=" + title + ", "
          + "code=" + code
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CodeRedemption2) {
        CodeRedemption2 that = (CodeRedemption2) o;
        // Same rule as the other classes, with the optional code compared null-aware as the eighth
        // field.
        return this.typename.equals(that.typename)
          && this.channel.equals(that.channel)
          && this.description.equals(that.description)
          && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate))
          && ((this.outclickUrl == null) ? (that.outclickUrl == null) : this.outclickUrl.equals(that.outclickUrl))
          && this.mWebDisplayLink.equals(that.mWebDisplayLink)
          && this.title.equals(that.title)
          && ((this.code == null) ? (that.code == null) : this.code.equals(that.code));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= (expirationDate == null) ? 0 : this.expirationDate.hashCode();
        h *= 1000003;
        h ^= (outclickUrl == null) ? 0 : this.outclickUrl.hashCode();
        h *= 1000003;
        h ^= this.mWebDisplayLink.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        // A null code adds 0 after the final multiplication.
        h ^= (code == null) ? 0 : this.code.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Same read order as RedemptionDetailMapper, plus the code at index 7.
     */
    public static final class CodeRedemptionMapper implements ResponseFieldMapper<CodeRedemption2> {
      @Override
      public CodeRedemption2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String channel = reader.readString(FIELDS[1]);
        final OfferChannel channel1 = channel != null ? OfferChannel.fromValue(channel) : null;
        final String description = reader.readString(FIELDS[2]);
        // The DATETIME scalar must come back as a DateTime or this cast throws.
        final DateTime expirationDate = (DateTime) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String outclickUrl = reader.readString(FIELDS[4]);
        final String mWebDisplayLink = reader.readString(FIELDS[5]);
        final String title = reader.readString(FIELDS[6]);
        // May be null; the constructor accepts that.
        final String code = reader.readString(FIELDS[7]);
        return new CodeRedemption2(typename, channel1, description, expirationDate, outclickUrl, mWebDisplayLink, title, code);
      }
    }
  }

  /**
   * Redemption carrying an optional restrictionsLink in addition to the seven shared fields;
   * selected by the RebateRedemption type condition.
   */
  public static class RebateRedemption2 implements Redemption {
    /**
     * Index 7 holds restrictionsLink, marked optional; the rest follow the shared layout.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("channel", "channel", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outclickUrl", "outclickUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("restrictionsLink", "restrictionsLink", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final OfferChannel channel;

    final String description;

    final DateTime expirationDate;

    final String outclickUrl;

    final String mWebDisplayLink;

    final String title;

    final String restrictionsLink;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public RebateRedemption2(String typename, OfferChannel channel,
        String description, DateTime expirationDate,
        String outclickUrl, String mWebDisplayLink, String title,
        String restrictionsLink) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.channel = Utils.checkNotNull(channel, "channel == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.expirationDate = expirationDate;
      this.outclickUrl = outclickUrl;
      this.mWebDisplayLink = Utils.checkNotNull(mWebDisplayLink, "mWebDisplayLink == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // Optional, so stored unchecked.
      this.restrictionsLink = restrictionsLink;
    }

    @Override
    public OfferChannel channel() {
      return this.channel;
    }

    @Override
    public String description() {
      return this.description;
    }

    @Override
    public DateTime expirationDate() {
      return this.expirationDate;
    }

    @Override
    public String outclickUrl() {
      return this.outclickUrl;
    }

    @Override
    public String mWebDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override
    public String title() {
      return this.title;
    }

    public String restrictionsLink() {
      return this.restrictionsLink;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], channel.getValue());
          writer.writeString(FIELDS[2], description);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], expirationDate);
          writer.writeString(FIELDS[4], outclickUrl);
          writer.writeString(FIELDS[5], mWebDisplayLink);
          writer.writeString(FIELDS[6], title);
          // Written last, after the shared fields, in its FIELDS position.
          writer.writeString(FIELDS[7], restrictionsLink);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "AsRebateRedemption{"
          + "__typename=" + typename + ", "
          + "channel=" + channel + ", "
          + "description=" + description + ", "
          + "expirationDate=" + expirationDate + ", "
          + "outclickUrl=" + outclickUrl + ", "
          + "mWebDisplayLink=" + mWebDisplayLink + ", "
          + "title=" + title + ", "
          + "restrictionsLink=" + restrictionsLink
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RebateRedemption2) {
        RebateRedemption2 that = (RebateRedemption2) o;
        // Eight-field comparison; restrictionsLink is compared null-aware because it may be
        // absent.
        return this.typename.equals(that.typename)
          && this.channel.equals(that.channel)
          && this.description.equals(that.description)
          && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate))
          && ((this.outclickUrl == null) ? (that.outclickUrl == null) : this.outclickUrl.equals(that.outclickUrl))
          && this.mWebDisplayLink.equals(that.mWebDisplayLink)
          && this.title.equals(that.title)
          && ((this.restrictionsLink == null) ? (that.restrictionsLink == null) : this.restrictionsLink.equals(that.restrictionsLink));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= (expirationDate == null) ? 0 : this.expirationDate.hashCode();
        h *= 1000003;
        h ^= (outclickUrl == null) ? 0 : this.outclickUrl.hashCode();
        h *= 1000003;
        h ^= this.mWebDisplayLink.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        // A null restrictionsLink adds 0 after the final multiplication.
        h ^= (restrictionsLink == null) ? 0 : this.restrictionsLink.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Reads the shared seven and then restrictionsLink at index 7 before building the object.
     */
    public static final class RebateRedemptionMapper implements ResponseFieldMapper<RebateRedemption2> {
      @Override
      public RebateRedemption2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String channel = reader.readString(FIELDS[1]);
        final OfferChannel channel1 = channel != null ? OfferChannel.fromValue(channel) : null;
        final String description = reader.readString(FIELDS[2]);
        // Throws on the cast if the DATETIME scalar is delivered as anything other than DateTime.
        final DateTime expirationDate = (DateTime) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String outclickUrl = reader.readString(FIELDS[4]);
        final String mWebDisplayLink = reader.readString(FIELDS[5]);
        final String title = reader.readString(FIELDS[6]);
        final String restrictionsLink = reader.readString(FIELDS[7]);
        return new RebateRedemption2(typename, channel1, description, expirationDate, outclickUrl, mWebDisplayLink, title, restrictionsLink);
      }
    }
  }

  /**
   * Redemption with exactly the seven shared fields and no extra one; selected by the
   * SaleRedemption type condition and kept distinct from RedemptionDetail by class.
   */
  public static class SaleRedemption2 implements Redemption {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("channel", "channel", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outclickUrl", "outclickUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final OfferChannel channel;

    final String description;

    final DateTime expirationDate;

    final String outclickUrl;

    final String mWebDisplayLink;

    final String title;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public SaleRedemption2(String typename, OfferChannel channel,
        String description, DateTime expirationDate,
        String outclickUrl, String mWebDisplayLink, String title) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.channel = Utils.checkNotNull(channel, "channel == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.expirationDate = expirationDate;
      this.outclickUrl = outclickUrl;
      this.mWebDisplayLink = Utils.checkNotNull(mWebDisplayLink, "mWebDisplayLink == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }

    @Override
    public OfferChannel channel() {
      return this.channel;
    }

    @Override
    public String description() {
      return this.description;
    }

    @Override
    public DateTime expirationDate() {
      return this.expirationDate;
    }

    @Override
    public String outclickUrl() {
      return this.outclickUrl;
    }

    @Override
    public String mWebDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override
    public String title() {
      return this.title;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // channel was checked non-null in the constructor, so getValue is reached only with a
          // value.
          writer.writeString(FIELDS[1], channel.getValue());
          writer.writeString(FIELDS[2], description);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], expirationDate);
          writer.writeString(FIELDS[4], outclickUrl);
          writer.writeString(FIELDS[5], mWebDisplayLink);
          writer.writeString(FIELDS[6], title);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "AsSaleRedemption{"
          + "__typename=" + typename + ", "
          + "channel=" + channel + ", "
          + "description=" + description + ", "
          + "expirationDate=" + expirationDate + ", "
          + "outclickUrl=" + outclickUrl + ", "
          + "mWebDisplayLink=" + mWebDisplayLink + ", "
          + "title=" + title
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality needs the same class, so this never equals a RedemptionDetail even with matching
      // fields.
      if (o instanceof SaleRedemption2) {
        SaleRedemption2 that = (SaleRedemption2) o;
        return this.typename.equals(that.typename)
          && this.channel.equals(that.channel)
          && this.description.equals(that.description)
          && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate))
          && ((this.outclickUrl == null) ? (that.outclickUrl == null) : this.outclickUrl.equals(that.outclickUrl))
          && this.mWebDisplayLink.equals(that.mWebDisplayLink)
          && this.title.equals(that.title);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same seven-field scheme as RedemptionDetail, so equal field values give equal hashes
      // across the two classes even though equals separates them; that is allowed for hash codes.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= (expirationDate == null) ? 0 : this.expirationDate.hashCode();
        h *= 1000003;
        h ^= (outclickUrl == null) ? 0 : this.outclickUrl.hashCode();
        h *= 1000003;
        h ^= this.mWebDisplayLink.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Reads the shared seven fields in FIELDS order; a null required field makes the constructor
     * throw.
     */
    public static final class SaleRedemptionMapper implements ResponseFieldMapper<SaleRedemption2> {
      @Override
      public SaleRedemption2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String channel = reader.readString(FIELDS[1]);
        final OfferChannel channel1 = channel != null ? OfferChannel.fromValue(channel) : null;
        final String description = reader.readString(FIELDS[2]);
        final DateTime expirationDate = (DateTime) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String outclickUrl = reader.readString(FIELDS[4]);
        final String mWebDisplayLink = reader.readString(FIELDS[5]);
        final String title = reader.readString(FIELDS[6]);
        return new SaleRedemption2(typename, channel1, description, expirationDate, outclickUrl, mWebDisplayLink, title);
      }
    }
  }

  /**
   * Redemption carrying a required printableUrl in addition to the seven shared fields; selected
   * by the PrintableRedemption type condition.
   */
  public static class PrintableRedemption2 implements Redemption {
    /**
     * Unlike the extra fields of the code and rebate types, printableUrl at index 7 is marked
     * non-optional.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("channel", "channel", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expirationDate", "expirationDate", null, true, CustomScalarType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outclickUrl", "outclickUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mWebDisplayLink", "mWebDisplayLink", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("printableUrl", "printableUrl", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final OfferChannel channel;

    final String description;

    final DateTime expirationDate;

    final String outclickUrl;

    final String mWebDisplayLink;

    final String title;

    final String printableUrl;

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public PrintableRedemption2(String typename, OfferChannel channel,
        String description, DateTime expirationDate,
        String outclickUrl, String mWebDisplayLink, String title,
        String printableUrl) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.channel = Utils.checkNotNull(channel, "channel == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.expirationDate = expirationDate;
      this.outclickUrl = outclickUrl;
      this.mWebDisplayLink = Utils.checkNotNull(mWebDisplayLink, "mWebDisplayLink == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // Required, unlike code and restrictionsLink, so a response without it fails here.
      this.printableUrl = Utils.checkNotNull(printableUrl, "printableUrl == null");
    }

    @Override
    public OfferChannel channel() {
      return this.channel;
    }

    @Override
    public String description() {
      return this.description;
    }

    @Override
    public DateTime expirationDate() {
      return this.expirationDate;
    }

    @Override
    public String outclickUrl() {
      return this.outclickUrl;
    }

    @Override
    public String mWebDisplayLink() {
      return this.mWebDisplayLink;
    }

    @Override
    public String title() {
      return this.title;
    }

    public String printableUrl() {
      return this.printableUrl;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], channel.getValue());
          writer.writeString(FIELDS[2], description);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], expirationDate);
          writer.writeString(FIELDS[4], outclickUrl);
          writer.writeString(FIELDS[5], mWebDisplayLink);
          writer.writeString(FIELDS[6], title);
          // Written last at index 7; never null given the constructor check.
          writer.writeString(FIELDS[7], printableUrl);
        }
      };
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "AsPrintableRedemption{"
          + "__typename=" + typename + ", "
          + "channel=" + channel + ", "
          + "description=" + description + ", "
          + "expirationDate=" + expirationDate + ", "
          + "outclickUrl=" + outclickUrl + ", "
          + "mWebDisplayLink=" + mWebDisplayLink + ", "
          + "title=" + title + ", "
          + "printableUrl=" + printableUrl
          + "}";
      }
      return toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PrintableRedemption2) {
        PrintableRedemption2 that = (PrintableRedemption2) o;
        // printableUrl is compared directly because it cannot be null.
        return this.typename.equals(that.typename)
          && this.channel.equals(that.channel)
          && this.description.equals(that.description)
          && ((this.expirationDate == null) ? (that.expirationDate == null) : this.expirationDate.equals(that.expirationDate))
          && ((this.outclickUrl == null) ? (that.outclickUrl == null) : this.outclickUrl.equals(that.outclickUrl))
          && this.mWebDisplayLink.equals(that.mWebDisplayLink)
          && this.title.equals(that.title)
          && this.printableUrl.equals(that.printableUrl);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.channel.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= (expirationDate == null) ? 0 : this.expirationDate.hashCode();
        h *= 1000003;
        h ^= (outclickUrl == null) ? 0 : this.outclickUrl.hashCode();
        h *= 1000003;
        h ^= this.mWebDisplayLink.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        // printableUrl needs no null guard since the constructor rejects null.
        h ^= this.printableUrl.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    /**
     * Reads the shared seven and then printableUrl; a missing printableUrl makes the constructor
     * throw.
     */
    public static final class PrintableRedemptionMapper implements ResponseFieldMapper<PrintableRedemption2> {
      @Override
      public PrintableRedemption2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String channel = reader.readString(FIELDS[1]);
        final OfferChannel channel1 = channel != null ? OfferChannel.fromValue(channel) : null;
        final String description = reader.readString(FIELDS[2]);
        final DateTime expirationDate = (DateTime) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String outclickUrl = reader.readString(FIELDS[4]);
        final String mWebDisplayLink = reader.readString(FIELDS[5]);
        final String title = reader.readString(FIELDS[6]);
        // A null read here is passed on and rejected by the constructor.
        final String printableUrl = reader.readString(FIELDS[7]);
        return new PrintableRedemption2(typename, channel1, description, expirationDate, outclickUrl, mWebDisplayLink, title, printableUrl);
      }
    }
  }

  /**
   * Entry point for reading the whole offer; builds the merchant and each redemption through the
   * sub-mappers held below.
   */
  public static final class CompleteOfferFragmentMapper implements ResponseFieldMapper<CompleteOfferFragment> {
    /**
     * Sub-mappers live as long as this mapper and are reused across map calls; they keep no
     * per-call state.
     */
    final Merchant2.MerchantMapper merchantFieldMapper = new Merchant2.MerchantMapper();

    final Redemption.RedemptionMapper redemptionFieldMapper = new Redemption.RedemptionMapper();

    /**
     * Reads the six fields in FIELDS order and hands them to the constructor, which throws if any
     * required one came back null.
     */
    @Override
    public CompleteOfferFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      // The UUID custom scalar must be delivered as a String for this cast to succeed.
      final String uuid = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String affiliateLink = reader.readString(FIELDS[2]);
      // Each list item is read as a raw string and turned into an OfferRestriction through
      // fromValue, the reverse of getValue in the marshaller.
      final List<OfferRestriction> restrictions = reader.readList(FIELDS[3], new ResponseReader.ListReader<OfferRestriction>() {
        @Override
        public OfferRestriction read(ResponseReader.ListItemReader listItemReader) {
          return OfferRestriction.fromValue(listItemReader.readString());
        }
      });
      // readObject positions a reader on the merchant object before MerchantMapper runs, so its
      // reads resolve against the merchant's own keys.
      final Merchant2 merchant = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Merchant2>() {
        @Override
        public Merchant2 read(ResponseReader reader) {
          return merchantFieldMapper.map(reader);
        }
      });
      final List<Redemption> redemptions = reader.readList(FIELDS[5], new ResponseReader.ListReader<Redemption>() {
        @Override
        public Redemption read(ResponseReader.ListItemReader listItemReader) {
          // Each item is opened as an object and then dispatched by RedemptionMapper, so a list
          // can mix the five redemption classes.
          return listItemReader.readObject(new ResponseReader.ObjectReader<Redemption>() {
            @Override
            public Redemption read(ResponseReader reader) {
              return redemptionFieldMapper.map(reader);
            }
          });
        }
      });
      // Lists are passed through as returned by the reader; the constructor only checks that they
      // are not null.
      return new CompleteOfferFragment(typename, uuid, affiliateLink, restrictions, merchant, redemptions);
    }
  }
}
