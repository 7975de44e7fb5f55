package com.calvavik.overlord.event;

/**
 * Marks an object that is serialized under one of the JSON schemas: the events and the shared
 * types they hold.
 */
public interface JsonSchemaObject {
}
