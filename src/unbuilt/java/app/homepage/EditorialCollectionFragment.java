package app.homepage;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Immutable editorial collection holding a type name, a title and a list of content items. equals,
 * hashCode and toString read all three and cache their result on first use, so none of them, the
 * list included, may change after construction.
 */
public class EditorialCollectionFragment {
  /**
   * Marshaller and mapper address these entries by index: 0 is the type name, 1 the title, 2 the
   * content list. Reordering or inserting entries means updating both.
   */
  static final z2.q_2[] FIELDS = {
      z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList() ),
      z2.q_2.h("title", "title", null, false, Collections.emptyList() ),
      z2.q_2.f("content", "content", null, false, Collections.emptyList() )
  };
  
  final String typename;
  
  final String title;
  
  final List<Content> content;
  
  private transient volatile String toStringCache;
  
  private transient volatile int hashCodeCache;
  
  private transient volatile boolean hashCodeComputed;
  
  public EditorialCollectionFragment(String typename, String title, List<Content> content) {
    this.typename = b3.r_2.b(typename, "__typename == null");
    this.title = b3.r_2.b(title, "title == null");
    this.content = b3.r_2.b(content, "content == null");
  }
  
  public String title() {
    return this.title;
  }
  
  public List<Content> content() {
    return this.content;
  }
  
  public b3.n_2 marshaller() {
    return new b3.n_2() {
          @Override
          public void a(b3.p_2 writer) {
            writer.b(EditorialCollectionFragment.FIELDS[0], EditorialCollectionFragment.this.typename);
            writer.b(EditorialCollectionFragment.FIELDS[1], EditorialCollectionFragment.this.title);
            // Each item writes itself through its own marshaller, in list order. An empty list
            // writes no items.
            writer.a(EditorialCollectionFragment.FIELDS[2], EditorialCollectionFragment.this.content, new b3.p_2.b_2() {
                  @Override
                  public void a(List items, b3.p_2.a_2 listItemWriter) {
                    for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                      EditorialCollectionFragment.Content item = (EditorialCollectionFragment.Content) iterator.next();
                      listItemWriter.b(item.marshaller());
                    } 
                  }
                });
          }
        };
  }
  
  @Override
  public String toString() {
    // Two threads may both build the string. They produce the same text, so the race only costs
    // extra work. The list's own text is captured at this moment.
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
      return (this.typename.equals(that.typename) && this.title
        .equals(that.title) && this.content
        .equals(that.content));
    } 
    return false;
  }
  
  @Override
  public int hashCode() {
    // With three fields a, b and c, the hash is h = ((((1 * 1000003) ^ a) * 1000003) ^ b) *
    // 1000003 ^ c, and int overflow wraps silently. Multiplying before each XOR makes field order
    // count, so swapping two field values changes the hash.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= this.content.hashCode();
      // The value is stored before the flag. Because both are volatile, a thread that sees the
      // flag set also sees the value. Writing the flag first could let another thread return 0.
      this.hashCodeCache = h;
      this.hashCodeComputed = true;
    } 
    return this.hashCodeCache;
  }
  
  public static final class EditorialCollectionFragmentMapper implements b3.m_2<EditorialCollectionFragment> {
    final EditorialCollectionFragment.Content.ContentMapper contentMapper = new EditorialCollectionFragment.Content.ContentMapper();
    
    @Override
    public EditorialCollectionFragment a(b3.o_2 reader) {
      // Java evaluates arguments left to right, so fields are read in FIELDS order, matching the
      // order the marshaller writes them.
      return new EditorialCollectionFragment(reader
          .e(EditorialCollectionFragment.FIELDS[0]), reader
          .e(EditorialCollectionFragment.FIELDS[1]), 
          reader.c(EditorialCollectionFragment.FIELDS[2], new b3.o_2.b_2<EditorialCollectionFragment.Content>() {
              @Override
              public EditorialCollectionFragment.Content a(b3.o_2.a_2 listItemReader) {
                return listItemReader.a(new b3.o_2.c_2<EditorialCollectionFragment.Content>() {
                      @Override
                      public EditorialCollectionFragment.Content a(b3.o_2 reader) {
                        return EditorialCollectionFragmentMapper.this.contentMapper.a(reader);
                      }
                    });
              }
            }));
    }
  }
  
  /**
   * A content item stores only its type name. Its data lives in Fragments, which shares this
   * object's reader and writer rather than a nested field.
   */
  public static class Content {
    static final z2.q_2[] FIELDS = {
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList() ), 
        z2.q_2.h("__typename", "__typename", null, false, Collections.emptyList() )
      };
    
    final String typename;
    
    private final Fragments fragments;
    
    private transient volatile String toStringCache;
    
    private transient volatile int hashCodeCache;
    
    private transient volatile boolean hashCodeComputed;
    
    public Content(String typename, Fragments fragments) {
      this.typename = b3.r_2.b(typename, "__typename == null");
      this.fragments = b3.r_2.b(fragments, "fragments == null");
    }
    
    public Fragments fragments() {
      return this.fragments;
    }
    
    public b3.n_2 marshaller() {
      return new b3.n_2() {
          @Override
          public void a(b3.p_2 writer) {
            writer.b(EditorialCollectionFragment.Content.FIELDS[0], EditorialCollectionFragment.Content.this.typename);
            // Fragment fields go through the same writer right after the type name, at this
            // object's level.
            EditorialCollectionFragment.Content.this.fragments.marshaller().a(writer);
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
    
    public static final class ContentMapper implements b3.m_2<Content> {
      final EditorialCollectionFragment.Content.Fragments.FragmentsMapper fragmentsMapper = new EditorialCollectionFragment.Content.Fragments.FragmentsMapper();
      
      @Override
      public EditorialCollectionFragment.Content a(b3.o_2 reader) {
        // The same reader is handed to the fragments mapper after the type name is read, so
        // fragment fields come from this object's level.
        return new EditorialCollectionFragment.Content(reader
            .e(EditorialCollectionFragment.Content.FIELDS[0]), this.fragmentsMapper
            .a(reader));
      }
    }
    
    public static class Fragments {
      final EditorialPreviewFragment editorialPreviewFragment;
      
      private transient volatile String toStringCache;
      
      private transient volatile int hashCodeCache;
      
      private transient volatile boolean hashCodeComputed;
      
      public Fragments(EditorialPreviewFragment editorialPreviewFragment) {
        this.editorialPreviewFragment = b3.r_2.b(editorialPreviewFragment, "editorialPreviewFragment == null");
      }
      
      public EditorialPreviewFragment editorialPreviewFragment() {
        return this.editorialPreviewFragment;
      }
      
      public b3.n_2 marshaller() {
        return new b3.n_2() {
            @Override
            public void a(b3.p_2 writer) {
              writer.h(EditorialCollectionFragment.Content.Fragments.this.editorialPreviewFragment.marshaller());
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
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // With one field this is 1000003 ^ the preview fragment's hash.
          h ^= this.editorialPreviewFragment.hashCode();
          this.hashCodeCache = h;
          this.hashCodeComputed = true;
        } 
        return this.hashCodeCache;
      }
      
      public static final class FragmentsMapper implements b3.m_2<Fragments> {
        final EditorialPreviewFragment.EditorialPreviewFragmentMapper editorialPreviewFragmentMapper = new EditorialPreviewFragment.EditorialPreviewFragmentMapper();
        
        static final z2.q_2[] FIELDS = new z2.q_2[] { z2.q_2.d("__typename", "__typename", Collections.emptyList()) };
        
        @Override
        public EditorialCollectionFragment.Content.Fragments a(b3.o_2 reader) {
          EditorialPreviewFragment editorialPreviewFragment = reader.d(EditorialCollectionFragment.Content.Fragments.FragmentsMapper.FIELDS[0], new b3.o_2.c_2<EditorialPreviewFragment>() {
                @Override
                public EditorialPreviewFragment a(b3.o_2 reader) {
                  return EditorialCollectionFragment.Content.Fragments.FragmentsMapper.this.editorialPreviewFragmentMapper.a(reader);
                }
              });
          // The preview read above goes through the same constructor check as every other required
          // field.
          return new EditorialCollectionFragment.Content.Fragments(editorialPreviewFragment);
        }
      }
    }
  }
}
