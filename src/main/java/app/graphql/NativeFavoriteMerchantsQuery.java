/*
 * An Apollo query with no variables that asks for the member's favorite merchants and maps the
 * JSON response into nested Data, Member and FavoriteMerchant objects. Each type has a static
 * FIELDS array. Its Mapper uses that array to read a response, and its marshaller uses it to write
 * the object back in the same shape. Response parsing and the default request body come from
 * OperationDefaults. This class supplies the document, name, id, empty variables and root mapper.
 */
package app.graphql;

import app.homepage.MerchantPreviewFragment;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/**
 * The signed-in member's favorite stores (NativeFavoriteMerchants), each read as a merchant preview.
 * It takes no variables: the member is the one whose session the request carries.
 */
public final class NativeFavoriteMerchantsQuery extends OperationDefaults<NativeFavoriteMerchantsQuery.Data, NativeFavoriteMerchantsQuery.Data, Operation.Variables>
    implements Query<NativeFavoriteMerchantsQuery.Data, NativeFavoriteMerchantsQuery.Data, Operation.Variables> {
  /**
   * minify strips the layout from the text. The MerchantPreviewFragment definition follows the
   * query because the favoriteMerchants selection spreads it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NativeFavoriteMerchants {\n"
      + "  member {\n"
      + "    __typename\n"
      + "    favoriteMerchants {\n"
      + "      __typename\n"
      + "      ...MerchantPreviewFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment MerchantPreviewFragment on Merchant {\n"
      + "  __typename\n"
      + "  id\n"
      + "  logoUrl\n"
      + "  dynamicLogoUrl\n"
      + "  title\n"
      + "  domain\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Matches the operation name written in QUERY_DOCUMENT.
      return "NativeFavoriteMerchants";
    }
  };

  @Override
  public String operationId() {
    // A fixed identifier, the same for every instance.
    return "5f0c1e3a9b7d2f4e6a8c0b1d3e5f7a9c2b4d6e8f0a1c3e5b7d9f1a3c5e7b9d0f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // Data and T are the same type here, so the parsed data is returned as it is.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    // With EMPTY_VARIABLES the request body carries no variable values.
    return Operation.EMPTY_VARIABLES;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // The root of the mapping chain: Data.Mapper reads member, Member.Mapper reads the list and
    // FavoriteMerchant.Mapper reads each item.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(boolean withTypenameFields, boolean wrapErrors,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Unlike the overloads in OperationDefaults, this one passes the caller's own flags on to the
    // composer.
    return OperationRequestBodyComposer.compose(this, withTypenameFields, wrapErrors, scalarTypeAdapters);
  }

  /** The member, or null when the request carries no session. */
  public static class Data implements Operation.Data {
    /**
     * The fourth argument marks member optional, so a null member can be read and written, and the
     * Data constructor does not check it.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forObject("member", "member", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final Member member;

    public Data(Member member) {
      this.member = member;
    }

    public Member member() {
      return member;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null member is written as null instead of through a marshaller.
          writer.writeObject(FIELDS[0], member != null ? member.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every response it maps.
       */
      final Member.Mapper memberMapper = new Member.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        return new Data(reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Member>() {
          @Override
          public Member read(ResponseReader reader) {
            return memberMapper.map(reader);
          }
        }));
      }
    }
  }

  public static class Member {
    /**
     * Neither field is optional, and the Member constructor checks both.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("favoriteMerchants", "favoriteMerchants", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<FavoriteMerchant> favoriteMerchants;

    public Member(String __typename, List<FavoriteMerchant> favoriteMerchants) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Utils.checkNotNull throws NullPointerException with the given message, so a missing list
      // fails here. An empty list passes and yields no favorites.
      this.favoriteMerchants = Utils.checkNotNull(favoriteMerchants, "favoriteMerchants == null");
    }

    public List<FavoriteMerchant> favoriteMerchants() {
      return favoriteMerchants;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The ListWriter receives an untyped list, so each item is cast back to FavoriteMerchant
          // and written through its own marshaller.
          writer.writeList(FIELDS[1], favoriteMerchants, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((FavoriteMerchant) item).marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Member> {
      final FavoriteMerchant.Mapper favoriteMerchantMapper = new FavoriteMerchant.Mapper();

      @Override
      public Member map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each list item is read as an object and handed to the single FavoriteMerchant mapper
        // that this Member.Mapper holds.
        final List<FavoriteMerchant> favoriteMerchants = reader.readList(FIELDS[1], new ResponseReader.ListReader<FavoriteMerchant>() {
          @Override
          public FavoriteMerchant read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<FavoriteMerchant>() {
              @Override
              public FavoriteMerchant read(ResponseReader reader) {
                return favoriteMerchantMapper.map(reader);
              }
            });
          }
        });
        return new Member(__typename, favoriteMerchants);
      }
    }
  }

  /** One favorite store: its __typename beside the merchant preview fragment, read from the same object. */
  public static class FavoriteMerchant {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final MerchantPreviewFragment merchantPreviewFragment;

    public FavoriteMerchant(String __typename, MerchantPreviewFragment merchantPreviewFragment) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The fragment is required as well, so a favorite whose fragment reads as null fails here.
      this.merchantPreviewFragment = Utils.checkNotNull(merchantPreviewFragment, "merchantPreviewFragment == null");
    }

    public MerchantPreviewFragment merchantPreviewFragment() {
      return merchantPreviewFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], __typename);
          // The fragment's marshaller writes its fields into this same writer next to __typename,
          // matching the mapper, which reads both from one object.
          merchantPreviewFragment.marshaller().marshal(writer);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<FavoriteMerchant> {
      /**
       * One fragment mapper per FavoriteMerchant.Mapper, shared by every item of the list.
       */
      final MerchantPreviewFragment.MerchantPreviewFragmentMapper merchantPreviewFragmentMapper = new MerchantPreviewFragment.MerchantPreviewFragmentMapper();

      @Override
      public FavoriteMerchant map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final MerchantPreviewFragment merchantPreviewFragment = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<MerchantPreviewFragment>() {
          @Override
          public MerchantPreviewFragment read(ResponseReader reader) {
            return merchantPreviewFragmentMapper.map(reader);
          }
        });
        return new FavoriteMerchant(__typename, merchantPreviewFragment);
      }
    }
  }
}
