package api.types;

import b3.f_2;
import b3.g_2;
import java.io.IOException;
import z2.j_2;
import z2.k_2;

/**
 * All fields are final, which is what lets hashCode cache its result after the first call.
 */
public final class PagedQuery implements k_2 {
  private final j_2<Integer> limit;

  private final j_2<PaginationInput> paging;

  private transient volatile int cachedHash;

  private transient volatile boolean hashComputed;

  PagedQuery(j_2<Integer> limit, j_2<PaginationInput> paging) {
    this.limit = limit;
    this.paging = paging;
  }

  public static PagedQueryBuilder builder() {
    return new PagedQueryBuilder();
  }

  @Override
  public f_2 a() {
    return new f_2() {
      @Override
      public void a(g_2 writer) throws IOException {
        // Each field is written only when its wrapper's b is set. A null paging value is passed to
        // the writer as null rather than skipped.
        if (limit.b) {
          writer.c("limit", limit.a);
        }
        if (paging.b) {
          writer.a("paging", paging.a != null ? paging.a.a() : null);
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
    // cachedHash is stored before the volatile flag, so a thread that sees hashComputed also sees
    // the value. Racing first calls compute the same number.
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
    private j_2<Integer> limit = j_2.a();

    private j_2<PaginationInput> paging = j_2.a();

    PagedQueryBuilder() {
    }

    /**
     * Only limit has a setter. paging always keeps its j_2.a() starting value.
     */
    public PagedQueryBuilder limit(Integer limit) {
      this.limit = j_2.b(limit);
      return this;
    }

    public PagedQuery build() {
      return new PagedQuery(limit, paging);
    }
  }
}
