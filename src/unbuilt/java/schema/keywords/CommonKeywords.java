/*
 * Builds, once at class initialization, a dictionary mapping schema keyword names to a syntax
 * checker for each. The draft v3 and v4 keyword sets copy it before adding their own entries.
 * Checkers made with new receive the keyword name they are stored under; the five taken from
 * getInstance() are single shared objects. The field is final, and keywords() returns the same
 * dictionary every time.
 */
package schema.keywords;

import common.AdditionalSyntaxChecker;
import common.EnumSyntaxChecker;
import common.ExclusiveMaximumSyntaxChecker;
import common.ExclusiveMinimumSyntaxChecker;
import common.PatternPropertiesSyntaxChecker;
import common.PatternSyntaxChecker;

import helpers.PositiveIntegerSyntaxChecker;
import helpers.TypeOnlySyntaxChecker;
import helpers.UriSyntaxChecker;

import jsontype.NodeType;

import syntax.SyntaxChecker;

import util.Dictionary;
import util.DictionaryBuilder;

public final class CommonKeywords {
	/**
	 * All common keywords
	 */
	private static final Dictionary<SyntaxChecker> keywords;

	/**
	 * Return the common keywords
	 *
	 * @return the common keywords
	 */
	public static Dictionary<SyntaxChecker> keywords() {
		return keywords;
	}

	static {
		final DictionaryBuilder builder = Dictionary.newBuilder();

		builder.addEntry("additionalItems", new AdditionalSyntaxChecker("additionalItems"));
		// minItems, maxItems, minLength and maxLength share the positive-integer check, each
		// instance carrying its own keyword name.
		builder.addEntry("minItems", new PositiveIntegerSyntaxChecker("minItems"));
		builder.addEntry("maxItems", new PositiveIntegerSyntaxChecker("maxItems"));
		// uniqueItems and required must be booleans, while minimum and maximum accept an integer
		// or a number.
		builder.addEntry("uniqueItems", new TypeOnlySyntaxChecker("uniqueItems", NodeType.BOOLEAN));
		builder.addEntry("minimum", new TypeOnlySyntaxChecker("minimum", NodeType.INTEGER, NodeType.NUMBER));
		builder.addEntry("exclusiveMinimum", ExclusiveMinimumSyntaxChecker.getInstance());
		builder.addEntry("maximum", new TypeOnlySyntaxChecker("maximum", NodeType.INTEGER, NodeType.NUMBER));
		builder.addEntry("exclusiveMaximum", ExclusiveMaximumSyntaxChecker.getInstance());
		builder.addEntry("additionalProperties", new AdditionalSyntaxChecker("additionalProperties"));
		builder.addEntry("patternProperties", PatternPropertiesSyntaxChecker.getInstance());
		builder.addEntry("required", new TypeOnlySyntaxChecker("required", NodeType.BOOLEAN));
		builder.addEntry("minLength", new PositiveIntegerSyntaxChecker("minLength"));
		builder.addEntry("maxLength", new PositiveIntegerSyntaxChecker("maxLength"));
		builder.addEntry("pattern", PatternSyntaxChecker.getInstance());
		// $schema, $ref and id all go through the URI checker.
		builder.addEntry("$schema", new UriSyntaxChecker("$schema"));
		builder.addEntry("$ref", new UriSyntaxChecker("$ref"));
		builder.addEntry("id", new UriSyntaxChecker("id"));
		builder.addEntry("description", new TypeOnlySyntaxChecker("description", NodeType.STRING));
		builder.addEntry("title", new TypeOnlySyntaxChecker("title", NodeType.STRING));
		builder.addEntry("enum", EnumSyntaxChecker.getInstance());
		builder.addEntry("format", new TypeOnlySyntaxChecker("format", NodeType.STRING));
		// The accepted types passed are ARRAY followed by every NodeType constant from values(),
		// so no node type is left out of the list.
		builder.addEntry("default", new TypeOnlySyntaxChecker("default", NodeType.ARRAY, NodeType.values()));

		keywords = builder.build();
	}
}
