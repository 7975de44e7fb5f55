/*
 * Base class for connectors that holds a ProcessorFactory and a RequestFactory. Its helpers read
 * the user application status in one of two ways: synchronously from the processor, or through a
 * GetStatusRequest built by the request factory and run against a callback. Other helpers gate
 * calls on whether the user application processor is enabled, reporting failure to the callback
 * when it is not.
 */
package com.dorrizo.usercontext.privateapi;

import com.zalsavo.faar.service.ProcessorFactory;
import com.zalsavo.faar.service.user.application.UserApplicationProcessor;
import com.zalsavo.faar.service.user.application.UserApplicationStatus;
import com.dorrizo.usercontext.Callback;
import com.dorrizo.usercontext.connector.request.GetStatusRequest;
import com.dorrizo.usercontext.internal.StatusCallback;
import com.dorrizo.usercontext.protocol.ContextConnectorError;

/**
 *
 * Base for context connectors implemented internally.
 **/
public class InternalContextConnector {

	/**
	 * Asynchronous: the result reaches the callback through GetStatusRequest.execute; this uses
	 * the factory passed in, not the stored one.
	 */
	protected void getContextConnectorStatus(ProcessorFactory processorFactory,
			StatusCallback callback) {
		GetStatusRequest getSdkStatus = requestFactory.getGetStatusRequest(
				processorFactory.getFeatureRegistry(),
				processorFactory.getUserApplicationProcessor());
		getSdkStatus.execute(callback);
	}

	protected UserApplicationStatus getContextConnectorStatus(ProcessorFactory processorFactory) {
		return processorFactory.getUserApplicationProcessor().getStatus();
	}

	/**
	 * Checks the processor passed in; when it is disabled, reports AUTHENTICATION_FAILURE to the
	 * callback and returns false, so callers must stop when false.
	 */
	protected boolean authenticate(final Callback<?> callback, UserApplicationProcessor userApplicationProcessor) {
		if (userApplicationProcessor.isEnabled()) {
			return true;
		} else {
			callback.failure(
					ContextConnectorError.AUTHENTICATION_FAILURE
							.getErrorCode(),
					ContextConnectorError.AUTHENTICATION_FAILURE
							.getErrorMessage());
			return false;
		}
	}

	/**
	 * The same gate, but it checks the stored factory's processor and reports a different
	 * ContextConnectorError constant on failure.
	 */
	protected boolean authenticate(final Callback<?> callback) {
		if (getProcessorFactory().getUserApplicationProcessor().isEnabled()) {
			return true;
		} else {
			callback.failure(
					ContextConnectorError.GIMBAL_NOT_ENABLED.getErrorCode(),
					ContextConnectorError.GIMBAL_NOT_ENABLED.getErrorMessage());
			return false;
		}
	}

	private final RequestFactory requestFactory;
	private final ProcessorFactory processorFactory;

	public InternalContextConnector(ProcessorFactory processorFactory,
			RequestFactory requestFactory) {
		super();
		this.requestFactory = requestFactory;
		this.processorFactory = processorFactory;
	}

	public ProcessorFactory getProcessorFactory() {
		return processorFactory;
	}

	public RequestFactory getRequestFactory() {
		return requestFactory;
	}

}
