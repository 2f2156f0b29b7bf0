package com.lc.tx.mtx.dubbo.filter;

import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.lc.tx.common.bean.context.TxTransactionContext;
import com.lc.tx.common.utils.GsonUtil;
import com.lc.tx.core.concurrent.treadlocal.TxTransactionContextLocal;
import com.lc.tx.mtx.annotation.Mtx;

import java.lang.reflect.Method;
import java.util.Objects;

@Activate(group = {"server", "consumer"})
public class DubboMtxTransactionFilter implements Filter {

  @Override
  public Result invoke(final Invoker<?> invoker, final Invocation invocation)
      throws RpcException {

    String methodName = invocation.getMethodName();
    Class<?> clazz = invoker.getInterface();
    Class<?>[] parameterTypes = invocation.getParameterTypes();
    Mtx mtx = null;
    try {
      // The method may be declared on the invoked interface or inherited.
      Method method = clazz.getMethod(methodName, parameterTypes);
      mtx = method.getAnnotation(Mtx.class);
    } catch (NoSuchMethodException e) {
      // one that the interface lacks, such as $echo, has no @Mtx
    }
    if (Objects.nonNull(mtx)) {
      final TxTransactionContext transactionContext =
          TxTransactionContextLocal.getInstance().get();
      // The attachment is set only for @Mtx methods called while a context is bound. Its key must
      // match the one DubboMtxTransactionInterceptor reads.
      if (Objects.nonNull(transactionContext)) {
        // pass the current transaction context to the remote side as an attachment
        RpcContext.getContext().setAttachment("X-Lc_mtx_context",
            GsonUtil.getInstance().toJson(transactionContext));
      }
    }
    return invoker.invoke(invocation);
  }

}
