package com.calvavik.overlord.formatter;

/**
 * Convenience wrapper for exceptions
 */
public class FormatException extends RuntimeException {

}
