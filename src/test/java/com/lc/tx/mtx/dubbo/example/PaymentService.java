/*
 * Payment call, marked for interception on the interface method itself.
 */
package com.lc.tx.mtx.dubbo.example;

import com.lc.tx.mtx.annotation.Mtx;

public interface PaymentService {

  @Mtx(destination = "orders", tags = "pay")
  String pay(String orderId, int amount);
}
