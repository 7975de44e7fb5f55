/*
 * Validates JSON instances against one already resolved SchemaTree, using a shared
 * ValidationProcessor and a report provider. SchemaResolver creates one for each resolved schema.
 * Each newTree call builds fresh validation data and a fresh report, so calls share no per-run
 * state here.
 */
package schema.validator;

import com.fasterxml.jackson.databind.JsonNode;
import com.github.fge.jsonschema.core.exceptions.ProcessingException;

import processing.ValidationData;

import processors.ProcessingResult;

import report.ProcessingReport;
import report.ReportProvider;

import tree.InstanceTree;
import tree.SchemaTree;

import validation.ValidationProcessor;

final class DefaultSchemaTreeFactory implements SchemaTreeFactory {
	private final ValidationProcessor parentCache;
	private final SchemaTree keywordFactory;
	private final ReportProvider reportConfig;

	DefaultSchemaTreeFactory(final ValidationProcessor parentCache,
							   final SchemaTree keywordFactory,
							   final ReportProvider reportConfig) {
		this.parentCache = parentCache;
		this.keywordFactory = keywordFactory;
		this.reportConfig = reportConfig;
	}

	private ProcessingReport buildTree(JsonNode instance, boolean deep) throws
			ProcessingException {
		// The instance is wrapped in an InstanceTree and paired with the held schema tree; the
		// deep flag is passed through unchanged.
		final ValidationData context
				= new ValidationData(keywordFactory,
						new InstanceTree(instance), deep);

		// A new report for every run keeps messages from one instance out of another's result.
		final ProcessingReport report = reportConfig.newReport();

		return ProcessingResult.of(parentCache,
				report, context).getReport();
	}

	@Override
	public ProcessingReport newTree(JsonNode instance, boolean deep) throws ProcessingException {
		return buildTree(instance, deep);
	}
}
