/*
 * Draft v3 keyword dictionary: it copies every common entry, then adds the v3 keywords such as
 * divisibleBy, extends and disallow. Calling CommonKeywords.keywords() here starts that class's
 * initialization first, so the common set is complete when it is copied.
 */
package schema.keywords;

import draftv3.DraftV3DependenciesSyntaxChecker;
import draftv3.DraftV3ItemsSyntaxChecker;
import draftv3.DraftV3PropertiesSyntaxChecker;
import draftv3.DraftV3TypeSyntaxChecker;
import draftv3.ExtendsSyntaxChecker;

import helpers.DivisorSyntaxChecker;

import syntax.SyntaxChecker;

import util.Dictionary;
import util.DictionaryBuilder;

public final class DraftV3Keywords {
	/**
	 * All draft v3 keywords
	 */
	private static final Dictionary<SyntaxChecker> keywords;

	public static Dictionary<SyntaxChecker> keywords() {
		return keywords;
	}

	static {
		final DictionaryBuilder builder = Dictionary.newBuilder();

		builder.addAll(CommonKeywords.keywords());

		builder.addEntry("items", DraftV3ItemsSyntaxChecker.getInstance());
		builder.addEntry("divisibleBy", new DivisorSyntaxChecker("divisibleBy"));
		builder.addEntry("properties", DraftV3PropertiesSyntaxChecker.getInstance());
		builder.addEntry("dependencies", DraftV3DependenciesSyntaxChecker.getInstance());
		builder.addEntry("extends", ExtendsSyntaxChecker.getInstance());
		// type and disallow use the same checker class, each built with its own keyword name.
		builder.addEntry("type", new DraftV3TypeSyntaxChecker("type"));
		builder.addEntry("disallow", new DraftV3TypeSyntaxChecker("disallow"));

		keywords = builder.build();
	}
}
