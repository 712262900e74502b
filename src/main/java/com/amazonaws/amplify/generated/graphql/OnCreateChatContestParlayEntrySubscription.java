/*
 * Describes a GraphQL subscription with one required integer argument, contest_parlay_entry_id,
 * and how its payload is read and written through the Apollo API interfaces. The caller creates
 * the subscription with the constructor or the Builder, and Variables hands the argument to the
 * client both as a name-value map and as a marshaller that writes it as an Int. Incoming payloads
 * go through Data.Mapper, which reads the one top-level object and passes it to
 * OnCreateChatContestParlayEntry.Mapper. That mapper reads seventeen fields by position in
 * $responseFields, and the marshallers write them back in the same order. The value classes are
 * immutable, and they compute and cache toString and hashCode lazily.
 */
package com.amazonaws.amplify.generated.graphql;

import com.amazonaws.amplify.generated.graphql.type.CustomType;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged. Variables is the only per-instance state.
 */
public final class OnCreateChatContestParlayEntrySubscription implements Subscription<OnCreateChatContestParlayEntrySubscription.Data, OnCreateChatContestParlayEntrySubscription.Data, OnCreateChatContestParlayEntrySubscription.Variables> {
  /**
   * The field names selected here must match the names in
   * OnCreateChatContestParlayEntry.$responseFields, because the mapper looks values up by those
   * names. The variable is declared Int!, so a value must always be sent; the primitive int
   * argument guarantees there is one.
   */
  public static final String OPERATION_DEFINITION = "subscription OnCreateChatContestParlayEntry($contest_parlay_entry_id: Int!) {\n"
      + "  onCreateChatContestParlayEntry(contest_parlay_entry_id: $contest_parlay_entry_id) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    description\n"
      + "    post_id\n"
      + "    reply_id\n"
      + "    post_to_id\n"
      + "    post_by\n"
      + "    post_team_id\n"
      + "    post_bet_id\n"
      + "    post_content_id\n"
      + "    post_contest_pool_id\n"
      + "    contest_parlay_id\n"
      + "    contest_parlay_entry_id\n"
      + "    crd\n"
      + "    media_obj\n"
      + "    data\n"
      + "    type\n"
      + "  }\n"
      + "}";

  /**
   * Both constants hold the same string, and queryDocument returns it for every instance.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every subscription object; its string matches the operation name
   * inside OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "OnCreateChatContestParlayEntry";
    }
  };

  /**
   * Set once by the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final OnCreateChatContestParlayEntrySubscription.Variables variables;

  /**
   * Any int is accepted with no range check. 0 is also what the Builder passes when its setter is
   * never called.
   */
  public OnCreateChatContestParlayEntrySubscription(int contest_parlay_entry_id) {
    variables = new OnCreateChatContestParlayEntrySubscription.Variables(contest_parlay_entry_id);
  }

  @Override
  public String operationId() {
    // Returns a constant identifier that does not depend on the variables, so every instance
    // reports the same value.
    return "f9336abf2e05eacb0e9dad70588b98f8502d352f72d2196375a6605281aedb22";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OnCreateChatContestParlayEntrySubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<OnCreateChatContestParlayEntrySubscription.Data> responseFieldMapper() {
    // A fresh mapper is created on each call; it holds no per-response state, so one instance is
    // as good as another.
    return new OnCreateChatContestParlayEntrySubscription.Data.Mapper();
  }

  /**
   * Offers the same construction as the public constructor, but in fluent form.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public OnCreateChatContestParlayEntrySubscription.Data wrapData(OnCreateChatContestParlayEntrySubscription.Data data) {
    // Identity: the raw response type and the wrapped type are both Data.
    return data;
  }

  /**
   * Holds the single argument twice: as a primitive field, used by the accessor and the
   * marshaller, and as an entry in valueMap for map-based consumers.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order; only one key is ever added, in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int contest_parlay_entry_id;

    Variables(int contest_parlay_entry_id) {
      this.contest_parlay_entry_id = contest_parlay_entry_id;
      // The key must match the $contest_parlay_entry_id name in OPERATION_DEFINITION. The int is
      // autoboxed to Integer when stored.
      this.valueMap.put("contest_parlay_entry_id", contest_parlay_entry_id);
    }

    public int contest_parlay_entry_id() {
      return contest_parlay_entry_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view. Since the backing map is filled only in the constructor, the
      // view never changes afterwards.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the primitive directly, so the value can never be null, which fits the Int!
          // declaration.
          writer.writeInt("contest_parlay_entry_id", contest_parlay_entry_id);
        }
      };
    }
  }

  /**
   * Immutable value holding one subscription event. Every field except __typename may be null when
   * the server omits it or sends null.
   */
  public static class OnCreateChatContestParlayEntry {
    /**
     * Array position is the contract: marshaller and Mapper both address fields by index 0 to 16,
     * so inserting an entry shifts every later index. Only __typename is marked non-nullable
     * (false). id uses CustomType.ID and post_by, media_obj and data use CustomType.AWSJSON, yet
     * all four are held as String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("post_id", "post_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("reply_id", "reply_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("post_to_id", "post_to_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("post_by", "post_by", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("post_team_id", "post_team_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("post_bet_id", "post_bet_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("post_content_id", "post_content_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("post_contest_pool_id", "post_contest_pool_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("contest_parlay_id", "contest_parlay_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("contest_parlay_entry_id", "contest_parlay_entry_id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("crd", "crd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("media_obj", "media_obj", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("data", "data", null, true, CustomType.AWSJSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only field guaranteed non-null; the constructor enforces this.
     */
    @Nonnull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final String description;

    @Nullable
    final Integer post_id;

    @Nullable
    final Integer reply_id;

    @Nullable
    final Integer post_to_id;

    @Nullable
    final String post_by;

    @Nullable
    final Integer post_team_id;

    @Nullable
    final Integer post_bet_id;

    @Nullable
    final Integer post_content_id;

    @Nullable
    final Integer post_contest_pool_id;

    @Nullable
    final Integer contest_parlay_id;

    @Nullable
    final Integer contest_parlay_entry_id;

    @Nullable
    final Integer crd;

    @Nullable
    final String media_obj;

    @Nullable
    final String data;

    @Nullable
    final String type;

    /**
     * Caches for toString and hashCode. volatile makes a value written by one thread visible to
     * others; two threads may compute at the same time, but both get the same result because every
     * field is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OnCreateChatContestParlayEntry(@Nonnull String __typename, @Nullable String id,
        @Nullable String description, @Nullable Integer post_id, @Nullable Integer reply_id,
        @Nullable Integer post_to_id, @Nullable String post_by, @Nullable Integer post_team_id,
        @Nullable Integer post_bet_id, @Nullable Integer post_content_id,
        @Nullable Integer post_contest_pool_id, @Nullable Integer contest_parlay_id,
        @Nullable Integer contest_parlay_entry_id, @Nullable Integer crd,
        @Nullable String media_obj, @Nullable String data, @Nullable String type) {
      // Utils.checkNotNull throws with the message "__typename == null" instead of storing a null
      // that equals and hashCode would later dereference. Every other argument is stored as given,
      // null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.description = description;
      this.post_id = post_id;
      this.reply_id = reply_id;
      this.post_to_id = post_to_id;
      this.post_by = post_by;
      this.post_team_id = post_team_id;
      this.post_bet_id = post_bet_id;
      this.post_content_id = post_content_id;
      this.post_contest_pool_id = post_contest_pool_id;
      this.contest_parlay_id = contest_parlay_id;
      this.contest_parlay_entry_id = contest_parlay_entry_id;
      this.crd = crd;
      this.media_obj = media_obj;
      this.data = data;
      this.type = type;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public String description() {
      return this.description;
    }

    @Nullable
    public Integer post_id() {
      return this.post_id;
    }

    @Nullable
    public Integer reply_id() {
      return this.reply_id;
    }

    @Nullable
    public Integer post_to_id() {
      return this.post_to_id;
    }

    @Nullable
    public String post_by() {
      return this.post_by;
    }

    @Nullable
    public Integer post_team_id() {
      return this.post_team_id;
    }

    @Nullable
    public Integer post_bet_id() {
      return this.post_bet_id;
    }

    @Nullable
    public Integer post_content_id() {
      return this.post_content_id;
    }

    @Nullable
    public Integer post_contest_pool_id() {
      return this.post_contest_pool_id;
    }

    @Nullable
    public Integer contest_parlay_id() {
      return this.contest_parlay_id;
    }

    @Nullable
    public Integer contest_parlay_entry_id() {
      return this.contest_parlay_entry_id;
    }

    @Nullable
    public Integer crd() {
      return this.crd;
    }

    @Nullable
    public String media_obj() {
      return this.media_obj;
    }

    @Nullable
    public String data() {
      return this.data;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    /**
     * Each call returns a new marshaller that writes the fields in array order. Each index must
     * pair with the writer method that fits that field's type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom needs a CustomTypeField, so the entries built with forCustomType are cast.
          // Casting an entry built with forString or forInt would fail at runtime, so keep indices
          // aligned with the array.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], description);
          writer.writeInt($responseFields[3], post_id);
          writer.writeInt($responseFields[4], reply_id);
          writer.writeInt($responseFields[5], post_to_id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], post_by);
          writer.writeInt($responseFields[7], post_team_id);
          writer.writeInt($responseFields[8], post_bet_id);
          writer.writeInt($responseFields[9], post_content_id);
          writer.writeInt($responseFields[10], post_contest_pool_id);
          writer.writeInt($responseFields[11], contest_parlay_id);
          writer.writeInt($responseFields[12], contest_parlay_entry_id);
          writer.writeInt($responseFields[13], crd);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[14], media_obj);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[15], data);
          writer.writeString($responseFields[16], type);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused. String concatenation prints null fields as "null".
      if ($toString == null) {
        $toString = "OnCreateChatContestParlayEntry{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "description=" + description + ", "
          + "post_id=" + post_id + ", "
          + "reply_id=" + reply_id + ", "
          + "post_to_id=" + post_to_id + ", "
          + "post_by=" + post_by + ", "
          + "post_team_id=" + post_team_id + ", "
          + "post_bet_id=" + post_bet_id + ", "
          + "post_content_id=" + post_content_id + ", "
          + "post_contest_pool_id=" + post_contest_pool_id + ", "
          + "contest_parlay_id=" + contest_parlay_id + ", "
          + "contest_parlay_entry_id=" + contest_parlay_entry_id + ", "
          + "crd=" + crd + ", "
          + "media_obj=" + media_obj + ", "
          + "data=" + data + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof rejects a null o, returning false. Because the class is not final, a subclass
      // instance can also compare equal.
      if (o instanceof OnCreateChatContestParlayEntry) {
        OnCreateChatContestParlayEntry that = (OnCreateChatContestParlayEntry) o;
        // __typename is compared directly because the constructor guarantees it is non-null. Each
        // other field uses a null-safe test in which two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.post_id == null) ? (that.post_id == null) : this.post_id.equals(that.post_id))
         && ((this.reply_id == null) ? (that.reply_id == null) : this.reply_id.equals(that.reply_id))
         && ((this.post_to_id == null) ? (that.post_to_id == null) : this.post_to_id.equals(that.post_to_id))
         && ((this.post_by == null) ? (that.post_by == null) : this.post_by.equals(that.post_by))
         && ((this.post_team_id == null) ? (that.post_team_id == null) : this.post_team_id.equals(that.post_team_id))
         && ((this.post_bet_id == null) ? (that.post_bet_id == null) : this.post_bet_id.equals(that.post_bet_id))
         && ((this.post_content_id == null) ? (that.post_content_id == null) : this.post_content_id.equals(that.post_content_id))
         && ((this.post_contest_pool_id == null) ? (that.post_contest_pool_id == null) : this.post_contest_pool_id.equals(that.post_contest_pool_id))
         && ((this.contest_parlay_id == null) ? (that.contest_parlay_id == null) : this.contest_parlay_id.equals(that.contest_parlay_id))
         && ((this.contest_parlay_entry_id == null) ? (that.contest_parlay_entry_id == null) : this.contest_parlay_entry_id.equals(that.contest_parlay_entry_id))
         && ((this.crd == null) ? (that.crd == null) : this.crd.equals(that.crd))
         && ((this.media_obj == null) ? (that.media_obj == null) : this.media_obj.equals(that.media_obj))
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, with
      // null contributing 0. Example: __typename "A" (hash 65) gives 1000003 ^ 65 = 999938 after
      // the first step; each later null field only multiplies, and overflow wraps within int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (post_id == null) ? 0 : post_id.hashCode();
        h *= 1000003;
        h ^= (reply_id == null) ? 0 : reply_id.hashCode();
        h *= 1000003;
        h ^= (post_to_id == null) ? 0 : post_to_id.hashCode();
        h *= 1000003;
        h ^= (post_by == null) ? 0 : post_by.hashCode();
        h *= 1000003;
        h ^= (post_team_id == null) ? 0 : post_team_id.hashCode();
        h *= 1000003;
        h ^= (post_bet_id == null) ? 0 : post_bet_id.hashCode();
        h *= 1000003;
        h ^= (post_content_id == null) ? 0 : post_content_id.hashCode();
        h *= 1000003;
        h ^= (post_contest_pool_id == null) ? 0 : post_contest_pool_id.hashCode();
        h *= 1000003;
        h ^= (contest_parlay_id == null) ? 0 : contest_parlay_id.hashCode();
        h *= 1000003;
        h ^= (contest_parlay_entry_id == null) ? 0 : contest_parlay_entry_id.hashCode();
        h *= 1000003;
        h ^= (crd == null) ? 0 : crd.hashCode();
        h *= 1000003;
        h ^= (media_obj == null) ? 0 : media_obj.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        // $hashCode is written before the flag. Because both are volatile, a thread that sees the
        // flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads all seventeen fields in array order and passes them to the constructor, so a null
     * __typename from the reader makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<OnCreateChatContestParlayEntry> {
      @Override
      public OnCreateChatContestParlayEntry map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The result is assigned to String, so the adapter registered for this custom scalar must
        // produce a String. The same holds at 449, 457 and 458.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final Integer post_id = reader.readInt($responseFields[3]);
        final Integer reply_id = reader.readInt($responseFields[4]);
        final Integer post_to_id = reader.readInt($responseFields[5]);
        final String post_by = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final Integer post_team_id = reader.readInt($responseFields[7]);
        final Integer post_bet_id = reader.readInt($responseFields[8]);
        final Integer post_content_id = reader.readInt($responseFields[9]);
        final Integer post_contest_pool_id = reader.readInt($responseFields[10]);
        final Integer contest_parlay_id = reader.readInt($responseFields[11]);
        final Integer contest_parlay_entry_id = reader.readInt($responseFields[12]);
        final Integer crd = reader.readInt($responseFields[13]);
        final String media_obj = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[14]);
        final String data = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[15]);
        final String type = reader.readString($responseFields[16]);
        return new OnCreateChatContestParlayEntry(__typename, id, description, post_id, reply_id, post_to_id, post_by, post_team_id, post_bet_id, post_content_id, post_contest_pool_id, contest_parlay_id, contest_parlay_entry_id, crd, media_obj, data, type);
      }
    }
  }

  /**
   * Root of the subscription payload. Its single nullable field holds the event object, or null
   * when the response carries none.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map marks contest_parlay_entry_id as kind Variable, naming the operation
     * variable to use rather than a literal value. The field is nullable (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("onCreateChatContestParlayEntry", "onCreateChatContestParlayEntry", new UnmodifiableMapBuilder<String, Object>(1)
        .put("contest_parlay_entry_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "contest_parlay_entry_id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final OnCreateChatContestParlayEntry onCreateChatContestParlayEntry;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable OnCreateChatContestParlayEntry onCreateChatContestParlayEntry) {
      this.onCreateChatContestParlayEntry = onCreateChatContestParlayEntry;
    }

    @Nullable
    public OnCreateChatContestParlayEntry onCreateChatContestParlayEntry() {
      return this.onCreateChatContestParlayEntry;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the event is null, a null marshaller is passed, so nothing is dereferenced for an
          // absent object.
          writer.writeObject($responseFields[0], onCreateChatContestParlayEntry != null ? onCreateChatContestParlayEntry.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "onCreateChatContestParlayEntry=" + onCreateChatContestParlayEntry
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two Data objects with null events are equal.
        return ((this.onCreateChatContestParlayEntry == null) ? (that.onCreateChatContestParlayEntry == null) : this.onCreateChatContestParlayEntry.equals(that.onCreateChatContestParlayEntry));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: a null event gives h = 1 * 1000003 ^ 0 = 1000003.
        h ^= (onCreateChatContestParlayEntry == null) ? 0 : onCreateChatContestParlayEntry.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single nested mapper is created once per Data.Mapper and reused for every read, which
       * works because it keeps no state between calls.
       */
      final OnCreateChatContestParlayEntry.Mapper onCreateChatContestParlayEntryFieldMapper = new OnCreateChatContestParlayEntry.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader passes the nested reader, positioned on the event object, to
        // the shared mapper.
        final OnCreateChatContestParlayEntry onCreateChatContestParlayEntry = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<OnCreateChatContestParlayEntry>() {
          @Override
          public OnCreateChatContestParlayEntry read(ResponseReader reader) {
            return onCreateChatContestParlayEntryFieldMapper.map(reader);
          }
        });
        return new Data(onCreateChatContestParlayEntry);
      }
    }
  }

  /**
   * Mutable, and not final in its state: setters may be called any number of times, and build can
   * be called repeatedly to make independent subscriptions.
   */
  public static final class Builder {
    /**
     * Defaults to 0 if the setter is never called, since the field is a primitive int.
     */
    private int contest_parlay_entry_id;

    Builder() {
    }

    /**
     * Returns this for chaining; the last value set wins.
     */
    public Builder contest_parlay_entry_id(int contest_parlay_entry_id) {
      this.contest_parlay_entry_id = contest_parlay_entry_id;
      return this;
    }

    public OnCreateChatContestParlayEntrySubscription build() {
      // Captures the current value, so later setter calls do not affect subscriptions already
      // built.
      return new OnCreateChatContestParlayEntrySubscription(contest_parlay_entry_id);
    }
  }
}
