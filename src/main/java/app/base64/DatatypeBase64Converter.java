package app.base64;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * Table-driven Base64 codec using the alphabet A-Z, a-z, 0-9, '+', '/' and '=' for padding.
 */
final class DatatypeBase64Converter implements Base64Converter {

    protected DatatypeBase64Converter() {}

    static {
        new DatatypeBase64Converter();
        "0123456789ABCDEF".toCharArray();
    }


    /**
         * ASCII to Alphabet decode table. -1 means the character is skipped, 127 means padding,
         * other numbers are the 6-bit symbol values.
         */
        private static final byte[] ALPHABET_ENCODE = buildDecodeTable();

        /** Map from valid alphabet positions to characters. */
        private static final char[] ALPHABET_CHARS = buildEncodeTable();

        static {
            try {
                // If no DatatypeFactory can be created, class initialization fails with an Error
                // and the converter cannot be loaded.
                DatatypeFactory.newInstance();
            }
            catch (final DatatypeConfigurationException e) {
                throw new Error( e );
            }
        }


        /**
         * Characters mapped to -1, such as whitespace, are skipped. Every four collected symbols
         * give up to three bytes, and symbols left over after the last full group give nothing.
         */
        public static byte[] decodeString(final String base64String) {

            final int inputLength = base64String.length();

            // collects four valid 6-bit symbols before writing up to three bytes
            final byte[] rawPositions = new byte[4];
            int rawPositionsIndex = 0;

            // The output is sized from an estimate before decoding and trimmed afterwards if fewer
            // bytes were written.
            final int outputLength = countPadding( base64String );
            final byte[] output = new byte[outputLength];
            int outputPosition = 0;

            for( int inputPosition = 0; inputPosition < inputLength; ++inputPosition ) {
                final char ch = base64String.charAt( inputPosition );
                final byte decodeOfChars = ch < ALPHABET_ENCODE.length ? ALPHABET_ENCODE[ ch ] : (byte) -1;
                // skipped characters are not collected
                if( decodeOfChars != (byte) -1 ) {
                    rawPositions[ rawPositionsIndex++ ] = decodeOfChars;
                }

                if( rawPositionsIndex == 4 ) {
                    // Example: "TWFu" gives the symbols 19, 22, 5 and 46, and the first byte is 19
                    // << 2 | 22 >> 4 = 77 ('M').
                    output[ outputPosition++ ] = (byte) ( rawPositions[ 0 ] << 2 | rawPositions[ 1 ] >> 4 );
                    // a padding symbol suppresses the byte it would complete
                    if( rawPositions[ 2 ] != 127 ) {
                        output[ outputPosition++ ] = (byte) ( rawPositions[ 1 ] << 4 | rawPositions[ 2 ] >> 2 );
                    }
                    if( rawPositions[ 3 ] != 127 ) {
                        output[ outputPosition++ ] = (byte) ( rawPositions[ 2 ] << 6 | rawPositions[ 3 ] );
                    }
                    rawPositionsIndex = 0;
                }
            }

            // Skips the copy when the size estimate was exact.
            if( outputLength == outputPosition ) {
                return output;
            }

            final byte[] result = new byte[outputPosition];
            System.arraycopy( output, 0, result, 0, outputPosition );
            return result;
        }

        /**
         * Encode a chunk of bytes into a char array.
         *
         * @param input
         *            All-binary input.
         * @param offset
         *            where to start reading bytes.
         * @param length
         *            how many bytes to encode.
         * @param output
         *            All-ASCII output buffer.
         * @param outputPosition
         *            where to store the ASCII.
         * @return the output position after the last stored char.
         */
        public static int encodeChunks(final byte[] input, int offset, final int length, final char[] output,
                int outputPosition) {
            // Each full group of three bytes becomes four characters. The caller must leave room
            // for them in output.
            int numBytesLeftToEncode = length;
            while( numBytesLeftToEncode >= 3 ) {
                // Bytes are signed, so shifts sign-extend, and encodeChar's 0x3F mask removes the
                // extra bits. Example: byte 0xF0 is -16, -16 >> 2 = -4, and -4 & 0x3F = 60.
                output[ outputPosition++ ] = encodeChar( input[ offset ] >> 2 );
                // The & 0xF after >> 4 strips sign bits from the second byte for the same reason.
                output[ outputPosition++ ] = encodeChar(
                        ( input[ offset ] & 0x3 )
                                << 4       |
                                input[ offset + 1 ] >> 4 & 0xF );
                output[ outputPosition++ ] = encodeChar(
                        ( input[ offset + 1 ] & 0xF )
                                << 2       |
                                input[ offset + 2 ] >> 6 & 0x3 );
                output[ outputPosition++ ] = encodeChar( input[ offset + 2 ] & 0x3F );
                numBytesLeftToEncode -= 3;
                offset += 3;
            } // end for: each triplet

            // A remainder of two bytes gives three characters and one '='. A remainder of one byte
            // gives two characters and '=='.
            if( numBytesLeftToEncode == 2 ) {
                output[ outputPosition++ ] = encodeChar( input[ offset ] >> 2 );
                output[ outputPosition++ ] = encodeChar(
                        ( input[ offset ] & 3 )
                                << 4       |
                                input[ offset + 1 ] >> 4 & 0xF );
                output[ outputPosition++ ] = encodeChar(
                        ( input[ offset + 1 ] & 0xF )
                                << 2 );
                output[ outputPosition++ ] = '=';
            }
            if( numBytesLeftToEncode == 1 ) {
                output[ outputPosition++ ] = encodeChar( input[ offset ] >> 2 );
                output[ outputPosition++ ] = encodeChar(
                        ( input[ offset ] & 3 )
                                << 4 );
                output[ outputPosition++ ] = '=';
                output[ outputPosition++ ] = '=';
            }
            return outputPosition;
        }

        /**
         * Encode an array of bytes into a ASCII Base64 string.
         *
         * @param binary
         *            array of bytes 0..255. Must not be null.
         * @return a new string containing the base64 encoding.
         */
        public static String encodeBytes(final byte[] binary) {
            return encodeRange( binary, 0, binary.length );
        }


        /**
         * Encode a range of bytes into a String.
         *
         * @param input
         *            All-binary input.
         * @param offset
         *            where to start reading bytes.
         * @param length
         *            how many bytes to encode.
         * @return String containing encoded bytes.
         */
        public static String encodeRange(final byte[] input, final int offset, final int length) {
            // Four characters for each started group of three bytes. For example, 5 bytes gives (5
            // + 2) / 3 * 4 = 8 characters.
            final char[] output = new char[( length + 2 ) / 3 * 4];
            int outputPosition = 0;
            // The returned end position is not needed, because this buffer is filled exactly.
            encodeChunks( input, offset, length, output, outputPosition );
            return new String( output );
        }

        /**
         * convert an integer 0-63 to an ASCII Base64 Character
         *
         * @param sixBit
         *            0-63.
         * @return the equivalent ASCII character e.g. A-Z, a-z, 0-9, +, /.
         */
        public static char encodeChar(final int sixBit) {
            // Only the low six bits choose the character, so any int is accepted.
            return ALPHABET_CHARS[ sixBit & 0x3F ];
        }

        /**
         * count the bytes the base64 string will decode to.
         *
         * @param base64
         *            String base64string
         * @return number of octets the base64string decodes to.
         */
        private static int countPadding(final String base64) {
            // The estimate is three bytes per four characters, minus the trailing '=' count. For
            // example, "QQ==" gives 4 / 4 * 3 - 2 = 1.
            final int rawLength = base64.length();
            // For an empty string the loop never runs and the result is 0.
            int pos = rawLength - 1;
            // skip trailing padding; a trailing skipped character means nothing is subtracted
            while( pos >= 0 ) {
                final char ch = base64.charAt( pos );
                final int symbol = ch < ALPHABET_ENCODE.length ? ALPHABET_ENCODE[ ch ] : -1;
                if( symbol == 127 ) {
                    pos--;
                    continue;
                }
                if( symbol == -1 ) {
                    // Example: "QQ==\n" is estimated at 5 / 4 * 3 = 3 bytes, and decodeString then
                    // trims the output to 1.
                    return base64.length() / 4 * 3;
                }
                break;
            }
            pos++;
            final int pads = rawLength - pos;
            // More than two trailing '=' are not subtracted at all.
            if( pads > 2 ) {
                return base64.length() / 4 * 3;
            }
            return base64.length() / 4 * 3 - pads;
        }


    /**
     * Build the ASCII to Base64 decode table.
     *
     * @return byte array indexed by 7-bit ASCII chars (0..127), to 6-bit (0..63), or -1 for unknown, or 127 for padding.
     */
    private static byte[] buildDecodeTable() {
        final byte[] table = new byte[128];
        int i;
        // mark every char as skipped
        for( i = 0; i < 128; i++ ) {
            table[ i ] = -1;
        }
        // A-Z --> 0..25
        for( i = 'A'; i <= 'Z'; i++ ) {
            table[ i ] = (byte) ( i - 'A' );
        }
        // a-z --> 26..51
        for( i = 'a'; i <= 'z'; i++ ) {
            table[ i ] = (byte) ( i - 'a' + 26 );
        }
        // 0-9 --> 52..61
        for( i = '0'; i <= '9'; i++ ) {
            table[ i ] = (byte) ( i - '0' + 52 );
        }
        // plus sign
        table[ '+' ] = 62;
        // slash
        table[ '/' ] = 63;
        // padding chars
        table[ '=' ] = 127;
        return table;
    }


    /**
     * Build the Base64 to ASCII encode table.
     *
     * @return char array indexed by 6-bit number, 0..63, to ASCII equivalent.
     */
    private static char[] buildEncodeTable() {
        // array indexed by 6-bit value giving
        // equivalent ASCII char.
        final char[] table = new char[64];
        // Fills positions 0..63 in the same order the decode table assigns them, so each table
        // inverts the other for valid symbols.
        int c = 0;

        // A..Z  ==> 'A'..'Z');
        for( char ch = 'A'; ch <= 'Z'; ch++ ) {
            table[ c++ ] = ch;
        }

        // a..z  ==> 'a'-'z');
        for( char ch = 'a'; ch <= 'z'; ch++ ) {
            table[ c++ ] = ch;
        }

        // 0..9 ==> '0'..'9';
        for( char ch = '0'; ch <= '9'; ch++ ) {
            table[ c++ ] = ch;
        }

        // plus
        table[ c++ ] = '+';

        // slash
        table[ c++ ] = '/';

        return table;
    }

    @Override
    public String encode(final byte[] binary) {
        return encodeBytes( binary );
    }

    @Override
    public byte[] decode(final String base64Binary) {
        return decodeString( base64Binary );
    }
}
