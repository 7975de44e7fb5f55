/*
 * Holds one merchant preview read from a GraphQL response and can write it back out. The mapper
 * reads six values in FIELDS order and passes them to the constructor. The constructor applies
 * Utils.checkNotNull to every value except dynamicLogoUrl. marshaller writes the same values back
 * through the same FIELDS slots, so FIELDS is the single table both directions index by position,
 * and reordering it changes what each index means in both. equals, hashCode and toString cover all
 * six values, and the last two cache their result per instance.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import api.types.CustomScalarType;
import java.util.Collections;

public class MerchantPreviewFragment {
  /**
   * One entry per response key, listed in the order the mapper reads and the marshaller writes.
   * The boolean after the null arguments marks a field optional. Only dynamicLogoUrl has true,
   * which matches the one constructor argument stored unchecked.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomScalarType.UUID, Collections.emptyList()),
    ResponseField.forString("logoUrl", "logoUrl", null, false, Collections.emptyList()),
    ResponseField.forString("dynamicLogoUrl", "dynamicLogoUrl", null, true, Collections.emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
    ResponseField.forString("domain", "domain", null, false, Collections.emptyList())
  };

  final String __typename;

  final String id;

  final String logoUrl;

  final String dynamicLogoUrl;

  final String title;

  final String domain;

  /**
   * Required values fail here with the named message, so a half-filled response never yields an
   * instance.
   */
  public MerchantPreviewFragment(String __typename, String id, String logoUrl,
      String dynamicLogoUrl, String title, String domain) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.logoUrl = Utils.checkNotNull(logoUrl, "logoUrl == null");
    // This field is stored without the Utils.b check, so equals and hashCode give null its own
    // branch. A null here adds 0 to the hash.
    this.dynamicLogoUrl = dynamicLogoUrl;
    this.title = Utils.checkNotNull(title, "title == null");
    this.domain = Utils.checkNotNull(domain, "domain == null");
  }

  public String domain() {
    return this.domain;
  }

  public String dynamicLogoUrl() {
    return this.dynamicLogoUrl;
  }

  public String id() {
    return this.id;
  }

  public String logoUrl() {
    return this.logoUrl;
  }

  /**
   * Each call returns a new marshaller that reads this instance's final fields, so it writes the
   * same values however often it runs.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter responseWriter) {
        responseWriter.writeString(FIELDS[0], __typename);
        // This cast and the one in the mapper both assume FIELDS[1] stays the CustomScalarType.UUID
        // entry. The id itself is still held as a String.
        responseWriter.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        responseWriter.writeString(FIELDS[2], logoUrl);
        responseWriter.writeString(FIELDS[3], dynamicLogoUrl);
        responseWriter.writeString(FIELDS[4], title);
        responseWriter.writeString(FIELDS[5], domain);
      }
    };
  }

  /**
   * All six values take part. An instance with a null dynamicLogoUrl equals only another with null
   * there.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MerchantPreviewFragment) {
      MerchantPreviewFragment that = (MerchantPreviewFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.logoUrl.equals(that.logoUrl)
       && ((this.dynamicLogoUrl == null) ? (that.dynamicLogoUrl == null) : this.dynamicLogoUrl.equals(that.dynamicLogoUrl))
       && this.title.equals(that.title)
       && this.domain.equals(that.domain);
    }
    return false;
  }

  public String title() {
    return this.title;
  }

  /**
   * Caches the hash together with hashCodeComputed. The fields are final, so the cached value
   * always matches a fresh computation.
   */
  private transient volatile int hashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * Each step multiplies by 1000003 and XORs in the next field's hash in declaration order. int
   * overflow wraps silently. Instances that equals reports as equal get the same result, since
   * both read the same six values.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= logoUrl.hashCode();
      h *= 1000003;
      h ^= (dynamicLogoUrl == null) ? 0 : dynamicLogoUrl.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= domain.hashCode();
      hashCode = h;
      hashCodeComputed = true;
    }
    return hashCode;
  }

  /**
   * The string is built on the first call and reused afterwards. A null dynamicLogoUrl prints as
   * the text null.
   */
  private transient volatile String toStringcache;

  @Override
  public String toString() {
    if (toStringcache == null) {
      this.toStringcache = "MerchantPreviewFragment{"
          + "__typename=" + this.__typename + ", "
          + "id=" + this.id + ", "
          + "logoUrl=" + this.logoUrl + ", "
          + "dynamicLogoUrl=" + this.dynamicLogoUrl + ", "
          + "title=" + this.title + ", "
          + "domain=" + this.domain
          + "}";
    }
    return this.toStringcache;
  }

  /**
   * Reads a merchant object from a reader and builds an instance. Null checks are left to the
   * constructor.
   */
  public static final class MerchantPreviewFragmentMapper implements ResponseFieldMapper<MerchantPreviewFragment> {
    @Override
    public MerchantPreviewFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String logoUrl = reader.readString(FIELDS[2]);
      final String dynamicLogoUrl = reader.readString(FIELDS[3]);
      final String title = reader.readString(FIELDS[4]);
      final String domain = reader.readString(FIELDS[5]);
      return new MerchantPreviewFragment(
        __typename,
        id,
        logoUrl,
        dynamicLogoUrl,
        title,
        domain
      );
    }
  }
}
