/*
 * Unchecked exception that carries another throwable as its cause.
 */
package com.lc.tx.common.exception;

public class TxRuntimeException extends RuntimeException {

  public TxRuntimeException(final Throwable cause) {
    super(cause);
  }
}
