/*
 * Unchecked exception that only carries a detail message to RuntimeException.
 */
package com.brarito.person.service.exception;

public class WcRuntimeException extends RuntimeException {
    public WcRuntimeException(String detailMessage) {
        super(detailMessage);
    }
}
