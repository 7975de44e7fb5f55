/*
 * Builds the interests connector for callers that hold only an Android Context and a change
 * listener. getInstance fetches the ServiceConnector for that context and hands it to the
 * implementation, together with the request factory inherited from the base factory, a new
 * RemoteProfileMapper and the listener.
 */
package com.dorrizo.usercontext.internal.interests.privateapi;

import android.content.Context;

import com.zalsavo.faar.service.ServiceConnector;
import com.dorrizo.usercontext.connector.mapper.privateapi.RemoteProfileMapper;
import com.dorrizo.usercontext.internal.interest.privateapi.UserContextInterestChangeListener;
import com.dorrizo.usercontext.internal.interests.InternalInterestsConnectorImpl;
import com.dorrizo.usercontext.privateapi.InternalContextConnectorFactory;

public class InternalInterestsConnectorFactory extends InternalContextConnectorFactory {
    /**
     * Not instantiable; use the static getInstance.
     */
    private InternalInterestsConnectorFactory() {
    }

    public static InternalInterestsConnector getInstance(Context context,
                                                         UserContextInterestChangeListener listener) {
        ServiceConnector connector = ServiceConnector.getInstance(context);
        return new InternalInterestsConnectorImpl(connector, getRequestFactory(context), new RemoteProfileMapper(), listener);
    }
}
