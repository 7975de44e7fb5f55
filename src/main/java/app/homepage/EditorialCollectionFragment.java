/*
 * Holds one editorial collection read from a GraphQL response: a required typename, a required
 * title and a required list of Content items. Each Content item wraps an EditorialPreviewFragment
 * whose fields sit in the item's own JSON object. EditorialCollectionFragmentMapper builds the
 * tree from the top down. It hands each list element to ContentMapper, which passes its own reader
 * on to FragmentsMapper. marshaller() walks the same tree the other way, writing fields in FIELDS
 * order at each level. Every level caches its toString and hashCode in volatile fields on first
 * use, and all of its data fields are final.
 */
package app.homepage;


import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class EditorialCollectionFragment {
  /**
   * Field descriptors are addressed by position: 0 is __typename, 1 is title and 2 is content. The
   * marshaller and the mapper both index into this array, so reordering it changes which key each
   * value is written to or read from. The false flag marks each field as not optional, which
   * matches the null checks in the constructor.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList() ),
      ResponseField.forString("title", "title", null, false, Collections.emptyList() ),
      ResponseField.forList("content", "content", null, false, Collections.emptyList() )
  };
  
  final String typename;
  
  final String title;
  
  /**
   * The constructor stores the list exactly as passed, without copying it. An empty list passes
   * the null check.
   */
  final List<Content> content;
  
  /**
   * Built on the first toString call and reused after that. Being volatile, the finished string is
   * visible to other threads, though two threads racing on the first call may each build it once.
   */
  private transient volatile String toStringCache;
  
  private transient volatile int hashCodeCache;
  
  /**
   * This separate flag is needed because a computed hash can itself be 0, so a hashCodeCache of 0
   * can't mean that no hash has been computed yet.
   */
  private transient volatile boolean hashCodeComputed;
  
  /**
   * Utils.checkNotNull throws NullPointerException with the given message when an argument is
   * null. A mapper that reads null for a required field therefore fails here, at construction.
   */
  public EditorialCollectionFragment(String typename, String title, List<Content> content) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.content = Utils.checkNotNull(content, "content == null");
  }
  
  public String title() {
    return this.title;
  }
  
  public List<Content> content() {
    return this.content;
  }
  
  /**
   * Returns a new marshaller on each call. It reads this object's fields only when marshal runs,
   * writing __typename, then title, then the content array, with each item written by its own
   * Content marshaller.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(EditorialCollectionFragment.FIELDS[0], EditorialCollectionFragment.this.typename);
            writer.writeString(EditorialCollectionFragment.FIELDS[1], EditorialCollectionFragment.this.title);
            writer.writeList(EditorialCollectionFragment.FIELDS[2], EditorialCollectionFragment.this.content, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                    // The ListWriter callback receives a raw List, so each element is cast back to
                    // Content; an element of any other type would throw ClassCastException here.
                    for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                      EditorialCollectionFragment.Content item = (EditorialCollectionFragment.Content) iterator.next();
                      listItemWriter.writeObject(item.marshaller());
                    } 
                  }
                });
          }
        };
  }
  
  @Override
  public String toString() {
    // The string embeds content's own toString, so the first call walks every item and its nested
    // preview fragment. Later calls return the cached text as computed from the list at that first
    // call.
    if (this.toStringCache == null)
      this.toStringCache = "EditorialCollectionFragment{__typename=" + this.typename + ", title=" + this.title + ", content=" + this.content + "}"; 
    return this.toStringCache;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof EditorialCollectionFragment) {
      EditorialCollectionFragment that = (EditorialCollectionFragment)o;
      // Compares all three fields by value. They are never null after construction, so no null
      // guards are needed. Because the check uses instanceof, a subclass instance can also compare
      // equal.
      return (this.typename.equals(that.typename) && this.title
        .equals(that.title) && this.content
        .equals(that.content));
    } 
    return false;
  }
  
  @Override
  public int hashCode() {
    // Folds the fields together by repeatedly multiplying by 1000003 and XOR-ing in each field's
    // hash; int overflow wraps silently. For an empty content list, List.hashCode is 1, so the
    // last step is h ^= 1 on the value built from typename and title.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= this.content.hashCode();
      this.hashCodeCache = h;
      this.hashCodeComputed = true;
    } 
    return this.hashCodeCache;
  }
  
  /**
   * Creates its ContentMapper once and reuses it for every element of the content list.
   */
  public static final class EditorialCollectionFragmentMapper implements ResponseFieldMapper<EditorialCollectionFragment> {
    final EditorialCollectionFragment.Content.ContentMapper contentMapper = new EditorialCollectionFragment.Content.ContentMapper();
    
    @Override
    public EditorialCollectionFragment map(ResponseReader reader) {
      // Java evaluates these arguments left to right, so the reads happen in the order typename,
      // title, then content. Each list element is read as an object and handed to ContentMapper.
      return new EditorialCollectionFragment(reader
          .readString(EditorialCollectionFragment.FIELDS[0]), reader
          .readString(EditorialCollectionFragment.FIELDS[1]), 
          reader.readList(EditorialCollectionFragment.FIELDS[2], new ResponseReader.ListReader<EditorialCollectionFragment.Content>() {
              @Override
              public EditorialCollectionFragment.Content read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<EditorialCollectionFragment.Content>() {
                      @Override
                      public EditorialCollectionFragment.Content read(ResponseReader reader) {
                        return EditorialCollectionFragmentMapper.this.contentMapper.map(reader);
                      }
                    });
              }
            }));
    }
  }
  
  /**
   * One entry of the collection: its typename plus the EditorialPreviewFragment fields that share
   * the same JSON object, grouped under Fragments.
   */
  public static class Content {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList() ), 
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList() )
      };
    
    final String typename;
    
    private final Fragments fragments;
    
    private transient volatile String toStringCache;
    
    private transient volatile int hashCodeCache;
    
    private transient volatile boolean hashCodeComputed;
    
    public Content(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public Fragments fragments() {
      return this.fragments;
    }
    
    /**
     * Writes __typename first, then lets Fragments write the preview fields into this same writer
     * instead of into a nested object. This mirrors how ContentMapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(EditorialCollectionFragment.Content.FIELDS[0], EditorialCollectionFragment.Content.this.typename);
            EditorialCollectionFragment.Content.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    @Override
    public String toString() {
      if (this.toStringCache == null)
        this.toStringCache = "Content{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; 
      return this.toStringCache;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Content) {
        Content that = (Content)o;
        return (this.typename.equals(that.typename) && this.fragments
          .equals(that.fragments));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR scheme as the outer class, over typename and fragments.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.hashCodeCache = h;
        this.hashCodeComputed = true;
      } 
      return this.hashCodeCache;
    }
    
    public static final class ContentMapper implements ResponseFieldMapper<Content> {
      final EditorialCollectionFragment.Content.Fragments.FragmentsMapper fragmentsMapper = new EditorialCollectionFragment.Content.Fragments.FragmentsMapper();
      
      @Override
      public EditorialCollectionFragment.Content map(ResponseReader reader) {
        // fragmentsMapper gets the same reader this mapper holds, so the preview fragment is read
        // from this item's object rather than from a child key.
        return new EditorialCollectionFragment.Content(reader
            .readString(EditorialCollectionFragment.Content.FIELDS[0]), this.fragmentsMapper
            .map(reader));
      }
    }
    
    /**
     * Wraps the single fragment spread on a Content item. The constructor rejects a null preview,
     * so a Fragments instance always has one.
     */
    public static class Fragments {
      final EditorialPreviewFragment editorialPreviewFragment;
      
      private transient volatile String toStringCache;
      
      private transient volatile int hashCodeCache;
      
      private transient volatile boolean hashCodeComputed;
      
      public Fragments(EditorialPreviewFragment editorialPreviewFragment) {
        this.editorialPreviewFragment = Utils.checkNotNull(editorialPreviewFragment, "editorialPreviewFragment == null");
      }
      
      public EditorialPreviewFragment editorialPreviewFragment() {
        return this.editorialPreviewFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              // writeFragment writes the preview's own fields inline into the object currently
              // being written.
              writer.writeFragment(EditorialCollectionFragment.Content.Fragments.this.editorialPreviewFragment.marshaller());
            }
          };
      }
      
      @Override
      public String toString() {
        if (this.toStringCache == null)
          this.toStringCache = "Fragments{editorialPreviewFragment=" + this.editorialPreviewFragment + "}"; 
        return this.toStringCache;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.editorialPreviewFragment.equals(that.editorialPreviewFragment);
        } 
        return false;
      }
      
      @Override
      public int hashCode() {
        // With a single field, the result is 1000003 XOR the preview's hash. For example, a
        // preview hash of 0 gives 1000003.
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.editorialPreviewFragment.hashCode();
          this.hashCodeCache = h;
          this.hashCodeComputed = true;
        } 
        return this.hashCodeCache;
      }
      
      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        final EditorialPreviewFragment.EditorialPreviewFragmentMapper editorialPreviewFragmentMapper = new EditorialPreviewFragment.EditorialPreviewFragmentMapper();
        
        /**
         * A single fragment descriptor keyed on __typename with an empty list of type conditions,
         * passed to readFragment below.
         */
        static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };
        
        @Override
        public EditorialCollectionFragment.Content.Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor throws, so a Content item can't
          // be built without its preview.
          EditorialPreviewFragment editorialPreviewFragment = reader.readFragment(EditorialCollectionFragment.Content.Fragments.FragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<EditorialPreviewFragment>() {
                @Override
                public EditorialPreviewFragment read(ResponseReader reader) {
                  return EditorialCollectionFragment.Content.Fragments.FragmentsMapper.this.editorialPreviewFragmentMapper.map(reader);
                }
              });
          return new EditorialCollectionFragment.Content.Fragments(editorialPreviewFragment);
        }
      }
    }
  }
}
