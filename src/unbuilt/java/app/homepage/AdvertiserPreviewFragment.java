package app.homepage;

import java.util.Collections;

import api.types.CustomScalarType;
import b3.ResponseFieldMapper;
import b3.ResponseFieldMarshaller;
import b3.ResponseReader;
import b3.ResponseWriter;
import b3.Utils;
import z2.ResponseField;

public class AdvertiserPreviewFragment {
  /**
   * The marshaller and the mapper below both use these indexes. Reordering entries without
   * updating both would pair values with the wrong fields. Every entry passes false as its fourth
   * argument, and the constructor checks all five values.
   */
  static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.b("uuid", "uuid", null, false, CustomScalarType.UUID, Collections.emptyList()),
    ResponseField.g("logo", "logo", null, false, Collections.emptyList()),
    ResponseField.h("title", "title", null, false, Collections.emptyList()),
    ResponseField.h("domain", "domain", null, false, Collections.emptyList())
  };

  final String typename;

  final String uuid;

  final Logo logo;

  final String title;

  final String domain;

  /**
   * These cached values stay valid because every field above is final. They are transient, so they
   * are never serialized with the object.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  public AdvertiserPreviewFragment(String typename, String uuid,
      Logo logo, String title, String domain) {
    // Each value goes through Utils.b with a message naming the field. The first message uses the
    // query name __typename, not the Java name.
    this.typename = Utils.b(typename, "__typename == null");
    this.uuid = Utils.b(uuid, "uuid == null");
    this.logo = Utils.b(logo, "logo == null");
    this.title = Utils.b(title, "title == null");
    this.domain = Utils.b(domain, "domain == null");
  }

  public String getUuid() {
    return this.uuid;
  }

  public Logo getLogo() {
    return this.logo;
  }

  public String getTitle() {
    return this.title;
  }

  public String getDomain() {
    return this.domain;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void a(ResponseWriter writer) {
        writer.b(AdvertiserPreviewFragment.FIELDS[0], AdvertiserPreviewFragment.this.typename);
        // This cast holds only while entry 1 is the one built with CustomScalarType.UUID.
        writer.c((ResponseField.CustomTypeField) AdvertiserPreviewFragment.FIELDS[1], AdvertiserPreviewFragment.this.uuid);
        // logo cannot be null here because the constructor checks it, so marshaller() is called
        // directly.
        writer.g(AdvertiserPreviewFragment.FIELDS[2], AdvertiserPreviewFragment.this.logo.marshaller());
        writer.b(AdvertiserPreviewFragment.FIELDS[3], AdvertiserPreviewFragment.this.title);
        writer.b(AdvertiserPreviewFragment.FIELDS[4], AdvertiserPreviewFragment.this.domain);
      }
    };
  }

  public String toString() {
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

  /**
   * This multiplies, then xors each field in declaration order. The first step gives 1 * 1000003 =
   * 1000003 before typename is mixed in. Later multiplies overflow int and wrap, as Java defines.
   */
  public int hashCode() {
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
      // The hash is stored before the flag is set, and both are volatile, so a thread that sees
      // the flag also sees the hash. Two threads racing here compute the same value.
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    }
    return this.cachedHashCode;
  }

  public static final class AdvertiserPreviewFragmentMapper implements ResponseFieldMapper<AdvertiserPreviewFragment> {
    /**
     * One LogoMapper serves every read made through this mapper instance.
     */
    final AdvertiserPreviewFragment.Logo.LogoMapper logoMapper = new AdvertiserPreviewFragment.Logo.LogoMapper();

    public AdvertiserPreviewFragment a(ResponseReader reader) {
      // Reads follow FIELDS order, the same order in which the marshaller writes.
      String typename_ = reader.e(AdvertiserPreviewFragment.FIELDS[0]);
      String uuid_ = (String) reader.h((ResponseField.CustomTypeField) AdvertiserPreviewFragment.FIELDS[1]);
      AdvertiserPreviewFragment.Logo logo_ = reader.f(AdvertiserPreviewFragment.FIELDS[2], new ResponseReader.ObjectReader<AdvertiserPreviewFragment.Logo>() {
        public AdvertiserPreviewFragment.Logo a(ResponseReader reader) {
          return AdvertiserPreviewFragment.AdvertiserPreviewFragmentMapper.this.logoMapper.a(reader);
        }
      });
      String title_ = reader.e(AdvertiserPreviewFragment.FIELDS[3]);
      String domain_ = reader.e(AdvertiserPreviewFragment.FIELDS[4]);
      return new AdvertiserPreviewFragment(typename_, uuid_, logo_, title_, domain_);
    }
  }

  public static class Logo {
    /**
     * Entry 1 is the only one whose first two arguments differ: it is read and written as url but
     * paired with mediaGroupURL.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("url", "mediaGroupURL", null, false, Collections.emptyList())
    };

    final String typename;

    final String url;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Logo(String typename, String url) {
      this.typename = Utils.b(typename, "__typename == null");
      this.url = Utils.b(url, "url == null");
    }

    /**
     * Never null, since the constructor checks it.
     */
    public String getUrl() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void a(ResponseWriter writer) {
          writer.b(AdvertiserPreviewFragment.Logo.FIELDS[0], AdvertiserPreviewFragment.Logo.this.typename);
          writer.b(AdvertiserPreviewFragment.Logo.FIELDS[1], AdvertiserPreviewFragment.Logo.this.url);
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
      public AdvertiserPreviewFragment.Logo a(ResponseReader reader) {
        String typename_ = reader.e(AdvertiserPreviewFragment.Logo.FIELDS[0]);
        String url_ = reader.e(AdvertiserPreviewFragment.Logo.FIELDS[1]);
        return new AdvertiserPreviewFragment.Logo(typename_, url_);
      }
    }
  }
}
