/*
 * Keeps one transaction context per thread behind a single shared instance. get returns null on a
 * thread where nothing was set, and a value stays until it is replaced, so callers must restore
 * earlier values themselves.
 */
package com.lc.tx.core.concurrent.treadlocal;

import com.lc.tx.common.bean.context.TxTransactionContext;

public final class TxTransactionContextLocal {

  private static final TxTransactionContextLocal INSTANCE = new TxTransactionContextLocal();

  private final ThreadLocal<TxTransactionContext> current = new ThreadLocal<>();

  public static TxTransactionContextLocal getInstance() {
    return INSTANCE;
  }

  public TxTransactionContext get() {
    return current.get();
  }

  public void set(final TxTransactionContext context) {
    current.set(context);
  }
}
