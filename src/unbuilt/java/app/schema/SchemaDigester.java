/*
 * Turns a schema node into per-keyword digests for one node type. The constructor stores each
 * keyword's digester by name and records the SearchLayouts values that digester lists. digest runs
 * the digesters for keywords present as fields of the node, then keeps only results whose keyword
 * is recorded for the request's type.
 */
package app.schema;

import com.fasterxml.jackson.databind.JsonNode;
import com.github.fge.jsonschema.core.exceptions.ProcessingException;
import com.google.common.collect.c1_2;
import com.google.common.collect.h0_2;
import com.google.common.collect.i_2;
import com.google.common.collect.y0_2;
import com.google.common.collect.z1_2;

import config.SchemaConfig;
import digest.SchemaRequest;
import digest.SchemaResult;
import json.keyword.KeywordDigester;
import layout.SearchLayouts;
import processing.Digester;
import report.DigestContext;
import source.SchemaSource;

import java.util.Map;

public final class SchemaDigester implements Digester<SchemaRequest, SchemaResult> {

    /**
     * This is filled only in the constructor. A keyword whose digester lists several types is put
     * once under each of them.
     */
    private final y0_2<SearchLayouts, String> schemaNames = i_2.x();

    private final Map<String, KeywordDigester> schemas = c1_2.k();

    public SchemaDigester(SchemaConfig config) {
        this(config.getSource());
    }

    public SchemaDigester(SchemaSource<KeywordDigester> source) {
        for (Map.Entry<String, KeywordDigester> next : source.getEntries().entrySet()) {
            String keyword = next.getKey();
            KeywordDigester schema = next.getValue();
            schemas.put(keyword, schema);
            for (SearchLayouts searchLayouts : schema.getTypes()) {
                schemaNames.put(searchLayouts, keyword);
            }
        }
    }

    // Digests only the keywords present as fields of the node.
    private Map<String, JsonNode> digestFields(JsonNode data) {
        h0_2.a_2<String, JsonNode> builder = h0_2.a();

        Map<String, KeywordDigester> tasks = c1_2.l(schemas);
        // retainAll on the key set removes entries from tasks itself, leaving only keywords that
        // match field names of data. A node with no fields yields an empty map.
        tasks.keySet().retainAll(z1_2.e(data.fieldNames()));

        for (Map.Entry<String, KeywordDigester> task : tasks.entrySet()) {
            JsonNode result = task.getValue().apply(data);
            builder.c(task.getKey(), result);
        }
        return builder.a();
    }

    @Override
    public SchemaResult digest(DigestContext context, SchemaRequest request) throws ProcessingException {
        JsonNode data = request.getSchema().getNode();
        SearchLayouts type = request.getType();

        Map<String, JsonNode> result = c1_2.l(digestFields(data));
        // Type filtering happens after digestion, so digesters still run for present keywords of
        // other types. For example, with k1 recorded for types A and B, k2 for B only, a node with
        // fields k1 and k2, and type A, both are digested but only k1 is kept.
        result.keySet().retainAll(schemaNames.get(type));
        return new SchemaResult(request, result);
    }

    @Override
    public String toString() {
        return "schema digester";
    }
}
