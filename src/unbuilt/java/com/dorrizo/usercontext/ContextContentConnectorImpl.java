/*
 * Runs content searches by delegating to a ContentConnectorCore that ContentConnectorFactory
 * builds from the context when this object is constructed.
 */
package com.dorrizo.usercontext;

import android.content.Context;

import com.dorrizo.usercontext.internal.core.ContentConnectorCore;
import com.dorrizo.usercontext.internal.core.ContentConnectorFactory;
import com.dorrizo.usercontext.privateapi.util.MessageCallbackHandler;
import com.dorrizo.usercontext.protocol.ContentDescriptor;
import com.dorrizo.usercontext.protocol.Query;

import java.util.List;

public class ContextContentConnectorImpl implements ContextContentConnector {

    private ContentConnectorCore contentConnector;

    public ContextContentConnectorImpl(Context context) {
        this.contentConnector = ContentConnectorFactory.create(context);
    }

    @Override
    public void searchContentWithQuery(Query query, final Callback<List<ContentDescriptor>> callback) {
        // The caller's callback is wrapped in a MessageCallbackHandler typed to a list of
        // ContentDescriptor, and the query and the wrapper go to the core's search unchanged.
        contentConnector.search(query, new MessageCallbackHandler<List<ContentDescriptor>>(callback));
    }

}
