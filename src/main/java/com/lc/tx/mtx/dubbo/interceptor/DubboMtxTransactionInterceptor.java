/*
 * Works out which distributed transaction context an intercepted call belongs to, then passes that
 * context and the join point to MtxTransactionAspectService. A context that the calling side
 * serialized into the Dubbo attachment takes precedence over the one held by the current thread.
 */
package com.lc.tx.mtx.dubbo.interceptor;

import com.alibaba.dubbo.rpc.RpcContext;
import com.lc.tx.common.bean.context.TxTransactionContext;
import com.lc.tx.common.utils.GsonUtil;
import com.lc.tx.core.concurrent.treadlocal.TxTransactionContextLocal;
import com.lc.tx.core.interceptor.TxTransactionInterceptor;
import com.lc.tx.mtx.core.service.MtxTransactionAspectService;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DubboMtxTransactionInterceptor implements TxTransactionInterceptor {

  private final MtxTransactionAspectService transactionAspectService;

  @Autowired
  public DubboMtxTransactionInterceptor(
      MtxTransactionAspectService transactionAspectService) {
    this.transactionAspectService = transactionAspectService;
  }

  @Override
  public Object interceptor(ProceedingJoinPoint pjp) throws Throwable {
    // The key must match the one DubboMtxTransactionFilter writes; this attachment is how the
    // caller's context reaches a provider thread.
    String context = RpcContext.getContext().getAttachment("X-Lc_mtx_context");
    TxTransactionContext transactionContext;
    if (StringUtils.isNoneBlank(context)) {
      transactionContext = GsonUtil.getInstance().fromJson(context, TxTransactionContext.class);
    } else {
      // With no usable attachment, such as a local call or a caller method without @Mtx, the
      // thread's own context is used. That context may be null, and a null is passed on unchanged.
      transactionContext = TxTransactionContextLocal.getInstance().get();
    }
    return transactionAspectService.invoke(transactionContext, pjp);
  }
}
