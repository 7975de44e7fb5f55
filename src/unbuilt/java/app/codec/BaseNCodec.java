package app.codec;

import java.util.Arrays;

/**
 * Shared buffering for Base-N codecs. Subclasses implement process and isInAlphabet and write
 * their output into a Context2 buffer.
 */
public abstract class BaseNCodec {

    /**
     * Holds the state of one run through the codec.
     */
    static class Context2 {

        /** Work area for bitwise operations. */
        int ibitWorkArea;

        /** Work area for bitwise operations. */
        long lbitWorkArea;

        /** Buffer for streaming. */
        byte[] buffer;

        /** Position where next character should be written in the buffer. */
        int pos;

        /** Position where next character should be read from the buffer. */
        int readPos;

        /** Boolean flag to indicate the EOF has been reached. */
        boolean eof;

        /** Variable tracks how many characters have been written to the current line. */
        int currentLinePos;

        int modulus;

        @Override
        public String toString() {
            return String.format(
                    "%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, modulus=%s, pos=%s, readPos=%s]",
                    Context2.class.getSimpleName(), Arrays.toString( buffer )
                    , currentLinePos, eof, ibitWorkArea, lbitWorkArea, modulus, pos, readPos );
        }
    }

    int available(final Context2 context) {
        // Counts the buffered bytes not yet read, or 0 when there is no buffer.
        return context.buffer != null ? context.pos - context.readPos : 0;
    }

    /**
     * Increase the buffer to hold more bytes.
     * 
     * @param context
     *            the context to be used
     * @return the reallocated buffer
     */
    private byte[] grow(final Context2 context) {
        // The first call allocates getDefaultBufferSize() bytes and resets both positions. Later
        // calls double the size and keep the contents and positions, for example 8192 to 16384.
        if (context.buffer == null) {
            context.buffer = new byte[ getDefaultBufferSize() ];
            context.pos = 0;
            context.readPos = 0;
        }
        else {
            final byte[] b = new byte[ context.buffer.length * 2 ];
            System.arraycopy( context.buffer, 0, b, 0, context.buffer.length );
            context.buffer = b;
        }
        return context.buffer;
    }

    /**
     * Get the default buffer size. Can be overridden.
     * 
     * @return the default buffer size.
     */
    protected int getDefaultBufferSize() {
        return 8192;
    }

    /**
     * Tests a given byte array to see if it contains the separator byte or any character within the alphabet.
     * 
     * @param arrayOctet byte array to test
     * @return {@code true} if any byte is the separator byte or a valid character in the alphabet; {@code false} otherwise
     */
    protected boolean containsAlphabetOrSeparator(final byte[] arrayOctet) {
        // Both null and empty arrays give false.
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            if (lineSeparatorByte == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes a byte[] containing characters in the Base-N alphabet.
     *
     * @param pArray A byte array containing Base-N character data
     * @return a byte array containing binary data
     */
    public byte[] decode(final byte[] pArray) {
        // Null and empty input are returned unchanged, with no new array.
        if (pArray == null || pArray.length == 0) {
            return pArray;
        }
        final Context2 context = new Context2();
        process( pArray, 0, pArray.length, context );
        // An inAvail of -1 tells process that input has ended. It must come after all data has
        // been passed.
        process( pArray, 0, -1, context ); // Notify decoder of EOF.
        
        // Sized to exactly what process produced. If nothing was produced, both positions are
        // still 0 and the result is empty.
        final byte[] result = new byte[context.pos - context.readPos];
        
        readResults( result, 0, result.length, context );
        return result;
    }

    /**
     * Runs {@link #decode(byte[])} and turns the result into a String.
     *
     * @param pArray A byte array containing Base-N character data
     * @return the result as a String, or {@code null} if the result was {@code null}
     */
    public String decodeToString(final byte[] pArray) {
        // A null result from decode stays null.
        return StringUtils.newStringUtf8( decode( pArray ) );
    }

    /**
     * Returns the buffer, growing it first when it cannot take {@code size} more bytes after {@code pos}.
     *
     * @param size
     *            the number of bytes that must fit
     * @param context
     *            the context to be used
     * @return the buffer
     */
    protected byte[] ensureBufferSize(final int size, final Context2 context) {
        // Grows by a single step, whatever size is requested.
        if (context.buffer != null && context.buffer.length >= context.pos + size) {
            return context.buffer;
        }
        return grow( context );
    }

    /**
     * Processes a range of the input into the context.
     *
     * @param in
     *            byte[] array of input data.
     * @param inPos
     *            Position to start reading data from.
     * @param inAvail
     *            Amount of bytes available from input.
     * @param context
     *            the context to be used
     */
    abstract void process( final byte[] in, int inPos, final int inAvail, final Context2 context );

    /**
     * Copies up to {@code bAvail} buffered bytes into {@code b}.
     *
     * @return the number of bytes copied, or -1 when nothing is buffered and EOF has been reached
     */
    int readResults(final byte[] b, final int bPos, final int bAvail, final Context2 context) {
        if (context.buffer != null) {
            // Copies no more than bAvail bytes. The rest stays buffered for the next call.
            final int len = Math.min( available(context), bAvail );
            System.arraycopy( context.buffer, context.readPos, b, bPos, len );
            context.readPos += len;
            // Once everything is read the buffer is dropped, so available returns 0 and the next
            // grow starts again from the default size.
            if (context.readPos >= context.pos) {
                context.buffer = null;
            }
            return len;
        }
        // Returns -1 only when nothing is buffered and eof is set, and 0 otherwise.
        return context.eof ? -1 : 0;
    }

    /**
     * Returns whether or not the {@code octet} is in the current alphabet.
     *
     * @param value
     *            The value to test
     *
     * @return {@code true} if the value is defined in the current alphabet, {@code false} otherwise.
     */
    protected abstract boolean isInAlphabet( byte value );

    /**
     * Tests a given byte to see if it is whitespace.
     *
     * @param octet
     *            The byte to test
     *
     * @return {@code true} if the byte is whitespace, {@code false} otherwise
     */
    protected static boolean isWhiteSpace(final byte octet) {
        // Only space, newline, carriage return and tab count. Other control characters do not.
        switch( octet ) {
        case ' ':
        case '\n':
        case '\r':
        case '\t':
            return true;
        default:
            return false;
        }
    }

    /** Chunksize rounded down to the nearest multiple of encodedBlockSize; zero when the line length or chunk separator length is not positive. */
    protected final int lineLength;

    /**
     * Creates a new instance of a BaseNCodec
     */
    protected BaseNCodec(final int unencodedBlockSize, final int encodedBlockSize, final int lineLength,
                         final int chunkSeparatorLength, final byte lineSeparatorByte) {
        this.lineSeparatorByte = lineSeparatorByte;
        final boolean useChunking = lineLength > 0 && chunkSeparatorLength > 0;
        // Example: a lineLength of 76 with encodedBlockSize 4 stays 76, while 75 becomes 72.
        this.lineLength = useChunking ? lineLength / encodedBlockSize * encodedBlockSize : 0;
    }

    protected final byte lineSeparatorByte;
}
