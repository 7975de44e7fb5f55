package com.calvavik.charon;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Represents a response from Charon.
 *
 * All responses from Charon will be wrapped in this object.
 *
 * @param <T> The type of data object returned in the response
 */
public class ApiResponse<T> {

    /**
     * Not part of the JSON. The client fills it after parsing, from the request's cookie jar, and
     * it stays null for instances built any other way.
     */
    private Cookies cookies;

    private final boolean success;
    private final T data;
    private final ApiError error;

    /**
     * Used by Jackson; absent JSON fields become false or null. The concrete type of data comes
     * from the JavaType the caller passes, since T is erased.
     */
    @JsonCreator
    public ApiResponse(
            @JsonProperty("success") boolean success,
            @JsonProperty("data") T data,
            @JsonProperty("error") ApiError error) {
        this.success = success;
        this.data = data;
        this.error = error;
    }

    /**
     * Get the cookies present in the cookie jar after the response was received.
     */
    @JsonIgnore
    public Cookies getCookies() {
        return cookies;
    }

    /**
     * Get the data payload if it exists. Note that the type of the payload will vary based on the request made
     * via the charon service endpoint.
     */
    public T getData() {
        return data;
    }

    /**
     * Get the error payload if it exists. You must check the success response object attribute to see which field to
     * expect in the response payload.
     */
    public ApiError getError() {
        return error;
    }

    /**
     * Get whether the request was successful or not. If false, then you can inspect the error property of this object.
     *
     * In the case where the success value is true, you can check the data property of this object to get the result.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Ignored by Jackson, so a "cookies" field in the body is never bound here.
     */
    @JsonIgnore
    public void setCookies(Cookies cookies) {
        this.cookies = cookies;
    }

    /**
     * Represents an error that has occurred in Charon
     */
    public static class ApiError {
        private final String type;
        private final String message;

        @JsonCreator
        public ApiError(
                @JsonProperty("type") String type,
                @JsonProperty("message") String message) {
            this.type = type;
            this.message = message;
        }

        /**
         * Get the error message text
         */
        public String getMessage() {
            return message;
        }

        /**
         * Get the type of error.
         */
        public String getType() {
            return type;
        }
    }
}
