/*
 * Serves one of three roles, chosen by the constructor, and every role shares the untyped state
 * field and the position, trimming and done fields. With a StringBuilder, readCrashMessage reads a
 * crash message from crashes_table. A short message is returned whole; a long one is copied in
 * chunks through queryPartialMessage until the stack trace value is cut, then closed with thread
 * counts from appendThreadCounts. With a Logger, the log methods forward the three fields with
 * each message. With a list of SocketSpec, configureSecureSocket applies the next spec that
 * matches an SSL socket and remembers where to resume.
 */
package app.diagnostics2;

import android.database.Cursor;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;

import app.compare.NaturalOrder;
import app.di.ServiceLocator;
import app.net.CipherSuiteNames;
import app.net.NameComparator;
import app.net.SocketSpec;
import app.net.SpecBuilder;
import app.net.util.SocketUtils;
import app.result.ResultUnwrapper;
import app.db.manager.DatabaseSession;
import app.text.StringUtils;
import app.util.ResultHelper;

// Depending on the constructor, state is a message builder for reading crash messages,
// a Logger to write through, or a list of connection specs to apply to TLS sockets.
public final class CrashMessageReader {
	/**
	 * Holds a StringBuilder, Logger or List depending on the constructor; each method casts it to
	 * the type it expects, so calling a method of another role throws ClassCastException.
	 */
	public final Object state;
	/**
	 * While reading, the count of tab escapes and quotes seen inside the stack trace; for sockets,
	 * the list index where the next search for a matching spec starts.
	 */
	public int position;
	/**
	 * While reading, set once the stack trace has been entered so that later chunks are scanned
	 * from their first character; for sockets, whether a later spec also matches the last socket.
	 */
	public boolean trimming;
	/**
	 * Stops the chunk loop while reading; for sockets it is read as the fallback flag that adds
	 * TLS_FALLBACK_SCSV.
	 */
	public boolean done;

	/**
	 * Reading role: readCrashMessage and appendThreadCounts share this builder, and it is emptied
	 * after each message.
	 */
	public CrashMessageReader() {
		this.state = new StringBuilder();
	}

	/**
	 * Retrieves part of a crash message from the database.
	 */
	public static String queryPartialMessage(DatabaseSession database,
			String crashId, long offset, long length) {
		// SQLite substr is 1-based, so offset 1 with length 50000 returns the first 50,000
		// characters; a missing row throws IllegalArgumentException, and a null cursor or null
		// value throws IllegalStateException.
		Cursor query = database.query("crashes_table",
				new String[] { String.format("substr(crash_message, %d, %d) as partial_message",
						Arrays.copyOf(new Object[] { Long.valueOf(offset), Long.valueOf(length) }, 2)) },
				"crash_id = ?", new String[] { crashId }, null);

		String result;
		if(query != null) {
			try {
				if (!query.moveToFirst()) {
					throw new IllegalArgumentException("Failed requirement.");
				}
				int columnNameIndex = query.getColumnIndexOrThrow("partial_message");
				result = query.getString(columnNameIndex);
			} finally {
				query.close();
			}
		} else {
			result = null;
		}

		if(result == null) {
			throw new IllegalStateException(
					("Something went wrong retrieving partial message for crash " + crashId).toString());
		}
		return result;
	}

	/**
	 * Main method for reading crash messages from the database.
	 */
	public String readCrashMessage(final String id, final DatabaseSession database) {
		// length() on the text column gives the character count that chooses between the
		// whole-message path and chunked trimming.
		Cursor query = database.query("crashes_table", new String[] { "length(crash_message) as message_length" },
				"crash_id = ?", new String[] { id }, null);

		if(query == null) {
			throw new IllegalStateException("Cursor is null while retrieving message length");
		}

		long totalLength;
		try {
			if (!query.moveToFirst()) {
				throw new IllegalArgumentException("Failed requirement.");
			}
			int columnNameIndex = query.getColumnIndexOrThrow("message_length");
			totalLength = query.getLong(columnNameIndex);
		} finally {
			query.close();
		}

		// When a plain message is short, the whole message is returned
		// without trimming
		if(totalLength <= 150000L) {
			// Example: a 120,000-character message is returned unchanged by this single query.
			Cursor messageQuery = database.query("crashes_table", new String[] { "crash_message" }, "crash_id = ?",
					new String[] { id }, null);
			String original;

			if (messageQuery != null) {
				try {
					if (!messageQuery.moveToFirst()) {
						throw new IllegalArgumentException("Failed requirement.");
					}
					int columnNameIndex = messageQuery.getColumnIndexOrThrow("crash_message");
					original = messageQuery.getString(columnNameIndex);
				} finally {
					messageQuery.close();
				}
			} else {
				original = null;
			}

			if (original == null) {
				throw new IllegalStateException(("Something went wrong while retrieving crash " + id + " message.").toString());
			}
			return original;
		}

		// Reset the scan state so that a reader reused for another crash starts outside the stack
		// trace with a zero count.
		long readPosition = 0L;
		done = false;
		trimming = false;
		position = 0;
		StringBuilder messageBuilder;

		// Copy the message in chunks until the stack trace is cut off, either at its
		// closing quote or once the limit of counted tab escapes is exceeded.
		while (true) {
			boolean finished = done;
			messageBuilder = (StringBuilder) this.state;
			if (finished || readPosition >= totalLength) {
				break;
			}

			// Read up to 50,000 characters
			long chunkEnd = readPosition + Math.min(totalLength - readPosition, 50000L);
			// readPosition is 0-based while substr is 1-based, hence the +1; a 170,000-character
			// message is read at offsets 1, 50001, 100001 and 150001, with the last chunk 20,000
			// long.
			String part = queryPartialMessage(database, id, readPosition + 1L, chunkEnd - readPosition);

			// Index right after the opening quote of the stack trace value
			int index = StringUtils.indexOf(part, "\"stackTrace\":\"", 0, false, 6) + 14;
			// Once an earlier chunk has entered the stack trace, this chunk continues inside it,
			// so counting starts at its first character.
			if(trimming) {
				index = 0;
			}
			int partLength = part.length();

			for(int i = 0; i < partLength; i++) {
				char ch = part.charAt(i);
				// Only the backslash of a tab escape is counted and appended here; the t is
				// appended on the next iteration as an ordinary character.
				boolean tabEscape = ch == '\\' && i + 1 < partLength && part.charAt(i + 1) == 't';

				// A quote, or an escape beyond the configured limit, ends the copy without
				// appending that character. Example: if the limit were 200, the 201st tab escape
				// stops reading.
				if(i >= index && (tabEscape || ch == '"')) {
					int count = ++position;
					if(ch != '"' && count <= (int) ServiceLocator.getUploadQueue().config.getLimit(200)) {
						trimming = true;
						messageBuilder.append(ch);
						continue;
					}
					done = true;
					trimming = false;
					break;
				}
				messageBuilder.append(ch);
			}
			// Move on to next chunk start point
			readPosition = chunkEnd;
		}

		// Closes the cut stack trace string and its enclosing object before the thread counts are
		// added.
		messageBuilder.append("\"},");

		// The thread counts are taken from the end of the message
		long tailStart = totalLength - 10000L;
		Object result;
		// A tail without the thread-count pair makes appendThreadCounts throw, and that failure is
		// kept as the result instead of propagating.
		try {
			String tail = queryPartialMessage(database, id, tailStart, totalLength);
			result = tail;
			appendThreadCounts(tail);
		} catch (Throwable throwable) {
			result = ResultHelper.createFailure(throwable);
		}

		// When the thread counts could not be appended, a single brace closes the JSON instead.
		if (ResultUnwrapper.exceptionOrNull(result) != null) {
			messageBuilder.append("}");
		}

		String message = messageBuilder.toString();
		// Clears the shared builder so that the next call starts from an empty message.
		messageBuilder.setLength(0);
		return message;
	}

	/**
	 * Appends thread counts from the part of the crash message to the message builder.
	 */
	public void appendThreadCounts(String str) {
		// When find() fails, group() throws IllegalStateException, which readCrashMessage catches
		// before it appends its own closing brace.
		Pattern pattern = Pattern.compile(
					"(\"droppedThreads\":\\d+),(\"terminatedThreads\":\\d+)", 0);

		Matcher matcher = pattern.matcher(str);
		matcher.find();

		String droppedThreads = matcher.group(1);
		StringBuilder sb = (StringBuilder) this.state;
		if(droppedThreads != null) {
			// The output looks like "droppedThreads":3,"terminatedThreads":1} with the closing
			// brace.
			sb.append(droppedThreads.concat(","));
		}
		String terminatedThreads = matcher.group(2);
		if (terminatedThreads != null) {
			sb.append(terminatedThreads.concat("}"));
		}
	}

	/**
	 * Passes position, trimming and done with the message to the Logger; unused value slots are
	 * passed as null.
	 */
	public void logMessageWithValues(Object value1, Object value2, String message) {
		((Logger) this.state).log(this.position, this.trimming, this.done, message,
				value1, value2, null);
	}

	public void logMessageWithValue(Object value, String message) {
		((Logger) this.state).log(this.position, this.trimming, this.done, message,
				value, null, null);
	}

	public void logMessage(String message) {
		((Logger) this.state).log(this.position, this.trimming, this.done, message,
				null, null, null);
	}

	public void logMessageWithThreeValues(String message, Object value1,
			Object value2, Object value3) {
		((Logger) this.state).log(this.position, this.trimming, this.done, message,
				value1, value2, value3);
	}

	/**
	 * Logger role: these three values are passed unchanged to every log call.
	 */
	public CrashMessageReader(Logger logger, int index, boolean flag,
			boolean done) {
		super();
		this.state = logger;
		this.position = index;
		this.trimming = flag;
		this.done = done;
	}

	/**
	 * Creates a new CrashMessageReader with the given list of specifications.
	 */
	public CrashMessageReader(final List list) {
		super();
		// Socket role: position starts at 0, so the first call searches from the head of the list,
		// and done stays false unless it is set directly.
		this.state = list;
	}

	/**
	 * Applies the next specification compatible with the socket and returns it.
	 */
	public SocketSpec configureSecureSocket(final SSLSocket sslSocket) throws UnknownServiceException {
		// Find the first spec at or after position that matches the socket, and move position past
		// it so that a retry resumes with the next spec.
		int i = this.position;
		List list = (List) this.state;
		final int size = list.size();
		SocketSpec element;
		while (true) {
			if (i >= size) {
				element = null;
				break;
			}
			element = (SocketSpec) list.get(i);
			if (element.matches(sslSocket)) {
				this.position = i + 1;
				break;
			}
			i++;
		}
		// Scan the remaining specs and record in trimming whether another spec could still be
		// tried for this socket.
		if (element != null) {
			int k = this.position;
			final int size2 = list.size();
			boolean hasMore;
			while (true) {
				if (k >= size2) {
					hasMore = false;
					break;
				}
				if (((SocketSpec) list.get(k)).matches(sslSocket)) {
					hasMore = true;
					break;
				}
				k++;
			}
			this.trimming = hasMore;
			boolean fallback = this.done;
			// Narrow the socket's enabled cipher suites and protocols to those the spec lists; a
			// null list in the spec keeps what the socket has enabled.
			String[] enabledCipherSuites = sslSocket.getEnabledCipherSuites();
			final String[] cipherSuites = element.cipherSuites;
			if (cipherSuites != null) {
				enabledCipherSuites = SocketUtils.intersect(enabledCipherSuites, cipherSuites, CipherSuiteNames.NAME_ORDER);
			}
			final String[] tlsVersions = element.tlsVersions;
			String[] tlsVersionsIntersection;
			if (tlsVersions != null) {
				final String[] enabledProtocols = sslSocket.getEnabledProtocols();
				tlsVersionsIntersection = SocketUtils.intersect(enabledProtocols, tlsVersions, NaturalOrder.INSTANCE);
			}
			else {
				tlsVersionsIntersection = sslSocket.getEnabledProtocols();
			}
			// fallbackIndex ends at -1 when TLS_FALLBACK_SCSV is absent from the supported suites.
			final String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
			final NameComparator comparator = CipherSuiteNames.NAME_ORDER;
			final byte[] emptyBytes = SocketUtils.EMPTY_BYTES;
			final int length = supportedCipherSuites.length;
			int fallbackIndex = 0;

			while (true) {
				if (fallbackIndex >= length) {
					fallbackIndex = -1;
					break;
				}
				if (comparator.compare(supportedCipherSuites[fallbackIndex], "TLS_FALLBACK_SCSV") == 0) {
					break;
				}
				++fallbackIndex;
			}

			// The signalling suite is appended to the end of the enabled list only in fallback
			// mode.
			if (fallback && fallbackIndex != -1) {
				final String s = supportedCipherSuites[fallbackIndex];
				enabledCipherSuites = Arrays.copyOf(enabledCipherSuites, enabledCipherSuites.length + 1);
				enabledCipherSuites[enabledCipherSuites.length - 1] = s;
			}
			// The built spec carries the intersected lists, and each list is applied to the socket
			// only when the built spec reports it as non-null.
			final SpecBuilder builder = new SpecBuilder(0);
			builder.tls = element.tls;
			builder.cipherSuites = cipherSuites;
			builder.tlsVersions = tlsVersions;
			builder.tlsExtensions = element.tlsExtensions;
			builder.cipherSuites(Arrays.copyOf(enabledCipherSuites, enabledCipherSuites.length));
			builder.tlsVersions(Arrays.copyOf(tlsVersionsIntersection, tlsVersionsIntersection.length));
			SocketSpec applied = builder.build();
			if (applied.tlsVersionList() != null) {
				sslSocket.setEnabledProtocols(applied.tlsVersions);
			}
			if (applied.cipherSuiteList() != null) {
				sslSocket.setEnabledCipherSuites(applied.cipherSuites);
			}
			// Returns the spec from the list, not the built copy.
			return element;
		}
		// No spec matched, so the message reports the fallback flag, the whole spec list and the
		// socket's enabled protocols.
		final boolean fallback = this.done;
		final String string = String.valueOf(list);
		final String[] enabledProtocols = sslSocket.getEnabledProtocols();
		final String string2 = Arrays.toString(enabledProtocols);
		final String string3 = "Unable to find acceptable protocols. isFallback=" + fallback + ", modes=" + string
				+ ", supported protocols=" + string2;
		throw new UnknownServiceException(string3);
	}
}
