/*
 * Around advice for every method annotated with @Mtx, which hands the join point to an injected
 * interceptor and returns its result. The interceptor must be set before any annotated method
 * runs.
 */
package com.lc.tx.mtx.core.interceptor;

import com.lc.tx.core.interceptor.TxTransactionInterceptor;
import lombok.Setter;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.core.Ordered;

@Aspect
public abstract class AbstractMtxTxTransactionAspect {

  @Setter
  private TxTransactionInterceptor txTransactionInterceptor;

  @Around("@annotation(com.lc.tx.mtx.annotation.Mtx)")
  public Object interceptMtxMethod(final ProceedingJoinPoint pjp) throws Throwable {
    return txTransactionInterceptor.interceptor(pjp);
  }

  /**
   * Ordered.HIGHEST_PRECEDENCE is Integer.MIN_VALUE, the value that sorts first.
   */
  public int getOrder() {
    return Ordered.HIGHEST_PRECEDENCE;
  }
}
