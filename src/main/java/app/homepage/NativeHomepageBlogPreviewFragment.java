/*
 * Holds one blog preview from a GraphQL response, made of five required strings, and can write it
 * back out. The mapper reads the values from a reader by FIELDS position and builds an instance.
 * marshaller writes them back through the same positions, so the two must stay in step with
 * FIELDS. equals and hashCode compare all five values, and hashCode and toString cache their
 * result after the first call.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

public class NativeHomepageBlogPreviewFragment {
  /**
   * Every entry has false for its optional flag, which matches the five checked constructor
   * arguments. The array index is the only link between each value and its response key in both
   * the mapper and the marshaller.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
    ResponseField.forString("overline", "overline", null, false, Collections.emptyList()),
    ResponseField.forString("deeplinkUrl", "deeplinkUrl", null, false, Collections.emptyList()),
    ResponseField.forString("imageUrl", "imageUrl", null, false, Collections.emptyList())
  };

  final String __typename;

  final String title;

  final String overline;

  final String deeplinkUrl;

  final String imageUrl;

  public NativeHomepageBlogPreviewFragment(String __typename, String title, String overline,
      String deeplinkUrl, String imageUrl) {
    // Every argument passes through the Utils.b check and none is stored without it. That is why
    // equals and hashCode below have no null branches.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.overline = Utils.checkNotNull(overline, "overline == null");
    this.deeplinkUrl = Utils.checkNotNull(deeplinkUrl, "deeplinkUrl == null");
    this.imageUrl = Utils.checkNotNull(imageUrl, "imageUrl == null");
  }

  public String deeplinkUrl() {
    return this.deeplinkUrl;
  }

  public String imageUrl() {
    return this.imageUrl;
  }

  /**
   * Writes the fields in FIELDS order from this instance's final fields. Repeated calls therefore
   * produce identical output.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter responseWriter) {
        responseWriter.writeString(FIELDS[0], __typename);
        responseWriter.writeString(FIELDS[1], title);
        responseWriter.writeString(FIELDS[2], overline);
        responseWriter.writeString(FIELDS[3], deeplinkUrl);
        responseWriter.writeString(FIELDS[4], imageUrl);
      }
    };
  }

  public String overline() {
    return this.overline;
  }

  public String title() {
    return this.title;
  }

  /**
   * Two instances are equal only when all five strings match. The order of the comparisons does
   * not change the result, only how early a mismatch stops them.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NativeHomepageBlogPreviewFragment) {
      NativeHomepageBlogPreviewFragment that = (NativeHomepageBlogPreviewFragment) o;
      return this.__typename.equals(that.__typename)
       && this.title.equals(that.title)
       && this.overline.equals(that.overline)
       && this.deeplinkUrl.equals(that.deeplinkUrl)
       && this.imageUrl.equals(that.imageUrl);
    }
    return false;
  }

  /**
   * Caches the hash together with hashCodeComputed. All fields are final, so the value computed
   * once stays correct.
   */
  private transient volatile int hashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * The seed is 1. Each field then multiplies by 1000003 and XORs in that field's hash, in
   * declaration order, with int overflow wrapping.
   */
  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= overline.hashCode();
      h *= 1000003;
      h ^= deeplinkUrl.hashCode();
      h *= 1000003;
      h ^= imageUrl.hashCode();
      hashCode = h;
      hashCodeComputed = true;
    }
    return hashCode;
  }

  /**
   * The string is filled on the first toString call and returned unchanged after that.
   */
  private transient volatile String toStringcache;

  @Override
  public String toString() {
    if (toStringcache == null) {
      this.toStringcache = "NativeHomepageBlogPreviewFragment{"
          + "__typename=" + this.__typename + ", "
          + "title=" + this.title + ", "
          + "overline=" + this.overline + ", "
          + "deeplinkUrl=" + this.deeplinkUrl + ", "
          + "imageUrl=" + this.imageUrl
          + "}";
    }
    return this.toStringcache;
  }

  /**
   * Reads the five strings from a reader in FIELDS order and lets the constructor reject any that
   * come back null.
   */
  public static final class NativeHomepageBlogPreviewFragmentMapper implements ResponseFieldMapper<NativeHomepageBlogPreviewFragment> {
    @Override
    public NativeHomepageBlogPreviewFragment map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String title = reader.readString(FIELDS[1]);
      final String overline = reader.readString(FIELDS[2]);
      final String deeplinkUrl = reader.readString(FIELDS[3]);
      final String imageUrl = reader.readString(FIELDS[4]);
      return new NativeHomepageBlogPreviewFragment(
        __typename,
        title,
        overline,
        deeplinkUrl,
        imageUrl
      );
    }
  }
}
