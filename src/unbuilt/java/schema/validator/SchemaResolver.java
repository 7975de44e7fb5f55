/*
 * Turns a schema JSON node plus a JSON pointer into a SchemaTreeFactory. The node is loaded into a
 * SchemaTree, pointed at the requested location and checked, then handed with the validation
 * processor and report provider to a DefaultSchemaTreeFactory. JsonSchemaFactory calls it with the
 * empty pointer, so the schema root is used.
 */
package schema.validator;

import com.fasterxml.jackson.databind.JsonNode;
import com.github.fge.jackson.jsonpointer.JsonPointer;
import com.github.fge.jsonschema.core.exceptions.JsonReferenceException;
import com.github.fge.jsonschema.core.exceptions.ProcessingException;

import coremessages.CoreMessages;

import loader.SchemaLoader;

import messageloading.ConfigLoader;

import messages.Config;

import report.ProcessingMessage;
import report.ReportProvider;

import tree.SchemaTree;

import validation.ValidationProcessor;

public final class SchemaResolver {
	private static final Config
			LOGGER = ConfigLoader.load(CoreMessages.class);
	private final SchemaLoader loader;
	private final ValidationProcessor resolverFactory;
	private final ReportProvider config;

	SchemaResolver(final SchemaLoader loader,
					 final ValidationProcessor resolverFactory,
					 final ReportProvider config) {
		this.loader = loader;
		this.resolverFactory = resolverFactory;
		this.config = config;
	}

	SchemaTreeFactory resolve(JsonNode schemaNode, JsonPointer pointer) throws ProcessingException {
		SchemaTree ok
				= loader.load(schemaNode).setPointer(pointer);
		// the pointer must lead to an existing node
		if (ok.getNode().isMissingNode()) {
			// A missing node raises JsonReferenceException with the "danglingRef" message from the
			// core message bundle, so no factory is built for it.
			throw new JsonReferenceException(
					new ProcessingMessage()
							.setMessage(LOGGER.getMessage("danglingRef")));
		}

		return new DefaultSchemaTreeFactory(resolverFactory, ok, config);
	}
}
