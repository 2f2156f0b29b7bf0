/*
 * One participant in a transaction. Destination, pattern and call are fixed at construction, while
 * the transaction id is set afterwards.
 */
package com.lc.tx.mtx.common.bean.entity;

import com.lc.tx.common.bean.entity.TxInvocation;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter
@RequiredArgsConstructor
public class MtxTxParticipant {

  private final String destination;

  private final String pattern;

  private final TxInvocation invocation;

  @Setter
  private String transId;
}
