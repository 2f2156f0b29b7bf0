/*
 * Records a method call as its target class, method name, parameter types and arguments; only the
 * name can be read back.
 */
package com.lc.tx.common.bean.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public class TxInvocation {

  private final Class<?> targetClass;

  @Getter
  private final String methodName;

  private final Class<?>[] parameterTypes;

  private final Object[] args;
}
