package com.calvavik.charon;

import app.response2.Email;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The object mapper of the Charon client: requests leave out null fields, and answers may carry
 * fields that the models do not read.
 */
public final class JsonMappers {

    private JsonMappers() {
    }

    public static ObjectMapper createObjectMapper() {
        return new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .addMixIn(Email.class, EmailCreator.class);
    }

    /** Reads the account's e-mails (a Kotlin data class) through its constructor. */
    abstract static class EmailCreator {
        @JsonCreator
        EmailCreator(@JsonProperty("address") String address, @JsonProperty("verified") boolean verified) {
        }
    }
}
