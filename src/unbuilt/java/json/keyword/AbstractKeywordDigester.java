/*
 * Shared base for keyword digesters that stores the keyword name and the set of node types it
 * applies to, built from at least one type. getTypes returns a copy, so callers cannot change the
 * stored set.
 */
package json.keyword;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;

import java.util.EnumSet;

import jsonutil.NodeType;

public abstract class AbstractKeywordDigester implements KeywordDigester {

	protected static final JsonNodeFactory DEFAULT_NODE_FACTORY = jsonutil.JsonNodes
			.nodeFactory();

	private final EnumSet<NodeType> types;

	protected final String keyword;

	protected AbstractKeywordDigester(final String keyword,
			final NodeType first, final NodeType... other) {
		this.keyword = keyword;
		types = EnumSet.of(first, other);
	}

	@Override
	public final EnumSet<NodeType> getTypes() {
		return EnumSet.copyOf(types);
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("digester for keyword \"").append(keyword).append('"');
		return sb.toString();
	}
}
