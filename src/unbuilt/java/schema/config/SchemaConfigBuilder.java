/*
 * Collects the settings for a SchemaConfig and starts each one at a default. The defaults are the
 * DRAFTV4 definition as default schema, validation on, every known draft definition keyed by its
 * URI, and content and reference loader configs from ConfigLoader. A class-wide map, filled once
 * when the class loads, links each SchemaVersion to its definition and seeds each new builder.
 * build passes this builder to the SchemaConfig constructor, which reads its fields directly.
 */
package schema.config;

import com.google.common.collect.Maps;

import app.config.ConfigLoader;

import config.Config;

import content.ContentLoaderConfig;

import definitions.DraftV3Definition;
import definitions.DraftV4Definition;
import definitions.DraftV4HyperSchemaDefinition;
import definitions.SchemaDefinition;

import references.ReferenceCoreConfig;
import references.ReferenceLoaderConfig;

import schemaref.ExecutorProvider;

import version.SchemaVersion;

import java.util.Map;

/**
 * Builder class for JSON Schema Configuration objects.
 *
 * @see SchemaConfig
 */
public final class SchemaConfigBuilder {

	private static final Map<SchemaVersion, SchemaDefinition> SCHEMAS_BY_VERSION;

	static {
		// Runs before any definition below is fetched; its return value is not kept.
		ConfigLoader.load(ReferenceCoreConfig.class);
		SCHEMAS_BY_VERSION = Maps.newEnumMap(SchemaVersion.class);
		SCHEMAS_BY_VERSION.put(SchemaVersion.DRAFTV3, DraftV3Definition.get());
		SCHEMAS_BY_VERSION.put(SchemaVersion.DRAFTV4, DraftV4Definition.get());
		SCHEMAS_BY_VERSION.put(SchemaVersion.DRAFTV4_HYPERSCHEMA, DraftV4HyperSchemaDefinition.get());
	}

	boolean validating;
	final Map<ExecutorProvider, SchemaDefinition> schemasByUri;
	SchemaDefinition defaultSchema;
	Config contentLoader;
	Config referenceLoader;

	SchemaConfigBuilder() {
		/// initialize default schema and validating option
		this.defaultSchema = SCHEMAS_BY_VERSION.get(SchemaVersion.DRAFTV4);
		this.validating = true;
		/// prepare map
		this.schemasByUri = Maps.k();
		// Each of the three versions adds one entry, so a new builder starts with three URI keys.
		// EnumMap iterates in SchemaVersion declaration order.
		for (Map.Entry<SchemaVersion, SchemaDefinition> entry : SCHEMAS_BY_VERSION.entrySet()) {
			schemasByUri.put(ExecutorProvider.of(entry.getKey().getUri()), entry.getValue());
		}
		/// setup content/reference loader
		this.contentLoader = ConfigLoader.load(ContentLoaderConfig.class);
		this.referenceLoader = ConfigLoader.load(ReferenceLoaderConfig.class);
	}
	
	/**
	 * Create a SchemaConfig instance
	 * 
	 * @return A SchemaConfig object with the values of this builder
	 */
	public SchemaConfig build() {
		return new SchemaConfig(this);
	}
}
