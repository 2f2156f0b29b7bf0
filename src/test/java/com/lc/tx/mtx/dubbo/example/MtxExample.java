/*
 * Runs the example from the command line. Arguments are read as pairs of order id and amount, and
 * each pair places one order and prints its transaction id, its receipt and the participants
 * recorded under that id.
 */
package com.lc.tx.mtx.dubbo.example;

import com.lc.tx.mtx.common.bean.entity.MtxTxParticipant;
import com.lc.tx.mtx.core.service.engine.MtxTransactionEngine;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MtxExample {

  public static void main(final String[] args) {
    ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("mtx-example.xml");
    OrderInitiator initiator = context.getBean(OrderInitiator.class);
    MtxTransactionEngine engine = context.getBean(MtxTransactionEngine.class);
    // Stepping by two and requiring i + 1 to exist drops a trailing unpaired argument: "A1 21 A2"
    // places only the A1 order.
    for (int i = 0; i + 1 < args.length; i += 2) {
      String[] result = initiator.order(args[i], Integer.parseInt(args[i + 1]));
      System.out.println("transaction " + result[0] + ", receipt: " + result[1]);
      for (MtxTxParticipant participant : engine.findParticipants(result[0])) {
        System.out.println("  participant " + participant.getDestination() + " "
            + participant.getPattern() + " " + participant.getInvocation().getMethodName());
      }
    }
    context.close();
  }
}
