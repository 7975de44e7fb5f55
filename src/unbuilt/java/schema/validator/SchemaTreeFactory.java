package schema.validator;

import com.fasterxml.jackson.databind.JsonNode;
import com.github.fge.jsonschema.core.exceptions.ProcessingException;

import report.ProcessingReport;

/**
 * Validates instances against one schema tree that SchemaResolver has already loaded and
 * positioned.
 */
public interface SchemaTreeFactory {
	/**
	 * Process an instance and return the resulting report
	 *
	 * @param instance the instance to work with
	 * @param deepFreeze flag handed on to the processing data
	 * @return the report
	 * @throws ProcessingException processing failed
	 */
    ProcessingReport newTree(JsonNode instance, boolean deepFreeze)
        throws ProcessingException;
}
