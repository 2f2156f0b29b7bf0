/*
 * Holds the id of the transaction that the current work belongs to.
 */
package com.lc.tx.common.bean.context;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TxTransactionContext {

  private String transId;
}
