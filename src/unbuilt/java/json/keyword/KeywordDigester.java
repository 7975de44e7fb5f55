package json.keyword;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.EnumSet;

import jsonutil.NodeType;

/**
 * <p>Interface to allow to digest schema keywords and produce new JSON's.</p>
 */

public interface KeywordDigester
{
    /**
     * Returns the types of the instance data to which this keyword applies
     *
     * @return a set of values
     */
    EnumSet<NodeType> getTypes();

    /**
     * Apply this digester to a schema
     *
     * @param input the input schema
     * @return the digested schema
     */
    JsonNode apply(final JsonNode input);
}
