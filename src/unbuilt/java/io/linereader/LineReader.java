package io.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines of text from a byte stream. Only {@link AuthActionCallback#CHARSET} is accepted as charset.
 */
class LineReader implements Closeable {
	
	/* Stream to be read from */
	private final InputStream stream;
	
	/* Charset of file */
	private final Charset charset;
	
	/* File buffer, null once closed */
	private byte[] buffer;
	
	/* Current location in buffer */
	private int position;
	
	/* End of buffered data */
	private int limit;
	
	/**
	 * Constructs a new LineReader with specified input stream and charset with a default capacity.
	 * @param stream InputStream to use.
	 * @param charset Input Charset.
	 */
	public LineReader(InputStream stream, Charset charset) {
		// The default buffer is 8192 bytes. A longer line is still read whole, through the
		// spill-over path in readLine.
		this(stream, 8192, charset);
	}

	/**
	 * Constructs a new LineReader with the specified input stream
	 * @param stream InputStream stream to use.
	 * @param charset Input Charset.
	 * @param capacity Capacity of the file buffer to use.
	 */
	public LineReader(InputStream stream, int capacity, Charset charset) {
		if (stream == null || charset == null) 
			throw new NullPointerException();
		if (capacity < 0) 
			throw new IllegalArgumentException("capacity <= 0");
		// Any charset not equal to AuthActionCallback.CHARSET is rejected before any field is set.
		if (!charset.equals(AuthActionCallback.CHARSET)) {
			throw new IllegalArgumentException("Unsupported encoding");
		}
		this.stream = stream;
		this.charset = charset;
		this.buffer = new byte[capacity];
	}
	
	/**
	 * Refills the buffer
	 * @throws EOFException if the end of the stream is reached.
	 * @throws IOException if a read error occurs.
	 */
	private void fill() throws IOException {
		// Reads into the start of the buffer, so unconsumed bytes must be copied out first. At end
		// of stream it throws and leaves position and limit unchanged.
		int read = this.stream.read(buffer, 0, this.buffer.length);
		if (read == -1) 
			throw new EOFException();
		this.position = 0;
		this.limit = read;
	}
	
	/**
	 * Closes this reader, relinquishing its system resources.
	 */
	@Override
	public void close() throws IOException {
		// Locks the same object as readLine, so close waits for a read in progress. A second close
		// does nothing because buffer is already null.
		synchronized (this.stream) {
			if (this.buffer != null) {
				this.buffer = null;
				this.stream.close();
			}
		}
	}
	
	/**
	 * Returns whether the input ended while reading a line that ran past the buffered data.
	 * @return Whether this reader is at the end of its input stream.
	 */
	public boolean isEndOfInput() {
		// Only true after end of stream inside the spill-over loop. End of stream at the start of
		// a line leaves limit unchanged.
		return this.limit == -1;
	}
	
	/**
	 * Reads a line of text terminated by a line feed. A carriage return directly before the line feed
	 * is not part of the returned line.
	 * @return A line of text from the input stream, without its terminator.
	 * @throws EOFException if the end of the stream is reached before a line feed.
	 * @throws IOException if the reader is closed or a read error occurs.
	 */
	public String readLine() throws IOException {
		synchronized (this.stream) {
			if (this.buffer == null) 
				throw new IOException("LineReader is closed");
			if (this.position >= this.limit) {
				this.fill();
			}
			for (int i = this.position; i != this.limit; ++i) {
				if (this.buffer[i] == '\n') {
					// This holds an end index, not a length. For example, position 3, a line feed
					// at 7 and a carriage return at 6 give end 6, so the line is bytes 3 to 5.
					int length = i;
					// Exclude carriage return, if found
					if (i != this.position && this.buffer[i - 1] == '\r') {
						--length;
					}
					// Subtract the starting index from the ending index to obtain the string length
					String result = new String(this.buffer, this.position, length - this.position, charset.name());
					// Skips the line feed so the next call starts on the following line.
					this.position = i + 1;
					return result;
				}
			}
			/* The line continues past the buffered data, so it is collected in a growing stream. */
			ByteArrayOutputStream out = new ByteArrayOutputStream(this.limit - this.position + 80) {
				@Override
				public String toString() {
					// Strips a carriage return that was the last byte before a refill, with its
					// line feed at the start of the next buffer.
					int length = this.count;
					if (length > 0 && this.buf[length - 1] == '\r') {
						--length;
					}
					try {
						return new String(this.buf, 0, length, LineReader.this.charset.name());
					} catch (UnsupportedEncodingException e) {
						// The charset object already exists, so its name is expected to resolve.
						// toString cannot throw the checked exception.
						throw new AssertionError(e);
					}
				}
			};
			while (true) {
				// Copies the unconsumed tail before fill overwrites the buffer from index 0.
				out.write(this.buffer, this.position, this.limit - this.position);
				// Marks end of input in case fill throws. A successful fill resets limit.
				this.limit = -1;
				// Populating the buffer where we left off
				this.fill();
				for (int i = this.position; i != this.limit; ++i) {
					if (this.buffer[i] == '\n') {
						if (i != this.position) {
							out.write(this.buffer, this.position, i - this.position);
						}
						this.position = i + 1;
						return out.toString();
					}
				}
			}
		}
	}

}
