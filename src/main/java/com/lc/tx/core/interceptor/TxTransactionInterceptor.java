/*
 * Handles a method call caught by an aspect and returns its result.
 */
package com.lc.tx.core.interceptor;

import org.aspectj.lang.ProceedingJoinPoint;

public interface TxTransactionInterceptor {

  Object interceptor(ProceedingJoinPoint pjp) throws Throwable;
}
