/*
 * Each parse overload reduces to parse(BufferedSource, ScalarTypeAdapters), which hands the source
 * and this operation to SimpleOperationResponseParser. Both composer overloads reduce to one
 * compose call with fixed flags.
 */
package app.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The Operation members that the generated operation classes leave out: parsing a response body and
 * composing the request body with the default settings. Each operation writes the rest.
 */
public abstract class OperationDefaults<D extends Operation.Data, T, V extends Operation.Variables>
        implements Operation<D, T, V> {

    @Override
    public Response<T> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<T> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The ByteString is written into an okio Buffer so it can be read as a BufferedSource.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<T> parse(final BufferedSource source) throws IOException {
        // Without adapters, ScalarTypeAdapters.DEFAULT is used. parse(ByteString) takes the same
        // default and then the Buffer path.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<T> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // Passes the fixed flags false and true. An operation that needs other flags overrides the
        // three-argument compose itself.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }
}
