package schema.config;

import com.google.common.collect.h0_2;

import config.Config;

import definitions.SchemaDefinition;

import schemaref.ExecutorProvider;

import java.util.Map;

/**
 * JSON Schema configuration
 * 
 * <p>
 * Default values are as follows:
 * 
 * <ul>
 * <li>validating: true</li>
 * <li>default schema: the one for {@link version.SchemaVersion#DRAFTV4}</li>
 * <li>contentLoader: loaded for {@link content.ContentLoaderConfig}</li>
 * <li>referenceLoader: loaded for {@link references.ReferenceLoaderConfig}</li>
 * </ul>
 * 
 * <p>
 * Instances can only be created using the builder.
 */
public final class SchemaConfig {
	
	final SchemaDefinition defaultSchema;
	final Map<ExecutorProvider, SchemaDefinition> schemasByUri;
	final boolean validating;
	final Config contentLoader;
	final Config referenceLoader;

	/**
	 * Reads every value from the builder once. schemasByUri passes through h0_2.d, and the other
	 * values are the builder's references.
	 */
	SchemaConfig(SchemaConfigBuilder builder) {
		this.schemasByUri = h0_2.d(builder.schemasByUri);
		this.defaultSchema = builder.defaultSchema;
		this.validating = builder.validating;
		this.contentLoader = builder.contentLoader;
		this.referenceLoader = builder.referenceLoader;
	}
	
	/**
	 * Create <i>default</i> configuration object.
	 * <p>
	 * Note: use {@link #builder()} if you want to change the default values.
	 * 
	 * @return a new SchemaConfig object with default values
	 */
	public static SchemaConfig create() {
		// Gives DRAFTV4 as the default schema, validating on, every known version's URI mapped,
		// and freshly loaded loaders.
		return SchemaConfig.builder().build();
	}
	
	/**
	 * Get a configuration object builder.
	 * 
	 * @return a new configuration object builder
	 */
	public static SchemaConfigBuilder builder() {
		return new SchemaConfigBuilder();
	}

	public SchemaDefinition getDefaultSchema() {
		return defaultSchema;
	}

	public Map<ExecutorProvider, SchemaDefinition> getSchemasByUri() {
		return schemasByUri;
	}

	public Config getContentLoader() {
		return contentLoader;
	}

	public boolean isValidating() {
		return validating;
	}

	public Config getReferenceLoader() {
		return referenceLoader;
	}
}
