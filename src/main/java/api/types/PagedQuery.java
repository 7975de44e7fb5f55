/*
 * Carries paging options for a query as an Apollo GraphQL input object, built through its builder,
 * which can set only limit. The marshaller writes limit and the nested paging object only when
 * their Inputs are defined, and equals and the cached hashCode cover both fields.
 */
package api.types;


import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import java.io.IOException;

public final class PagedQuery implements InputType {
  private final Input<Integer> limit;

  private final Input<PaginationInput> paging;

  private transient volatile int cachedHash;

  private transient volatile boolean hashComputed;

  PagedQuery(Input<Integer> limit, Input<PaginationInput> paging) {
    this.limit = limit;
    this.paging = paging;
  }

  public static PagedQueryBuilder builder() {
    return new PagedQueryBuilder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A defined null limit is written as an explicit null, while an absent one leaves the key
        // out.
        if (limit.defined) {
          writer.writeInt("limit", limit.value);
        }
        if (paging.defined) {
          writer.writeObject("paging", paging.value != null ? paging.value.marshaller() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PagedQuery) {
      PagedQuery that = (PagedQuery) o;
      return this.limit.equals(that.limit)
          && this.paging.equals(that.paging);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With limit hash L and paging hash P the result is ((1000003 XOR L) * 1000003) XOR P,
    // computed once and cached through the same flag ordering as the other input types.
    if (!hashComputed) {
      int h = 1;
      h *= 1000003;
      h ^= limit.hashCode();
      h *= 1000003;
      h ^= paging.hashCode();
      cachedHash = h;
      hashComputed = true;
    }
    return cachedHash;
  }

  public static final class PagedQueryBuilder {
    private Input<Integer> limit = Input.absent();

    private Input<PaginationInput> paging = Input.absent();

    PagedQueryBuilder() {
    }

    /**
     * Only limit has a setter. paging always keeps its Input.a() starting value.
     */
    public PagedQueryBuilder limit(Integer limit) {
      // fromNullable defines the field even for null, so limit(null) sends an explicit null.
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public PagedQuery build() {
      return new PagedQuery(limit, paging);
    }
  }
}
