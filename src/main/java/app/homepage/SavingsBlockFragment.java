/*
 * Holds an immutable savings block read from a GraphQL response: a title, an optional vertical
 * flag and a required list of content items. Each content item wraps a SavingsPreviewFragment that
 * may be absent. Mapper reads the block's fields in FIELDS order and reads each list item through
 * SavingsContent.Mapper, which passes that item's reader on to Fragments.Mapper. marshaller()
 * walks the same structure back into a ResponseWriter. Because the preview is filled in only when
 * the item's type matches, callers must handle a null preview, and toString and hashCode are built
 * once and cached.
 */
package app.homepage;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * No field changes after construction, which is what makes caching toString and hashCode in the
 * transient fields below valid.
 */
public class SavingsBlockFragment {
  
  private transient volatile String $toString;
  
  private transient volatile int $hashCode;
  
  private transient volatile boolean $hashCodeMemoized;
  
  /**
   * FIELDS[1] has response name "title" and schema field "displayTitle", so the value is found
   * under the "title" key of the response and is exposed here as title. isVertical is the only
   * optional entry, and savingsContent is a required list.
   */
  final static ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "displayTitle", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isVertical", "isVertical", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("savingsContent", "savingsContent", null, false, Collections.<ResponseField.Condition>emptyList())
  };
  
  final String __typename;
  
  final String title;
  
  /**
   * Three states: true, false, or null when the response carries no value.
   */
  final Boolean isVertical;
  
  final List<SavingsContent> savingsContent;
  
  /**
   * The list is stored as passed in. Changing it afterwards would not update the cached hashCode
   * and toString, which are computed from its contents on first use.
   */
  public SavingsBlockFragment(String __typename, String title, Boolean isVertical, List<SavingsContent> savingsContent) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.isVertical = isVertical;
    this.savingsContent = Utils.<List<SavingsContent>>checkNotNull(savingsContent, "savingsContent == null");
  }
  
  public String title() {
    return this.title;
  }
  
  public Boolean isVertical() {
    return this.isVertical;
  }
  
  public List<SavingsContent> savingsContent() {
    return this.savingsContent;
  }
  
  /**
   * Writes the four fields in FIELDS order. The list goes through a ListWriter that emits each
   * item as an object using that item's own marshaller.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
        
        public void marshal(ResponseWriter writer) {
          writer.writeString(SavingsBlockFragment.FIELDS[0], SavingsBlockFragment.this.__typename);
          writer.writeString(SavingsBlockFragment.FIELDS[1], SavingsBlockFragment.this.title);
          writer.writeBoolean(SavingsBlockFragment.FIELDS[2], SavingsBlockFragment.this.isVertical);
          writer.writeList(SavingsBlockFragment.FIELDS[3], SavingsBlockFragment.this.savingsContent, new ResponseWriter.ListWriter() {
                // The raw List is cast to SavingsContent items. Every item must be non-null,
                // because marshaller() is called on each one.
                public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                  for (SavingsBlockFragment.SavingsContent $item : (List<SavingsBlockFragment.SavingsContent>) list)
                    listItemWriter.writeObject($item.marshaller()); 
                }
              });
        }
      };
  }
  
  public String toString() {
    if (this.$toString == null)
      this.$toString = "NativeSavingsBlockFragment{__typename=" + this.__typename + ", title=" + this.title + ", isVertical=" + this.isVertical + ", savingsContent=" + this.savingsContent + "}"; 
    return this.$toString;
  }
  
  /**
   * List equality compares items pairwise in order using SavingsContent.equals. The same items in
   * a different order are therefore unequal, and a null isVertical matches only a null.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof SavingsBlockFragment) {
      SavingsBlockFragment that = (SavingsBlockFragment)o;
      return (this.__typename.equals(that.__typename) && this.title
        .equals(that.title) && ((this.isVertical == null) ? (that.isVertical == null) : this.isVertical
        .equals(that.isVertical)) && this.savingsContent
        .equals(that.savingsContent));
    } 
    return false;
  }
  
  /**
   * List.hashCode calls each item's hashCode, so the first call here also computes and caches the
   * hash of every SavingsContent and of its Fragments.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= ((this.isVertical == null) ? 0 : this.isVertical.hashCode());
      h *= 1000003;
      h ^= this.savingsContent.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }
  
  /**
   * A single SavingsContent.Mapper is created per Mapper and reused for every list item.
   */
  public static final class Mapper implements ResponseFieldMapper<SavingsBlockFragment> {
    final SavingsBlockFragment.SavingsContent.Mapper savingsContentFieldMapper = new SavingsBlockFragment.SavingsContent.Mapper();
    
    public SavingsBlockFragment map(ResponseReader reader) {
      final String __typename = reader.readString(SavingsBlockFragment.FIELDS[0]);
      final String title = reader.readString(SavingsBlockFragment.FIELDS[1]);
      final Boolean isVertical = reader.readBoolean(SavingsBlockFragment.FIELDS[2]);
      // readList calls the ListReader once per element, and each element is read as an object and
      // mapped by savingsContentFieldMapper. The resulting list keeps the order of the response.
      final List<SavingsBlockFragment.SavingsContent> savingsContent = reader.readList(SavingsBlockFragment.FIELDS[3], new ResponseReader.ListReader<SavingsBlockFragment.SavingsContent>() {
            public SavingsBlockFragment.SavingsContent read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.<SavingsBlockFragment.SavingsContent>readObject(new ResponseReader.ObjectReader<SavingsBlockFragment.SavingsContent>() {
                    public SavingsBlockFragment.SavingsContent read(ResponseReader reader) {
                      return SavingsBlockFragment.Mapper.this.savingsContentFieldMapper.map(reader);
                    }
                  });
            }
          });
      return new SavingsBlockFragment(__typename, title, isVertical, savingsContent);
    }
  }
  
  /**
   * One list item: its __typename plus a Fragments holder whose preview may be missing.
   */
  public static class SavingsContent {
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    final static ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    private final Fragments fragments;
    
    /**
     * Both values are required, although the Fragments holder itself may contain no preview.
     */
    public SavingsContent(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public Fragments fragments() {
      return this.fragments;
    }
    
    /**
     * Writes __typename and then lets Fragments write into the same writer, so the fields of a
     * present preview are flattened into this item's object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(SavingsBlockFragment.SavingsContent.FIELDS[0], SavingsBlockFragment.SavingsContent.this.__typename);
            SavingsBlockFragment.SavingsContent.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "SavingsContent{__typename=" + this.__typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof SavingsContent) {
        SavingsContent that = (SavingsContent)o;
        return (this.__typename.equals(that.__typename) && this.fragments
          .equals(that.fragments));
      } 
      return false;
    }
    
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
    
    public static final class Mapper implements ResponseFieldMapper<SavingsBlockFragment.SavingsContent> {
      final SavingsBlockFragment.SavingsContent.Fragments.Mapper fragmentsFieldMapper = new SavingsBlockFragment.SavingsContent.Fragments.Mapper();
      
      /**
       * Reads __typename first and then hands the same item reader to Fragments.Mapper. Since
       * __typename is required, an item that lacks it fails construction.
       */
      public SavingsBlockFragment.SavingsContent map(ResponseReader reader) {
        final String __typename = reader.readString(SavingsBlockFragment.SavingsContent.FIELDS[0]);
        final SavingsBlockFragment.SavingsContent.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new SavingsBlockFragment.SavingsContent(__typename, fragments);
      }
    }
    
    /**
     * Unlike the advertiser's holder, this one allows its preview to be null, because the type
     * condition can leave it unread.
     */
    public static class Fragments {
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      final SavingsPreviewFragment savingsPreviewFragment;
      
      /**
       * No null check here: a null preview means the item's type did not match the fragment's
       * condition.
       */
      public Fragments(SavingsPreviewFragment savingsPreviewFragment) {
        this.savingsPreviewFragment = savingsPreviewFragment;
      }
      
      public SavingsPreviewFragment savingsPreviewFragment() {
        return this.savingsPreviewFragment;
      }
      
      /**
       * Writes nothing when the preview is null, so an item of another type produces only its
       * __typename.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              if (SavingsBlockFragment.SavingsContent.Fragments.this.savingsPreviewFragment != null)
                writer.writeFragment(SavingsBlockFragment.SavingsContent.Fragments.this.savingsPreviewFragment.marshaller()); 
            }
          };
      }
      
      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{savingsPreviewFragment=" + this.savingsPreviewFragment + "}"; 
        return this.$toString;
      }
      
      /**
       * Two holders that both lack a preview are equal.
       */
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return ((this.savingsPreviewFragment == null) ? (that.savingsPreviewFragment == null) : this.savingsPreviewFragment
            .equals(that.savingsPreviewFragment));
        } 
        return false;
      }
      
      /**
       * An absent preview gives h = 1000003 ^ 0 = 1000003, the same value for every such holder.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= ((this.savingsPreviewFragment == null) ? 0 : this.savingsPreviewFragment.hashCode());
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<SavingsBlockFragment.SavingsContent.Fragments> {
        // The fragment is only read for items of type InternalSavings
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "InternalSavings" }) })) };
        
        /**
         * Created once per Mapper and reused for every item it maps.
         */
        final SavingsPreviewFragment.SavingsPreviewFragmentMapper savingsPreviewFragmentFieldMapper = new SavingsPreviewFragment.SavingsPreviewFragmentMapper();
        
        /**
         * Whatever readFragment returns for the item is stored as is, and that includes null when
         * the item's type does not match the condition on $responseFields[0].
         */
        public SavingsBlockFragment.SavingsContent.Fragments map(ResponseReader reader) {
          final SavingsPreviewFragment savingsPreviewFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<SavingsPreviewFragment>() {
                public SavingsPreviewFragment read(ResponseReader reader) {
                  return SavingsBlockFragment.SavingsContent.Fragments.Mapper.this.savingsPreviewFragmentFieldMapper.map(reader);
                }
              });
          return new SavingsBlockFragment.SavingsContent.Fragments(savingsPreviewFragment);
        }
      }
    }
  }
}
