/*
 * Holds one editorial preview from a GraphQL response: a typename, an optional image tag, and a
 * required image, anchor text, date and outbound redirect URL. EditorialPreviewFragmentMapper
 * reads the six fields in FIELDS order, and the constructor rejects a null for any required one.
 * marshaller() writes the fields back in the same order. The date arrives as the DATETIME custom
 * scalar and is held as a Joda DateTime. toString and hashCode are each computed once and cached
 * in volatile fields.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

import api.types.CustomScalarType;

public class EditorialPreviewFragment {
  /**
   * Positions are fixed: 0 is __typename, 1 is imageTag, 2 is image, 3 is anchorText, 4 is date
   * and 5 is outRedirectUrl. Only imageTag has the optional flag set, and it is the one argument
   * the constructor leaves unchecked. Entry 4 must stay a custom-type field because both the
   * marshaller and the mapper cast it to ResponseField.CustomTypeField.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList() ),
      ResponseField.forString("imageTag", "imageTag", null, true, Collections.emptyList() ),
      ResponseField.forString("image", "image", null, false, Collections.emptyList() ),
      ResponseField.forString("anchorText", "anchorText", null, false, Collections.emptyList() ),
      ResponseField.forCustomType("date", "date", null, false, CustomScalarType.DATETIME, Collections.emptyList() ),
      ResponseField.forString("outRedirectUrl", "outRedirectUrl", null, false, Collections.emptyList() )
    };
  
  final String typename;
  
  final String imageTag;
  
  final String image;
  
  final String anchorText;
  
  final org.joda.time.DateTime date;
  
  final String outRedirectUrl;
  
  private transient volatile String toStringCache;
  
  private transient volatile int hashCodeCache;
  
  private transient volatile boolean hashCodeComputed;
  
  /**
   * imageTag is stored as given and may be null. Every other argument throws NullPointerException
   * when null.
   */
  public EditorialPreviewFragment(String typename, String imageTag, String image, String anchorText, org.joda.time.DateTime date, String outRedirectUrl) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.imageTag = imageTag;
    this.image = Utils.checkNotNull(image, "image == null");
    this.anchorText = Utils.checkNotNull(anchorText, "anchorText == null");
    this.date = Utils.checkNotNull(date, "date == null");
    this.outRedirectUrl = Utils.checkNotNull(outRedirectUrl, "outRedirectUrl == null");
  }
  
  public String imageTag() {
    return this.imageTag;
  }
  
  public String image() {
    return this.image;
  }
  
  public String anchorText() {
    return this.anchorText;
  }
  
  public org.joda.time.DateTime date() {
    return this.date;
  }
  
  public String outRedirectUrl() {
    return this.outRedirectUrl;
  }
  
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(EditorialPreviewFragment.FIELDS[0], EditorialPreviewFragment.this.typename);
          writer.writeString(EditorialPreviewFragment.FIELDS[1], EditorialPreviewFragment.this.imageTag);
          writer.writeString(EditorialPreviewFragment.FIELDS[2], EditorialPreviewFragment.this.image);
          writer.writeString(EditorialPreviewFragment.FIELDS[3], EditorialPreviewFragment.this.anchorText);
          // The cast relies on FIELDS[4] having been built with forCustomType. The DateTime is
          // written through the writer's handling of the DATETIME custom scalar.
          writer.writeCustom((ResponseField.CustomTypeField)EditorialPreviewFragment.FIELDS[4], EditorialPreviewFragment.this.date);
          writer.writeString(EditorialPreviewFragment.FIELDS[5], EditorialPreviewFragment.this.outRedirectUrl);
        }
      };
  }
  
  @Override
  public String toString() {
    if (this.toStringCache == null)
      this.toStringCache = "EditorialPreviewFragment{__typename=" + this.typename + ", imageTag=" + this.imageTag + ", image=" + this.image + ", anchorText=" + this.anchorText + ", date=" + this.date + ", outRedirectUrl=" + this.outRedirectUrl + "}"; 
    return this.toStringCache;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof EditorialPreviewFragment) {
      EditorialPreviewFragment that = (EditorialPreviewFragment)o;
      // imageTag is compared null-safely: two nulls match, but a null and a value do not. The
      // other fields are non-null by construction and are compared directly.
      return (this.typename.equals(that.typename) && ((this.imageTag == null) ? ((that.imageTag == null)) : this.imageTag
        .equals(that.imageTag)) && this.image
        .equals(that.image) && this.anchorText
        .equals(that.anchorText) && this.date
        .equals(that.date) && this.outRedirectUrl
        .equals(that.outRedirectUrl));
    } 
    return false;
  }
  
  @Override
  public int hashCode() {
    // A null imageTag contributes 0 at its XOR step. This keeps hashCode consistent with equals,
    // which treats two null tags as equal.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= ((this.imageTag == null) ? 0 : this.imageTag.hashCode());
      h *= 1000003;
      h ^= this.image.hashCode();
      h *= 1000003;
      h ^= this.anchorText.hashCode();
      h *= 1000003;
      h ^= this.date.hashCode();
      h *= 1000003;
      h ^= this.outRedirectUrl.hashCode();
      this.hashCodeCache = h;
      this.hashCodeComputed = true;
    } 
    return this.hashCodeCache;
  }
  
  public static final class EditorialPreviewFragmentMapper implements ResponseFieldMapper<EditorialPreviewFragment> {
    @Override
    public EditorialPreviewFragment map(ResponseReader reader) {
      // Arguments are read left to right in FIELDS order. The value read for the date is cast to a
      // Joda DateTime, so the DATETIME scalar must yield that type or this throws
      // ClassCastException. A null read for any required field surfaces as the constructor's
      // NullPointerException.
      return new EditorialPreviewFragment(reader
          .readString(EditorialPreviewFragment.FIELDS[0]), reader
          .readString(EditorialPreviewFragment.FIELDS[1]), reader
          .readString(EditorialPreviewFragment.FIELDS[2]), reader
          .readString(EditorialPreviewFragment.FIELDS[3]), (org.joda.time.DateTime)reader
          .readCustomType((ResponseField.CustomTypeField)EditorialPreviewFragment.FIELDS[4]), reader
          .readString(EditorialPreviewFragment.FIELDS[5]));
    }
  }
}
