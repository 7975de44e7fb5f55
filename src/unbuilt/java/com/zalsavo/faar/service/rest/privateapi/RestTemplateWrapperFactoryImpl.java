/*
 * Builds one shared restTemplate in the constructor, with the given DefaultHttpClient behind its
 * request factory. Each getRestCall call hands that same template to a new RestCallImpl, together
 * with the UserAgentBuilder.
 */
package com.zalsavo.faar.service.rest.privateapi;

import com.common.http.json.JsonMapperMessageConverter;
import com.zalsavo.faar.json.JsonMapper;
import com.zalsavo.faar.json.ProtocolMapperFactory;
import com.zalsavo.faar.service.JsonMessageConverter;
import com.zalsavo.faar.service.rest.RestCallImpl;
import com.zalsavo.faar.service.util.privateapi.ObjectMapperFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.impl.client.DefaultHttpClient;
import org.springframework.d.a.k;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;

public class RestTemplateWrapperFactoryImpl implements RestTemplateWrapperFactory {

    private final k restTemplate;
    private final UserAgentBuilder userAgentBuilder;
    private final DefaultHttpClient httpClient;

    public RestTemplateWrapperFactoryImpl(DefaultHttpClient httpClient, UserAgentBuilder userAgentBuilder) {
        this.httpClient = httpClient;
        this.userAgentBuilder = userAgentBuilder;

        JsonMapper jsonMapper = ProtocolMapperFactory.create();
        JsonMapperMessageConverter jacksonMessageConverter = new JsonMapperMessageConverter(jsonMapper);

        // The converter list holds a JsonMapperMessageConverter built from the protocol mapper; a
        // JsonMessageConverter with an ObjectMapperFactory wrapper is passed in a separate call.
        List converters = new ArrayList<>();
        converters.add(jacksonMessageConverter);

        restTemplate = new k();
        restTemplate.a(converters);
        restTemplate.a(new JsonMessageConverter(new org.springframework.d.a.a_2(), ObjectMapperFactory.createWrapper()));
        // Requests go through the injected httpClient, so settings made on that client apply to
        // every RestCall.
        restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory(this.httpClient));

    }

    @Override
    public RestCall getRestCall() {
        return new RestCallImpl(this.restTemplate, this.userAgentBuilder);
    }
}
