/*
 * Runs an intercepted call inside a transaction context bound to the current thread.
 */
package com.lc.tx.mtx.core.service;

import com.lc.tx.common.bean.context.TxTransactionContext;
import com.lc.tx.core.concurrent.treadlocal.TxTransactionContextLocal;
import java.util.Objects;
import java.util.UUID;
import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.stereotype.Component;

@Component
public class MtxTransactionAspectService {

  /**
   * A null context starts a new transaction with a random UUID id, and a given context is joined
   * as it is. The thread's earlier context is saved and put back in finally. After a nested call
   * or a thrown exception the thread therefore holds what it held before, for example null again
   * after an outermost call.
   */
  public Object invoke(final TxTransactionContext context, final ProceedingJoinPoint pjp) throws Throwable {
    TxTransactionContext current = context;
    // No context: this call starts the transaction.
    if (Objects.isNull(current)) {
      current = new TxTransactionContext();
      current.setTransId(UUID.randomUUID().toString());
    }
    final TxTransactionContextLocal local = TxTransactionContextLocal.getInstance();
    final TxTransactionContext previous = local.get();
    local.set(current);
    try {
      return pjp.proceed();
    } finally {
      local.set(previous);
    }
  }
}
