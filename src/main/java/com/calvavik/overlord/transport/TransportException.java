/*
 * Unchecked exception that carries a message and an underlying cause for transport failures.
 */
package com.calvavik.overlord.transport;

/**
 * Convenience wrapper for exceptions
 */
public class TransportException extends RuntimeException {
    public TransportException(String message, Throwable e) {
        super(message, e);
    }
}
