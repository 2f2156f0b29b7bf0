/*
 * Adds no methods; it is the type the example injects for paying.
 */
package com.lc.tx.mtx.dubbo.example;

public interface OrderService extends PaymentService {
}
