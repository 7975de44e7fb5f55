package com.calvavik.overlord.validator;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.util.LRUMap;
import com.github.fge.jsonschema.core.exceptions.ProcessingException;
import com.calvavik.overlord.event.FireableEvent;

import com.github.fge.jackson.JsonLoader;
import com.github.fge.jsonschema.core.report.LogLevel;
import com.github.fge.jsonschema.core.report.ProcessingMessage;
import com.github.fge.jsonschema.core.report.ProcessingReport;
import com.github.fge.jsonschema.main.JsonSchema;
import com.github.fge.jsonschema.main.JsonSchemaFactory;
import com.google.common.reflect.Reflection;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * An {@link EventValidator} implementation that validates events against
 * their JSON schema.
 */
public class EventSchemaValidator implements EventValidator {
    /**
     * ObjectMapper to use for getting schema string.
     */
    private final ObjectMapper objectMapper;
    /**
     * An LRUMap to cache schemas, keyed by version/schema key.
     */
    private final LRUMap<String, JsonSchema> schemaCache;

    /**
     * The factory that will load the schema.
     */
    private final JsonSchemaFactory schemaFactory;

    static {
        // Runs once, when this class is first initialized.
        Reflection.initialize(EventSchemaValidator.class);
    }

    /**
     * Initialize a new instance of EventSchemaValidator with sensible defaults.
     * @param om a Jackson object mapper to use in reading JSON
     */
    public EventSchemaValidator(ObjectMapper om) {
        this(om, JsonSchemaFactory.byDefault());
    }

    /**
     * Initialize a new instance of EventSchemaValidator with sensible defaults.
     * @param om a Jackson object mapper to use in reading JSON
     * @param f schema factory to use
     */
    public EventSchemaValidator(ObjectMapper om, JsonSchemaFactory f) {
        // Defaults to a schema cache starting at 25 entries and capped at 100.
        this(om, 25, 100, f);
    }

    /**
     * Initialize a new instance of EventSchemaValidator
     * @param om an instance of Jackson object mapper
     * @param initialCache initial capacity of the schema cache
     * @param maxCache max capacity of the schema cache after which LRU is applied
     * @param f schema factory to use
     */
    public EventSchemaValidator(ObjectMapper om, int initialCache, int maxCache, JsonSchemaFactory f) {
        objectMapper = om;
        // Once maxCache schemas are held, least recently used entries are dropped to make room.
        schemaCache = new LRUMap<>(initialCache, maxCache);
        schemaFactory = f;
    }

    /**
     * Extract and collect only the error and fatal entries of a message's reports.
     * @param pr a report message to extract from
     * @return an ObjectNode of errors keyed by report, or the message itself if it has no reports
     */
    private JsonNode extractErrors(ProcessingMessage pr) {
        JsonNode source, node;
        source = pr.asJson();

        ObjectNode errors = objectMapper.createObjectNode();
        ArrayNode matches = null;

        // A message without a "reports" field is returned as its full JSON, unfiltered.
        if (source.has("reports")) {
            Iterator<Map.Entry<String, JsonNode>> fields = source.get("reports").fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                String key = field.getKey();
                node = field.getValue();
                // Each report key gets a fresh array; keys whose value is not an array, or that
                // hold no error or fatal entries, are left out of the result.
                matches = objectMapper.createArrayNode();

                if (node.isArray()) {
                    for (JsonNode n : node) {
                        if (n.get("level").asText().equals("error") || n.get("level").asText().equals("fatal")) {
                            matches.add(n);
                        }
                    }
                }

                if (matches.size() > 0) {
                    errors.set(key, matches);
                }
            }

            return errors;
        } else {
            return source;
        }
    }

    /**
     * Filter the report and return a list of errors only.
     * @param report report to collect errors from
     * @return an ArrayNode of errors
     */
    private JsonNode collectErrors(ProcessingReport report) {
        Iterator<ProcessingMessage> messages = report.iterator();
        ArrayNode errors = objectMapper.createArrayNode();
        ProcessingMessage message;

        while (messages.hasNext()) {
            message = messages.next();
            LogLevel logLevel = message.getLogLevel();

            // Messages below ERROR level are dropped, so the exception text lists only real
            // failures.
            if (logLevel == LogLevel.ERROR || logLevel == LogLevel.FATAL) {
                errors.add(extractErrors(message));
            }
        }

        return errors;
    }

    /**
     * Validate an event to determine if it is properly formed and if it matches
     * the schema it implements, if any.
     *
     * @param event The event to be validated.
     * @throws ValidationException throws if the event is invalid
     */
    @Override
    public void validate(FireableEvent event) throws ValidationException {
        // A null event fails here with NullPointerException, not ValidationException.
        Objects.requireNonNull(event, "Unable to validate null event object.");

        JsonSchema schema = getOrLoadSchema(event);

        // The event is converted to JSON only after its schema is available, so a schema load
        // failure never reaches this conversion.
        JsonNode jsonEvent = objectMapper.valueToTree(event);

        try {
            ProcessingReport report = schema.validate(jsonEvent, true);
            if (!report.isSuccess()) {
                // The exception message is the JSON text of a possibly empty array of error
                // entries.
                throw new ValidationException(collectErrors(report).toString());
            }
        } catch (ProcessingException e) {
            // A processing failure is reported with the schema key and version rather than with
            // report details.
            String message = event.getSchemaKey().toString() + " version: " + event.getSchemaVersion() + " failed validation.";
            throw new ValidationException(message, e);
        }
    }

    /**
     * Attempt to load a schema if one exists. Used internally but exposed
     * for testing.
     *
     * @param event The event to load the schema for.
     * @return the loaded schema
     * @throws ValidationException if an error occurred loading or compiling the schema.
     */
    public JsonSchema getOrLoadSchema(FireableEvent event) throws ValidationException {
        if (event == null) {
            throw new ValidationException("Unable to load schema for null event object");
        }

        String key = event.getSchemaKey();
        // Version and key together identify a schema, e.g. version 2 and key "click" give
        // "2/click". The event's schema source is read only on a cache miss, so later events with
        // the same version and key reuse the first schema loaded.
        String cacheKey = event.getSchemaVersion() + "/" + key;
        JsonSchema schema;

        if (schemaCache.get(cacheKey) == null) {
            try {
                JsonNode schemaNode = JsonLoader.fromString(event.getSchema());
                schema = schemaFactory.getJsonSchema(schemaNode);
                schemaCache.put(cacheKey, schema);
            } catch (ProcessingException e) {
                throw new ValidationException("Unable to load schema from URI.", e);
            } catch (IOException e) {
                throw new ValidationException("Unable to load schema from URI.", e);
            }
        }

        return schemaCache.get(cacheKey);
    }
}
