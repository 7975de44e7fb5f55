/*
 * Defines a parameterless GraphQL query operation, declared as NativeUserProfile, that fetches a
 * member's id, primary email address and verification flag, and profile strings, then maps the
 * response into value objects with final fields. The outer class supplies the minified document,
 * fixed name and id, empty variables and a DataMapper. The nested Data, Member, Emails, Primary
 * and Profile classes each mirror one level of the selection set. Reading runs top down:
 * DataMapper hands off to MemberMapper, which uses EmailsMapper (then PrimaryMapper) and
 * ProfileMapper, each reading its own static FIELDS array by index. Writing follows the same path
 * through each object's marshaller(), so each FIELDS array, mapper, constructor and marshaller
 * share one index order.
 */
package graphql;


import app.graphql.OperationDefaults;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import okio.ByteString;
import api.types.CustomScalarType;

public final class BaseRecommenderCarousel extends OperationDefaults<BaseRecommenderCarousel.Data, BaseRecommenderCarousel.Data, Operation.Variables>
    implements Query<BaseRecommenderCarousel.Data, BaseRecommenderCarousel.Data, Operation.Variables> {
    /**
     * The selection set here fixes what each nested class holds: every field under member, emails,
     * primary and profile has a matching FIELDS entry. Adding or removing a field means changing
     * this string, that array, the constructor, the mapper and the marshaller together.
     * Minification runs once, when the class loads.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NativeUserProfile {\n  member {\n    __typename\n    emails {\n      __typename\n      primary {\n        __typename\n        address\n        verified\n      }\n    }\n    id\n    profile {\n      __typename\n      firstName\n      lastName\n      photo\n      postalCode\n      username\n    }\n  }\n}");
    /**
     * One shared anonymous instance whose name matches the operation name written inside
     * QUERY_DOCUMENT; name() returns this same object on every call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "NativeUserProfile";
        }
    };
    /**
     * The query declares no variables, so every instance reports the library's shared empty
     * variables object.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ByteString composeRequestBody(boolean firstOption, boolean secondOption, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, firstOption, secondOption, scalarTypeAdapters);
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // A fixed constant for this query; editing QUERY_DOCUMENT does not change it.
        return "173671124b871ffe3e65620bb9adc027e938d23ffa2fcc4ab56a48ac0677ffa5";
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Holds no state because the query takes no arguments. Its constructor is package-private, so
     * code outside the graphql package obtains a Builder through builder().
     */
    public static final class Builder {
        Builder() {
        }

        public BaseRecommenderCarousel build() {
            return new BaseRecommenderCarousel();
        }
    }

    /**
     * Value object for the member selection. The constructor checks typename, emails and id for
     * null. Profile is the only optional child and may be null, and marshaller, equals and
     * hashCode each handle that case.
     */
    public static class Member {
        /**
         * Index order 0 typename, 1 emails, 2 id, 3 profile is relied on by marshaller and
         * MemberMapper. The fourth argument of each entry marks the field optional; only profile
         * passes true, matching the constructor, which skips the null check for it.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("emails", "emails", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomScalarType.UUID, Collections.emptyList()), ResponseField.forObject("profile", "profile", null, true, Collections.emptyList())};
        /**
         * These three fields are lazy caches for toString and hashCode. Every value they depend on
         * is final, so a cached result never goes stale. Threads that race all compute the same
         * value, and volatile makes a written value visible to the others.
         */
        private transient volatile String $toString;
        private transient volatile int hashCode;
        private transient volatile boolean hashCodeMemoized;
        final Emails emails;
        final String id;
        final Profile profile;
        final String typename;

        public Member(String typename, Emails emails, String id, Profile profile) {
            // checkNotNull throws with the given message on null, so a Member never holds a null
            // typename, emails or id; profile is stored as passed.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.emails = Utils.checkNotNull(emails, "emails == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.profile = profile;
        }

        public Emails getEmails() {
            return this.emails;
        }

        public String getId() {
            return this.id;
        }

        public Profile getProfile() {
            return this.profile;
        }

        /**
         * Writes in FIELDS order. A null profile is written as a null object instead of calling
         * marshaller() on it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] responseFieldArr = Member.FIELDS;
                    responseWriter.writeString(responseFieldArr[0], Member.this.typename);
                    responseWriter.writeObject(responseFieldArr[1], Member.this.emails.marshaller());
                    // id is the only entry built with a custom scalar type (UUID), so it is cast
                    // to ResponseField.CustomTypeField on both the read and write paths.
                    responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[2], Member.this.id);
                    ResponseField responseField = responseFieldArr[3];
                    Profile profile2 = Member.this.profile;
                    responseWriter.writeObject(responseField, profile2 != null ? profile2.marshaller() : null);
                }
            };
        }

        public String toString() {
            // The first call builds the string from each child's own toString, and later calls
            // return the cached copy.
            if (this.$toString == null) {
                this.$toString = "Member{__typename=" + this.typename + ", emails=" + this.emails + ", id=" + this.id + ", profile=" + this.profile + "}";
            }
            return this.$toString;
        }

        /**
         * Builds a Member from one response object. Its two child mappers are created once per
         * MemberMapper and reused for every member it maps.
         */
        public static final class MemberMapper implements ResponseFieldMapper<Member> {
            final Emails.EmailsMapper emailsMapper = new Emails.EmailsMapper();
            final Profile.ProfileMapper profileMapper = new Profile.ProfileMapper();

            @Override
            public Member map(ResponseReader responseReader) {
                // Java evaluates constructor arguments left to right, so the reads happen in
                // FIELDS index order 0 to 3. The custom-type result is cast to String, so the
                // adapter for the UUID scalar must yield a String or this line throws
                // ClassCastException. A null typename, emails or id from the reader is rejected by
                // the constructor.
                return new Member(responseReader.readString(Member.FIELDS[0]), responseReader.readObject(Member.FIELDS[1], new ResponseReader.ObjectReader<Emails>() {
                    @Override
                    public Emails read(ResponseReader responseReader2) {
                        return MemberMapper.this.emailsMapper.map(responseReader2);
                    }
                }), (String) responseReader.readCustomType((ResponseField.CustomTypeField) Member.FIELDS[2]), responseReader.readObject(Member.FIELDS[3], new ResponseReader.ObjectReader<Profile>() {
                    @Override
                    public Profile read(ResponseReader responseReader2) {
                        return MemberMapper.this.profileMapper.map(responseReader2);
                    }
                }));
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Member)) {
                return false;
            }
            Member member = (Member) obj;
            // The three required fields are compared directly because the constructor guarantees
            // they are non-null. Profile is compared null-aware, so two members that both lack a
            // profile are equal when everything else matches.
            if (this.typename.equals(member.typename) && this.emails.equals(member.emails) && this.id.equals(member.id)) {
                Profile profile = this.profile;
                Profile profile2 = member.profile;
                if (profile == null) {
                    if (profile2 == null) {
                        return true;
                    }
                } else if (profile.equals(profile2)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Mixes the fields in the same order equals compares them: xor each hash in, then
                // multiply by 1000003, with int overflow wrapping silently. A null profile
                // contributes 0 in the final xor.
                int hashCode = (((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.emails.hashCode()) * 1000003) ^ this.id.hashCode()) * 1000003;
                Profile profile = this.profile;
                this.hashCode = hashCode ^ (profile == null ? 0 : profile.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Root result of the query. Member is optional, so a response without a member maps to a Data
     * whose member is null.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS = {ResponseField.forObject("member", "member", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int hashCode;
        private transient volatile boolean hashCodeMemoized;
        final Member member;

        public Data(Member member) {
            this.member = member;
        }

        public Member getMember() {
            return this.member;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField responseField = Data.FIELDS[0];
                    Member member = Data.this.member;
                    // A null member is written as a null object rather than marshalled.
                    responseWriter.writeObject(responseField, member != null ? member.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{member=" + this.member + "}";
            }
            return this.$toString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Member.MemberMapper memberMapper = new Member.MemberMapper();

            /**
             * Reads the single member field. The anonymous ObjectReader lets the library call into
             * MemberMapper with a reader scoped to that sub-object.
             */
            @Override
            public Data map(ResponseReader responseReader) {
                return new Data(responseReader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<Member>() {
                    @Override
                    public Member read(ResponseReader responseReader2) {
                        return DataMapper.this.memberMapper.map(responseReader2);
                    }
                }));
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            // With member as the only field, two Data objects with null members are equal, and a
            // null member never equals a non-null one.
            Member member = this.member;
            Member member2 = ((Data) obj).member;
            if (member == null) {
                if (member2 == null) {
                    return true;
                }
            } else if (member.equals(member2)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                Member member = this.member;
                // For example, a Data with no member hashes to 1000003 ^ 0 = 1000003. Otherwise
                // the member's own memoized hash is xored in.
                this.hashCode = 1000003 ^ (member == null ? 0 : member.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Wrapper around the primary email. Typename is required, while primary may be null.
     */
    public static class Emails {
        /**
         * Index 0 typename, 1 primary. Only primary is marked optional, matching the constructor,
         * which checks only typename.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("primary", "primary", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int hashCode;
        private transient volatile boolean hashCodeMemoized;
        final Primary primary;
        final String typename;

        public Emails(String typename, Primary primary) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.primary = primary;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] responseFieldArr = Emails.FIELDS;
                    responseWriter.writeString(responseFieldArr[0], Emails.this.typename);
                    ResponseField responseField = responseFieldArr[1];
                    Primary primary = Emails.this.primary;
                    // A null primary is written as a null object.
                    responseWriter.writeObject(responseField, primary != null ? primary.marshaller() : null);
                }
            };
        }

        public Primary getPrimary() {
            return this.primary;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Emails{__typename=" + this.typename + ", primary=" + this.primary + "}";
            }
            return this.$toString;
        }

        public static final class EmailsMapper implements ResponseFieldMapper<Emails> {
            final Primary.PrimaryMapper primaryMapper = new Primary.PrimaryMapper();

            @Override
            public Emails map(ResponseReader responseReader) {
                // Reads typename, then the nested primary object, handing the latter to this
                // mapper's own PrimaryMapper.
                return new Emails(responseReader.readString(Emails.FIELDS[0]), responseReader.readObject(Emails.FIELDS[1], new ResponseReader.ObjectReader<Primary>() {
                    @Override
                    public Primary read(ResponseReader responseReader2) {
                        return EmailsMapper.this.primaryMapper.map(responseReader2);
                    }
                }));
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Emails)) {
                return false;
            }
            Emails emails = (Emails) obj;
            // Typename must match first; primary then compares null-aware, so two Emails both
            // without a primary are equal.
            if (this.typename.equals(emails.typename)) {
                Primary primary = this.primary;
                Primary primary2 = emails.primary;
                if (primary == null) {
                    if (primary2 == null) {
                        return true;
                    }
                } else if (primary.equals(primary2)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Uses the same 1000003 mixing as the other classes; a null primary contributes 0.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                Primary primary = this.primary;
                this.hashCode = hashCode ^ (primary == null ? 0 : primary.hashCode());
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Leaf object for the primary email. All three fields are required; verified is a primitive
     * boolean, so it can never be null.
     */
    public static class Primary {
        /**
         * Order 0 typename, 1 address, 2 verified; none is optional, and the mapper and marshaller
         * use these indices.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("address", "address", null, false, Collections.emptyList()), ResponseField.forBoolean("verified", "verified", null, false, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int hashCode;
        private transient volatile boolean hashCodeMemoized;
        final String address;
        final String typename;
        final boolean verified;

        public Primary(String typename, String address, boolean verified) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Only the two strings are null-checked; the boolean needs no check.
            this.address = Utils.checkNotNull(address, "address == null");
            this.verified = verified;
        }

        public String getAddress() {
            return this.address;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] responseFieldArr = Primary.FIELDS;
                    responseWriter.writeString(responseFieldArr[0], Primary.this.typename);
                    responseWriter.writeString(responseFieldArr[1], Primary.this.address);
                    responseWriter.writeBoolean(responseFieldArr[2], Primary.this.verified);
                }
            };
        }

        public boolean getVerified() {
            return this.verified;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Primary{__typename=" + this.typename + ", address=" + this.address + ", verified=" + this.verified + "}";
            }
            return this.$toString;
        }

        public static final class PrimaryMapper implements ResponseFieldMapper<Primary> {
            @Override
            public Primary map(ResponseReader responseReader) {
                // readBoolean's result is unboxed into the primitive parameter, so a null returned
                // here would throw NullPointerException before the constructor runs.
                return new Primary(responseReader.readString(Primary.FIELDS[0]), responseReader.readString(Primary.FIELDS[1]), responseReader.readBoolean(Primary.FIELDS[2]));
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Primary)) {
                return false;
            }
            Primary primary = (Primary) obj;
            // The strings are non-null by construction, so equals is called on them directly;
            // verified is compared with == as a primitive.
            return this.typename.equals(primary.typename) && this.address.equals(primary.address) && this.verified == primary.verified;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Boolean.hashCode yields 1231 for true and 1237 for false. Two primaries with the
                // same typename and address but different flags therefore get different hashes,
                // since the last xor differs by 1231 ^ 1237 = 26.
                this.hashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.address.hashCode()) * 1000003) ^ Boolean.valueOf(this.verified).hashCode();
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Holds the member's profile strings. Only typename is required; firstName, lastName, photo,
     * postalCode and username may each be null, and equals and hashCode treat each null
     * separately.
     */
    public static class Profile {
        /**
         * Indices 0 to 5 are typename, firstName, lastName, photo, postalCode and username. The
         * constructor parameters and the marshaller's write order follow this sequence, and
         * entries 1 to 5 are marked optional.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("firstName", "firstName", null, true, Collections.emptyList()), ResponseField.forString("lastName", "lastName", null, true, Collections.emptyList()), ResponseField.forString("photo", "photo", null, true, Collections.emptyList()), ResponseField.forString("postalCode", "postalCode", null, true, Collections.emptyList()), ResponseField.forString("username", "username", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int hashCode;
        private transient volatile boolean hashCodeMemoized;
        final String firstName;
        final String lastName;
        final String photo;
        final String postalCode;
        final String typename;
        final String username;

        public Profile(String typename, String firstName, String lastName, String photo, String postalCode, String username) {
            // Only typename is checked; the five optional strings are stored even when null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.firstName = firstName;
            this.lastName = lastName;
            this.photo = photo;
            this.postalCode = postalCode;
            this.username = username;
        }

        public String getFirstName() {
            return this.firstName;
        }

        public String getLastName() {
            return this.lastName;
        }

        public String getPhoto() {
            return this.photo;
        }

        public String getPostalCode() {
            return this.postalCode;
        }

        public String getUsername() {
            return this.username;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Null optional strings are passed straight to writeString, in FIELDS order.
                    ResponseField[] responseFieldArr = Profile.FIELDS;
                    responseWriter.writeString(responseFieldArr[0], Profile.this.typename);
                    responseWriter.writeString(responseFieldArr[1], Profile.this.firstName);
                    responseWriter.writeString(responseFieldArr[2], Profile.this.lastName);
                    responseWriter.writeString(responseFieldArr[3], Profile.this.photo);
                    responseWriter.writeString(responseFieldArr[4], Profile.this.postalCode);
                    responseWriter.writeString(responseFieldArr[5], Profile.this.username);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Profile{__typename=" + this.typename + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", photo=" + this.photo + ", postalCode=" + this.postalCode + ", username=" + this.username + "}";
            }
            return this.$toString;
        }

        public static final class ProfileMapper implements ResponseFieldMapper<Profile> {
            @Override
            public Profile map(ResponseReader responseReader) {
                // The six reads run left to right in FIELDS order and map to the constructor
                // parameters in the same positions.
                return new Profile(responseReader.readString(Profile.FIELDS[0]), responseReader.readString(Profile.FIELDS[1]), responseReader.readString(Profile.FIELDS[2]), responseReader.readString(Profile.FIELDS[3]), responseReader.readString(Profile.FIELDS[4]), responseReader.readString(Profile.FIELDS[5]));
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Profile)) {
                return false;
            }
            Profile profile = (Profile) obj;
            // Each optional string compares null-aware: it matches when both are null, or when
            // equals holds. The username check below is split out but follows the same rule.
            if (this.typename.equals(profile.typename)
                    && (this.firstName != null ? this.firstName.equals(profile.firstName) : profile.firstName == null)
                    && (this.lastName != null ? this.lastName.equals(profile.lastName) : profile.lastName == null)
                    && (this.photo != null ? this.photo.equals(profile.photo) : profile.photo == null)
                    && (this.postalCode != null ? this.postalCode.equals(profile.postalCode) : profile.postalCode == null)) {
                String username = this.username;
                String otherUsername = profile.username;
                if (username == null) {
                    if (otherUsername == null) {
                        return true;
                    }
                } else if (username.equals(otherUsername)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // Same mixing as the other classes, in equals order, with each null string
                // contributing 0. usernameHash starts at 0, so a null username leaves hashCode5
                // unchanged by the final xor.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                String firstName = this.firstName;
                int usernameHash = 0;
                int hashCode2 = (hashCode ^ (firstName == null ? 0 : firstName.hashCode())) * 1000003;
                String lastName = this.lastName;
                int hashCode3 = (hashCode2 ^ (lastName == null ? 0 : lastName.hashCode())) * 1000003;
                String photo = this.photo;
                int hashCode4 = (hashCode3 ^ (photo == null ? 0 : photo.hashCode())) * 1000003;
                String postalCode = this.postalCode;
                int hashCode5 = (hashCode4 ^ (postalCode == null ? 0 : postalCode.hashCode())) * 1000003;
                String username = this.username;
                if (username != null) {
                    usernameHash = username.hashCode();
                }
                this.hashCode = hashCode5 ^ usernameHash;
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }
    }
}
