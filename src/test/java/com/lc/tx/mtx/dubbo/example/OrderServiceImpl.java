/*
 * Provider side of the example payment.
 */
package com.lc.tx.mtx.dubbo.example;

import com.lc.tx.core.concurrent.treadlocal.TxTransactionContextLocal;
import com.lc.tx.mtx.annotation.Mtx;

import org.springframework.stereotype.Component;

@Component
public class OrderServiceImpl implements OrderService {

  @Override
  @Mtx(destination = "orders", tags = "pay")
  public String pay(final String orderId, final int amount) {
    // Non-positive amounts fail, for example pay("A2", 0), which the test uses to check failed
    // calls.
    if (amount <= 0) {
      throw new IllegalArgumentException("amount must be above 0: " + amount);
    }
    // The receipt reads the provider thread's transaction id, so it shows which transaction the
    // call ran under.
    return "order " + orderId + " paid " + amount + " under "
        + TxTransactionContextLocal.getInstance().get().getTransId();
  }
}
