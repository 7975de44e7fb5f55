package com.dorrizo.usercontext.privateapi;

import com.logging.api.ClientLog;
import com.logging.api.ClientLogFactory;
import com.logging.api.ErrorLog;
import com.logging.api.ErrorLogFactory;
import com.logging.core.sink.LogSink;
import com.zalsavo.faar.json.JsonMapper;
import com.zalsavo.faar.json.ProtocolMapperFactory;
import com.zalsavo.faar.protocol.analytics.AttributeType$USER_CONTEXT;
import com.zalsavo.faar.protocol.analytics.ClientEvent;
import com.zalsavo.faar.service.ServiceCallback;
import com.zalsavo.faar.service.UrlResolver;
import com.zalsavo.faar.service.location.LocationFix;
import com.zalsavo.faar.service.logfile.ClientLogFileService;
import com.zalsavo.faar.service.user.UserProcessor;
import com.zalsavo.faar.service.user.application.UserApplicationProcessor;

import java.util.Map;
import java.util.TimeZone;

/**
 * Adds the user id, organization, time zone, last known location and app identifier to client
 * events. Each event is then written as JSON through the log file service, which also uploads the
 * file.
 */
public class EventLogProcessorImpl implements EventLogProcessor {
	private static final ClientLog logger = ClientLogFactory.getLog(EventLogProcessorImpl.class);
	private static final ErrorLog errorLogger = ErrorLogFactory
			.getLog(EventLogProcessorImpl.class);

	private final ClientLogFileService logUploader;
	private final UrlResolver urlResolver;
	private final JsonMapper jsonMapper;
	private final UserProcessor userService;
	private final LogSink logSink;
	private final String identifier;

	// this should never be null when logClientEvent is called.
	private UserApplicationProcessor userApplicationProcessor;
	// can be null up until fix notification received
	private LocationFix lastLocation;

	/**
	 * Constructor.
	 * 
	 * @param userService
	 *            the user service
	 * @param logSink
	 *            the log sink
	 * @param logUploader
	 *            the service that stores events and uploads the log file
	 * @param urlResolver
	 *            the url resolver service
	 * @param identifier
	 *            the app identifier attached to every logged event
	 */
	public EventLogProcessorImpl(final UserProcessor userService,
                                 final LogSink logSink, final ClientLogFileService logUploader,
                                 final UrlResolver urlResolver, final String identifier) {
		this.logUploader = logUploader;
		this.urlResolver = urlResolver;
		this.jsonMapper = ProtocolMapperFactory.create();
		this.userService = userService;
		this.logSink = logSink;
		this.identifier = identifier;
	}

	/**
	 * @see EventLogProcessor#uploadLogsToServer(ServiceCallback)
	 */
	@Override
	public void uploadLogsToServer(final ServiceCallback<String> callback) {
		final String partialUrl = urlResolver.getUrl("analytics",
				"clientlogfile", "?user_id=");
		// The user id is appended to the partial URL with %d, so it must be an integral number; an
		// id of 42 ends the URL with "42". getUser() must be non-null here.
		final String url = String.format("%s%d", partialUrl, userService
				.getUser().getId());

		logUploader.uploadLogFile(url, callback);
	}

	/**
	 * @see EventLogProcessor#logClientEvent(ClientEvent)
	 */
	@Override
	public void logClientEvent(final ClientEvent event) {
		// Checked before the user lookup, so a missing processor fails even when no user exists
		// yet.
		if (userApplicationProcessor == null) {
			throw new IllegalStateException(
					"setUserApplicationProcessor(UserApplicationProcessor uap) must be called with non-null parameter before call logClientEvent()");
		}

		// With no user the event is dropped without being logged or written.
		if (userService.getUser() != null) {
			event.setUserId(userService.getUser().getId().toString());
			putAttribute(event,
					AttributeType$USER_CONTEXT.ORGANIZATION_ID.name(),
					Long.toString(userApplicationProcessor.getOrganizationId()));
			updateClientEventWithTimeZone(event);

			// Coordinates are set only after notifyFix has delivered a fix; otherwise the event
			// keeps whatever it already had.
			if (lastLocation != null) {
				event.setLatitude(Double.toString(lastLocation.getLatitude()));
				event.setLongitude(Double.toString(lastLocation.getLongitude()));
			}

			putAttribute(event, AttributeType$USER_CONTEXT.IDENTIFIER.name(),
					identifier);

			// log client events locally
			logger.debug(event.toString());

			// If mapping fails, toJson logs the error and returns null, and that value is what
			// reaches writeEvent.
			String eventJson = toJson(event);
			logUploader.writeEvent(eventJson);
		}
	}

	/*
	 * Utility to add an attribute to the clientevent's attribute map, and set
	 * the updated map on the client event object.
	 * 
	 * Note: does nothing if the attribute map is null.
	 */
	private static void putAttribute(final ClientEvent ev, final String key,
			final String value) {
		// Attributes are added only to an existing map. An event with a null map gets no
		// organization or identifier attribute.
		Map<String, String> attrs = ev.getAttributes();
		if (attrs != null) {
			attrs.put(key, value);
			ev.setAttributes(attrs);
		}
	}

	/**
	 * Utility for getting the client's timezone and setting it on the client's
	 * event data.
	 * 
	 * Sets the client's timezone offset, as well as the timestamp.
	 * 
	 * @param ev
	 *            the event data from the client
	 */
	public void updateClientEventWithTimeZone(final ClientEvent ev) {
		String timestamp = null;
		// A timestamp is kept only if it parses as a long. Null, empty, "12.5" or "abc" are
		// replaced by the current epoch milliseconds.
		if (ev.getTimestamp() == null
				|| (ev.getTimestamp().length() == 0 || !isNumeric(ev
						.getTimestamp()))) {
			timestamp = String.valueOf(System.currentTimeMillis());
		} else {
			timestamp = ev.getTimestamp();
		}
		ev.setTimestamp(timestamp);
		final TimeZone timeZone = TimeZone.getDefault();
		// Always parseable here, because the value passed isNumeric or came from
		// currentTimeMillis.
		Long lTimestamp = Long.valueOf(timestamp).longValue();
		// The offset is taken for the event's own instant, so daylight saving at that moment
		// applies; a zone at UTC+1 gives 3600000.
		ev.setTimeZoneOffset(timeZone.getOffset(lTimestamp));
	}

	/**
	 * Checks if the given string input is numeric
	 * 
	 * @param str
	 *            the given string
	 * @return true if str is numeric else false
	 */
	private static boolean isNumeric(final String str) {
		// Accepts exactly what Long.parseLong accepts, including a leading minus sign. Values
		// outside the long range count as not numeric.
		boolean numeric = false;
		try {
			Long.parseLong(str);
			numeric = true;
		} catch (NumberFormatException nfe) {
			numeric = false;
		}
		return numeric;
	}

	/*
	 * Utility for converting an event data object to JSON.
	 * 
	 * @param ev the event data.
	 * 
	 * @return the JSON string or null if error writing JSON.
	 */
	private String toJson(final ClientEvent ev) {
		String json = null;
		try {
			json = jsonMapper.writeValueAsString(ev);
		} catch (Exception ex) {
			errorLogger.error("Unable to convert event to JSON", ex);
			logger.debug("Missed event: " + ev.toString());
		}
		return json;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notifyFix(final LocationFix fix) {
		// Each fix replaces the previous one; passing null clears it.
		lastLocation = fix;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setUserApplicationProcessor(
			final UserApplicationProcessor userApplicationProcessor) {
		// Rejecting null here means logClientEvent fails only when this setter was never called.
		if (userApplicationProcessor == null) {
			throw new IllegalArgumentException(
					"The userApplicationProcessor parameter cannot be null.");
		}

		this.userApplicationProcessor = userApplicationProcessor;
	}
}
