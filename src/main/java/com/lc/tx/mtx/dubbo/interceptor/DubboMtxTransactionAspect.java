/*
 * Declares a Spring-managed AspectJ aspect whose advice comes from AbstractMtxTxTransactionAspect.
 * The constructor hands the Dubbo interceptor to the base class through its setter, and that is
 * the only behaviour this subclass adds.
 */
package com.lc.tx.mtx.dubbo.interceptor;

import com.lc.tx.mtx.core.interceptor.AbstractMtxTxTransactionAspect;

import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.Ordered;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class DubboMtxTransactionAspect extends AbstractMtxTxTransactionAspect implements Ordered {

  @Autowired
  public DubboMtxTransactionAspect(DubboMtxTransactionInterceptor dubboMtxTransactionInterceptor) {
    super.setTxTransactionInterceptor(dubboMtxTransactionInterceptor);
  }
}
