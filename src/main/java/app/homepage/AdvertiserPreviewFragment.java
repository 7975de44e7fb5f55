/*
 * Holds an immutable advertiser preview read from a GraphQL response (typename, UUID, logo, title,
 * domain) and converts it to and from Apollo's reader/writer form. The static FIELDS array is the
 * shared schema. AdvertiserPreviewFragmentMapper reads entries from it by index and marshaller()
 * writes them back by the same indices, so both must stay in step with the array order. The nested
 * Logo type repeats the pattern for the logo object, and the outer mapper and marshaller delegate
 * to LogoMapper and Logo.marshaller(). toString and hashCode are computed on first use and then
 * cached.
 */
package app.homepage;

import java.util.Collections;

import api.types.CustomScalarType;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;import com.apollographql.apollo.api.internal.ResponseReader;import com.apollographql.apollo.api.internal.ResponseWriter;import com.apollographql.apollo.api.internal.Utils;import com.apollographql.apollo.api.ResponseField;
public class AdvertiserPreviewFragment {
  /**
   * Index order is relied on by the mapper and the marshaller: 0 typename, 1 uuid (custom UUID
   * scalar), 2 logo object, 3 title, 4 domain. Every entry passes false as its optional flag,
   * which matches the null check on every field in the constructor.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("uuid", "uuid", null, false, CustomScalarType.UUID, Collections.emptyList()),
    ResponseField.forObject("logo", "logo", null, false, Collections.emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
    ResponseField.forString("domain", "domain", null, false, Collections.emptyList())
  };

  final String typename;

  final String uuid;

  final Logo logo;

  final String title;

  final String domain;

  /**
   * The three cache fields are transient, so they stay out of Java serialization, and volatile, so
   * a value written by one thread is visible to others. A race between threads only means the
   * value is computed twice from the same final fields.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public AdvertiserPreviewFragment(String typename, String uuid,
      Logo logo, String title, String domain) {
    // Each checkNotNull rejects a null with its message. A response lacking any of the five values
    // therefore fails at construction rather than at some later use.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.uuid = Utils.checkNotNull(uuid, "uuid == null");
    this.logo = Utils.checkNotNull(logo, "logo == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.domain = Utils.checkNotNull(domain, "domain == null");
  }

  public String uuid() {
    return this.uuid;
  }

  public Logo logo() {
    return this.logo;
  }

  public String title() {
    return this.title;
  }

  public String domain() {
    return this.domain;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(AdvertiserPreviewFragment.FIELDS[0], AdvertiserPreviewFragment.this.typename);
        // writeCustom takes a CustomTypeField, and FIELDS[1] was built with forCustomType, so the
        // cast holds.
        writer.writeCustom((ResponseField.CustomTypeField) AdvertiserPreviewFragment.FIELDS[1], AdvertiserPreviewFragment.this.uuid);
        // The logo is written as a nested object through its own marshaller, and the constructor's
        // null check guarantees logo is present.
        writer.writeObject(AdvertiserPreviewFragment.FIELDS[2], AdvertiserPreviewFragment.this.logo.marshaller());
        writer.writeString(AdvertiserPreviewFragment.FIELDS[3], AdvertiserPreviewFragment.this.title);
        writer.writeString(AdvertiserPreviewFragment.FIELDS[4], AdvertiserPreviewFragment.this.domain);
      }
    };
  }

  public String toString() {
    // The string is built on the first call and reused afterwards, which stays correct because
    // every field it reads is final.
    if (this.cachedToString == null) {
      this.cachedToString = "AdvertiserPreviewFragment{__typename=" + this.typename + ", uuid=" + this.uuid + ", logo=" + this.logo + ", title=" + this.title + ", domain=" + this.domain + "}";
    }
    return this.cachedToString;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdvertiserPreviewFragment) {
      AdvertiserPreviewFragment that = (AdvertiserPreviewFragment) o;
      return (this.typename.equals(that.typename) && this.uuid.equals(that.uuid) && this.logo.equals(that.logo) && this.title.equals(that.title) && this.domain.equals(that.domain));
    }
    return false;
  }

  public int hashCode() {
    // Start at 1, then for each field in order multiply by 1000003 and XOR in that field's hash,
    // letting int overflow wrap. Example with a typename hash of 5: 1*1000003 = 1000003, and
    // 1000003 ^ 5 = 1000006, before the next multiply. A separate flag rather than a zero check
    // marks completion, so a real hash of 0 is cached too.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.uuid.hashCode();
      h *= 1000003;
      h ^= this.logo.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= this.domain.hashCode();
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  public static final class AdvertiserPreviewFragmentMapper implements ResponseFieldMapper<AdvertiserPreviewFragment> {
    final AdvertiserPreviewFragment.Logo.LogoMapper logoMapper = new AdvertiserPreviewFragment.Logo.LogoMapper();

    public AdvertiserPreviewFragment map(ResponseReader reader) {
      String typename_ = reader.readString(AdvertiserPreviewFragment.FIELDS[0]);
      // readCustomType returns Object, and this cast throws ClassCastException if the UUID scalar
      // is adapted to something other than String.
      String uuid_ = (String) reader.readCustomType((ResponseField.CustomTypeField) AdvertiserPreviewFragment.FIELDS[1]);
      // The anonymous ObjectReader handles the nested logo object by forwarding to this mapper's
      // one logoMapper. That mapper holds no state, so reusing it for every read is fine.
      AdvertiserPreviewFragment.Logo logo_ = reader.readObject(AdvertiserPreviewFragment.FIELDS[2], new ResponseReader.ObjectReader<AdvertiserPreviewFragment.Logo>() {
        public AdvertiserPreviewFragment.Logo read(ResponseReader reader) {
          return AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper.this.logoMapper.map(reader);
        }
      });
      String title_ = reader.readString(AdvertiserPreviewFragment.FIELDS[3]);
      String domain_ = reader.readString(AdvertiserPreviewFragment.FIELDS[4]);
      // The constructor's null checks run here, so a required field absent from the response
      // surfaces as soon as the fragment is built.
      return new AdvertiserPreviewFragment(typename_, uuid_, logo_, title_, domain_);
    }
  }

  /**
   * Mirrors the outer class for the nested logo object, holding a typename and a url, both
   * required, with its own FIELDS, marshaller, mapper and cached toString and hashCode.
   */
  public static class Logo {
    /**
     * The first argument is the response name used by the reader and writer and the second is the
     * schema field name. The schema's mediaGroupURL therefore arrives under the alias url.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("url", "mediaGroupURL", null, false, Collections.emptyList())
    };

    final String typename;

    final String url;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Logo(String typename, String url) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(AdvertiserPreviewFragment.Logo.FIELDS[0], AdvertiserPreviewFragment.Logo.this.typename);
          writer.writeString(AdvertiserPreviewFragment.Logo.FIELDS[1], AdvertiserPreviewFragment.Logo.this.url);
        }
      };
    }

    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Logo{__typename=" + this.typename + ", url=" + this.url + "}";
      }
      return this.cachedToString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Logo) {
        AdvertiserPreviewFragment.Logo that = (AdvertiserPreviewFragment.Logo) o;
        return (this.typename.equals(that.typename) && this.url.equals(that.url));
      }
      return false;
    }

    /**
     * Same cached multiply-by-1000003-then-XOR scheme as the outer class, over typename and then
     * url.
     */
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class LogoMapper implements ResponseFieldMapper<AdvertiserPreviewFragment.Logo> {
      public AdvertiserPreviewFragment.Logo map(ResponseReader reader) {
        // Both strings are required, and any null read here is rejected by the Logo constructor.
        String typename_ = reader.readString(AdvertiserPreviewFragment.Logo.FIELDS[0]);
        String url_ = reader.readString(AdvertiserPreviewFragment.Logo.FIELDS[1]);
        return new AdvertiserPreviewFragment.Logo(typename_, url_);
      }
    }
  }
}
