package com.calvavik.overlord.event.shared.master;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.calvavik.overlord.event.JsonSchemaObject;

/**
 * The navigation timing of a performance block. The app sets none, so it carries no fields.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class NavigationTiming implements JsonSchemaObject {
}
