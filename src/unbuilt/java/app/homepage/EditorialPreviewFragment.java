package app.homepage;

import java.util.Collections;

import api.types.CustomScalarType;

/**
 * Immutable preview of one editorial item. Every field except imageTag passes through the
 * constructor's check. equals and hashCode dereference those fields directly and cache their
 * result after first use.
 */
public class EditorialPreviewFragment {
  /**
   * Entry 1, imageTag, is the only one with true as the fourth argument and the only field the
   * constructor stores unchecked. Index 4 is the DATETIME entry. Marshaller and mapper both cast
   * it, so it must stay at that index.
   */
  static final z2.q_2[] FIELDS = {
      z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList() ),
      z2.q_2.h("imageTag", "imageTag", null, true, Collections.emptyList() ),
      z2.q_2.h("image", "image", null, false, Collections.emptyList() ),
      z2.q_2.h("anchorText", "anchorText", null, false, Collections.emptyList() ),
      z2.q_2.b("date", "date", null, false, CustomScalarType.DATETIME, Collections.emptyList() ),
      z2.q_2.h("outRedirectUrl", "outRedirectUrl", null, false, Collections.emptyList() )
    };
  
  final String typename;
  
  final String imageTag;
  
  final String image;
  
  final String anchorText;
  
  final org.joda.time.b_2 date;
  
  final String outRedirectUrl;
  
  private transient volatile String toStringCache;
  
  private transient volatile int hashCodeCache;
  
  private transient volatile boolean hashCodeComputed;
  
  public EditorialPreviewFragment(String typename, String imageTag, String image, String anchorText, org.joda.time.b_2 date, String outRedirectUrl) {
    this.typename = b3.r_2.b(typename, "__typename == null");
    // Stored unchecked, so it may be null. equals and hashCode test it for null before use.
    this.imageTag = imageTag;
    this.image = b3.r_2.b(image, "image == null");
    this.anchorText = b3.r_2.b(anchorText, "anchorText == null");
    this.date = b3.r_2.b(date, "date == null");
    this.outRedirectUrl = b3.r_2.b(outRedirectUrl, "outRedirectUrl == null");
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
  
  public org.joda.time.b_2 date() {
    return this.date;
  }
  
  public String outRedirectUrl() {
    return this.outRedirectUrl;
  }
  
  public b3.n_2 marshaller() {
    return new b3.n_2() {
        @Override
        public void a(b3.p_2 writer) {
          writer.b(EditorialPreviewFragment.FIELDS[0], EditorialPreviewFragment.this.typename);
          writer.b(EditorialPreviewFragment.FIELDS[1], EditorialPreviewFragment.this.imageTag);
          writer.b(EditorialPreviewFragment.FIELDS[2], EditorialPreviewFragment.this.image);
          writer.b(EditorialPreviewFragment.FIELDS[3], EditorialPreviewFragment.this.anchorText);
          // The date is written through a separate call with the cast entry, unlike the plain
          // string fields around it.
          writer.c((z2.q_2.d_2)EditorialPreviewFragment.FIELDS[4], EditorialPreviewFragment.this.date);
          writer.b(EditorialPreviewFragment.FIELDS[5], EditorialPreviewFragment.this.outRedirectUrl);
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
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      // A null tag adds 0, so null and a tag whose hash is 0 collide here. equals still tells them
      // apart.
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
  
  public static final class EditorialPreviewFragmentMapper implements b3.m_2<EditorialPreviewFragment> {
    @Override
    public EditorialPreviewFragment a(b3.o_2 reader) {
      // Arguments are read left to right in FIELDS order. The date value is cast to the Joda type
      // the constructor takes.
      return new EditorialPreviewFragment(reader
          .e(EditorialPreviewFragment.FIELDS[0]), reader
          .e(EditorialPreviewFragment.FIELDS[1]), reader
          .e(EditorialPreviewFragment.FIELDS[2]), reader
          .e(EditorialPreviewFragment.FIELDS[3]), (org.joda.time.b_2)reader
          .h((z2.q_2.d_2)EditorialPreviewFragment.FIELDS[4]), reader
          .e(EditorialPreviewFragment.FIELDS[5]));
    }
  }
}
