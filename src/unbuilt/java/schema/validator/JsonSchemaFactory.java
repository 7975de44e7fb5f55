package schema.validator;

import com.fasterxml.jackson.databind.JsonNode;
import com.github.fge.jackson.jsonpointer.JsonPointer;
import com.github.fge.jsonschema.core.exceptions.ProcessingException;

import coremessages.CoreMessages;

import functions.KeyFunction;

import java.util.Map;

import library.KeywordLibrary;

import loader.RefResolver;
import loader.SchemaLoader;

import loading.LoadingConfig;

import messageloading.ConfigLoader;

import messages.Config;

import processing.SchemaContext;
import processing.ValidatorList;

import processors.CachingProcessor;
import processors.Processor;
import processors.ProcessorMap;

import refs.SchemaRef;

import report.ReportProvider;

import schema.config.SchemaConfig;

import syntaxvalidation.SyntaxValidator;

import validation.SchemaEquivalence;
import validation.ValidationChain;
import validation.ValidationProcessor;

import validationmessages.ValidationMessages;

/**
 * Entry point for validation. It is built only through JsonSchemaFactoryBuilder, whose constructor
 * is package-private. One SchemaResolver serves every getSchema call.
 */
public final class JsonSchemaFactory {
	private static final Config LOGGER = ConfigLoader
			.load(ValidationMessages.class);
	private static final KeyFunction<SchemaContext, SchemaRef> schemaFunction;

	static {
		ConfigLoader.load(CoreMessages.class);
		// Keys the processor map below by the schema reference of the context's schema.
		schemaFunction = new KeyFunction<SchemaContext, SchemaRef>() {
			@Override
			public SchemaRef apply(final SchemaContext input) {
				return input.getSchema().getSchemaRef();
			}
		};
	}

	final SchemaConfig validationConfig;
	final LoadingConfig loadingConfig;
	final ReportProvider reportConfig;

	private final SchemaLoader schemaLoader;
	private final SchemaResolver schemaTreeFactory;

	JsonSchemaFactory(final JsonSchemaFactoryBuilder builder) {
		reportConfig = builder.reportConfig;
		loadingConfig = builder.loadingConfig;
		validationConfig = builder.validationConfig;
		// Must be assigned before buildSchemaCache, which hands schemaLoader to the RefResolver.
		schemaLoader = new SchemaLoader(loadingConfig);

		// The cache has to exist before the SchemaResolver, because the ValidationProcessor wraps
		// it.
		final Processor<SchemaContext, ValidatorList> cache = buildSchemaCache();

		schemaTreeFactory = new SchemaResolver(schemaLoader,
				new ValidationProcessor(validationConfig, cache), reportConfig);

		// the instance itself is not kept
		new SyntaxValidator(validationConfig);
	}

	/**
	 * Builds one ValidationChain per schema URI registered in the config, plus a default chain.
	 * The result is wrapped in a cache keyed by SchemaEquivalence, so equivalent schemas reuse one
	 * validator list.
	 */
	private Processor<SchemaContext, ValidatorList> buildSchemaCache() {

		final RefResolver loaderFactory
				= new RefResolver(schemaLoader);
		final Map<SchemaRef, KeywordLibrary> namespaces
				= validationConfig.getSchemasByUri();
		final KeywordLibrary defaultVersion = validationConfig.getDefaultSchema();
		final ValidationChain defaultFactory
				= new ValidationChain(loaderFactory, defaultVersion,
						validationConfig);

		final ProcessorMap<SchemaContext, ValidatorList> builder
				= new ProcessorMap<SchemaContext, ValidatorList>(schemaFunction);
		SchemaRef uri;

		// Used for any schema reference that has no entry among the registered URIs.
		builder.setDefaultProcessor(defaultFactory);

		for (final Map.Entry<SchemaRef, KeywordLibrary> entry
				: namespaces.entrySet()) {
			uri = entry.getKey();
			builder.addEntry(uri, new ValidationChain(loaderFactory,
					entry.getValue(), validationConfig));
		}

		final Processor<SchemaContext, ValidatorList> cache = builder.getProcessor();

		return new CachingProcessor<SchemaContext, ValidatorList>(cache,
				SchemaEquivalence.getInstance());
	}

	/**
	 * Return a default JSON Schema factory
	 *
	 * <p>If you need to create a custom one, please use {@link #newBuilder()}
	 * instead!</p>
	 *
	 * @return a default JSON Schema factory
	 * @see #newBuilder()
	 */
	public static JsonSchemaFactory getDefault() {
		// Each call builds a new factory with its own loader and cache.
		return newBuilder().build();
	}

	/**
	 * Return a new builder for a JSON Schema factory
	 *
	 * @return a new builder
	 */
	public static JsonSchemaFactoryBuilder newBuilder() {
		return new JsonSchemaFactoryBuilder();
	}

	/**
	 * Get a {@link schema.validator.SchemaTreeFactory} for a schema
	 *
	 * @param schemaNode the schema as a JSON tree
	 * @return the schema
	 * @throws ProcessingException loading failed, or the schema resolves to
	 * a missing node
	 */
	public SchemaTreeFactory getSchema(final JsonNode schemaNode)
			throws ProcessingException {
		// A null schema is rejected with the nullSchema message before any loading.
		LOGGER.checkNotNull(schemaNode, "nullSchema");
		// The empty pointer selects the root of the given schema.
		return schemaTreeFactory.resolve(schemaNode, JsonPointer.empty());
	}


}
