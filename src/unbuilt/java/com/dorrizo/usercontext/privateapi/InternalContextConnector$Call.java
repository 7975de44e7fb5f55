/*
 * Single-method callback that receives a ProcessorFactory to perform a call.
 */
package com.dorrizo.usercontext.privateapi;

import com.zalsavo.faar.service.ProcessorFactory;

public interface InternalContextConnector$Call{
	void doAuthenticatedCall(ProcessorFactory processorFactory);
}
