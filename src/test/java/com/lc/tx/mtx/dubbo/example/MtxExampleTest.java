/*
 * Tests the example against one Spring context, started before all tests and closed after them.
 * Each order call starts its own transaction, so a lookup by the returned id sees only that call's
 * participants.
 */
package com.lc.tx.mtx.dubbo.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.dubbo.rpc.service.EchoService;
import com.lc.tx.core.concurrent.treadlocal.TxTransactionContextLocal;
import com.lc.tx.mtx.common.bean.entity.MtxTxParticipant;
import com.lc.tx.mtx.core.service.engine.MtxTransactionEngine;

import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MtxExampleTest {

  private static ClassPathXmlApplicationContext context;

  private static OrderInitiator initiator;

  private static MtxTransactionEngine engine;

  @BeforeClass
  public static void start() {
    context = new ClassPathXmlApplicationContext("mtx-example.xml");
    initiator = context.getBean(OrderInitiator.class);
    engine = context.getBean(MtxTransactionEngine.class);
  }

  @AfterClass
  public static void stop() {
    context.close();
  }

  @Test
  public void providerRunsUnderTheInitiatorsTransaction() {
    String[] result = initiator.order("A1", 21);
    // The receipt must carry the same transaction id the initiator read, which shows the provider
    // ran under it. The thread's context must be back to null afterwards.
    assertEquals("order A1 paid 21 under " + result[0], result[1]);
    assertNull(TxTransactionContextLocal.getInstance().get());
  }

  @Test
  public void callIsRecordedAsParticipant() {
    List<MtxTxParticipant> participants = engine.findParticipants(initiator.order("A1", 21)[0]);
    assertEquals(1, participants.size());
    MtxTxParticipant participant = participants.get(0);
    // The expected destination joins the annotation's destination and tags with a comma, and the
    // pattern is the default P2P code.
    assertEquals("orders,pay", participant.getDestination());
    assertEquals("p2p", participant.getPattern());
    assertEquals("pay", participant.getInvocation().getMethodName());
  }

  @Test
  public void failedCallGivesDefaultValueAndStaysRecorded() {
    // An amount of 0 makes pay throw. The caller is expected to get null, the default for a String
    // return, while the call still counts as a participant.
    String[] result = initiator.order("A2", 0);
    assertNull(result[1]);
    assertEquals(1, engine.findParticipants(result[0]).size());
  }

  @Test
  public void echoCallPassesTheFilter() {
    // The orderService bean is also an EchoService, and $echo must return its argument.
    assertEquals("OK", ((EchoService) context.getBean("orderService")).$echo("OK"));
  }
}
