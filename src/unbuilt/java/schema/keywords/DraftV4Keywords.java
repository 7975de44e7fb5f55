/*
 * Draft v4 keyword dictionary built at class load: the common entries are copied first, then v4
 * keywords such as multipleOf, allOf, not and definitions are added. HyperSchemaKeywords copies
 * this finished dictionary, so entries added here also appear there.
 */
package schema.keywords;

import draftv4.DefinitionsSyntaxChecker;
import draftv4.DraftV4DependenciesSyntaxChecker;
import draftv4.DraftV4ItemsSyntaxChecker;
import draftv4.DraftV4PropertiesSyntaxChecker;
import draftv4.DraftV4TypeSyntaxChecker;
import draftv4.NotSyntaxChecker;
import draftv4.RequiredSyntaxChecker;

import helpers.DivisorSyntaxChecker;
import helpers.PositiveIntegerSyntaxChecker;
import helpers.SchemaArraySyntaxChecker;

import syntax.SyntaxChecker;

import util.Dictionary;
import util.DictionaryBuilder;

public final class DraftV4Keywords {
	/**
	 * All draft v4 keywords
	 */
	private static final Dictionary<SyntaxChecker> keywords;

	public static Dictionary<SyntaxChecker> keywords() {
		return keywords;
	}

	static {
		final DictionaryBuilder builder = Dictionary.newBuilder();

		builder.addAll(CommonKeywords.keywords());

		builder.addEntry("items", DraftV4ItemsSyntaxChecker.getInstance());
		builder.addEntry("multipleOf", new DivisorSyntaxChecker("multipleOf"));
		builder.addEntry("minProperties", new PositiveIntegerSyntaxChecker("minProperties"));
		builder.addEntry("maxProperties", new PositiveIntegerSyntaxChecker("maxProperties"));
		builder.addEntry("properties", DraftV4PropertiesSyntaxChecker.getInstance());
		// "required" is also among the common entries copied above, with a boolean-only check;
		// which checker the built dictionary keeps for it follows from how DictionaryBuilder
		// handles a repeated key.
		builder.addEntry("required", RequiredSyntaxChecker.getInstance());
		builder.addEntry("dependencies", DraftV4DependenciesSyntaxChecker.getInstance());
		// allOf, anyOf and oneOf share one checker class, told apart only by the name each
		// instance is given.
		builder.addEntry("allOf", new SchemaArraySyntaxChecker("allOf"));
		builder.addEntry("anyOf", new SchemaArraySyntaxChecker("anyOf"));
		builder.addEntry("oneOf", new SchemaArraySyntaxChecker("oneOf"));
		builder.addEntry("not", NotSyntaxChecker.getInstance());
		builder.addEntry("definitions", DefinitionsSyntaxChecker.getInstance());
		builder.addEntry("type", DraftV4TypeSyntaxChecker.getInstance());

		keywords = builder.build();
	}
}
