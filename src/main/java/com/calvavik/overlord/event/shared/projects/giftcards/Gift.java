/*
 * Immutable pair of optional strings, a recipient email and a message, each left out of JSON
 * output when null. Values come from the public constructor, which leaves both null, or from the
 * nested Builder, whose two chained setters collect them until create() copies them into a new
 * instance.
 */
package com.calvavik.overlord.event.shared.projects.giftcards;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calvavik.overlord.event.JsonSchemaObject;

@JsonInclude(value= JsonInclude.Include.NON_NULL)
public class Gift implements JsonSchemaObject {
    private final String recipientEmail;
    private final String message;

    public final String getMessage() {
        return message;
    }

    public final String getRecipientEmail() {
        return recipientEmail;
    }

    public Gift() {
        this.recipientEmail = null;
        this.message = null;
    }

    /**
     * Parameter order matches create(); since both are Strings, a swapped pair would compile
     * unnoticed.
     */
    private Gift(String recipientEmail, String message) {
        this.recipientEmail = recipientEmail;
        this.message = message;
    }

    /**
     * Unknown JSON properties are ignored while binding, and repeated setter calls keep only the
     * last value.
     */
    @JsonIgnoreProperties(
            ignoreUnknown = true
    )
    @JsonIgnoreType
    @JsonPOJOBuilder(
            buildMethodName = "create",
            withPrefix = ""
    )
    public static class Builder {
        private String recipientEmail;
        private String message;

        public final Gift create() {
            return new Gift(recipientEmail, message);
        }

        public final Builder message(String message) {
            this.message = message;
            return this;
        }

        public final Builder recipientEmail(String recipientEmail) {
            this.recipientEmail = recipientEmail;
            return this;
        }
    }
}
