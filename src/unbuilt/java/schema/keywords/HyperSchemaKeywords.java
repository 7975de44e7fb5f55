/*
 * Hyper-schema keyword dictionary: it starts from the complete draft v4 set, not v3, and adds
 * pathStart, fragmentResolution, media and links. Reading DraftV4Keywords.keywords() in the static
 * block initializes that class, and CommonKeywords through it, before the copy.
 */
package schema.keywords;

import helpers.TypeOnlySyntaxChecker;
import helpers.UriSyntaxChecker;

import hyperschema.LinksSyntaxChecker;
import hyperschema.MediaSyntaxChecker;

import jsontype.NodeType;

import syntax.SyntaxChecker;

import util.Dictionary;
import util.DictionaryBuilder;

public final class HyperSchemaKeywords {
	/**
	 * All hyper-schema keywords
	 */
	private static final Dictionary<SyntaxChecker> keywords;

	public static Dictionary<SyntaxChecker> keywords() {
		return keywords;
	}

	static {
		final DictionaryBuilder builder = Dictionary.newBuilder();

		builder.addAll(DraftV4Keywords.keywords());

		builder.addEntry("pathStart", new UriSyntaxChecker("pathStart"));
		// fragmentResolution only has to be a string.
		builder.addEntry("fragmentResolution",
				new TypeOnlySyntaxChecker("fragmentResolution", NodeType.STRING));
		builder.addEntry("media", MediaSyntaxChecker.getInstance());
		builder.addEntry("links", LinksSyntaxChecker.getInstance());

		keywords = builder.build();
	}
}
