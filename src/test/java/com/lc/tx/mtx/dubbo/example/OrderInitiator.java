/*
 * Initiating side of the example, with the payment reference injected by Spring.
 */
package com.lc.tx.mtx.dubbo.example;

import com.lc.tx.core.concurrent.treadlocal.TxTransactionContextLocal;
import com.lc.tx.mtx.annotation.Mtx;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OrderInitiator {

  @Autowired
  private OrderService orderService;

  /** Starts a transaction and pays through the remote service: {transaction id, receipt}. */
  @Mtx
  public String[] order(final String orderId, final int amount) {
    // The thread's context must already be set by the @Mtx interception. Called with none set,
    // get() returns null and this line throws NullPointerException.
    String transId = TxTransactionContextLocal.getInstance().get().getTransId();
    return new String[] {transId, orderService.pay(orderId, amount)};
  }
}
