/*
 * Holds the report, loading and validation configurations that JsonSchemaFactory's constructor
 * reads directly from these package-private fields; their defaults are set when the builder is
 * created.
 */
package schema.validator;

import loading.LoadingConfig;

import messageloading.ConfigLoader;

import report.ListReportProvider;
import report.LogLevel;
import report.ReportProvider;

import schema.config.SchemaConfig;

import validationmessages.ValidationMessages;

public final class JsonSchemaFactoryBuilder {
	static {
		ConfigLoader
				.load(ValidationMessages.class);
	}

	ReportProvider reportConfig = new ListReportProvider(LogLevel.INFO,
			LogLevel.FATAL);

	LoadingConfig loadingConfig = LoadingConfig
			.createDefault();

	SchemaConfig validationConfig = SchemaConfig.create();

	JsonSchemaFactoryBuilder() {
	}

	/**
	 * Build the schema factory
	 *
	 * @return a new factory
	 */
	public JsonSchemaFactory build() {
		// Each call builds a new factory from the fields' values at that moment.
		return new JsonSchemaFactory(this);
	}
}
