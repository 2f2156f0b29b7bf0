/*
 * Extends Dubbo's invoker-based proxy handler so that calls to interface methods marked @Mtx first
 * register the current transaction as a participant. The participant holds the destination, the
 * pattern code, a TxInvocation of class, method name, parameter types and arguments, and the
 * transaction id from the thread-local context. It is then handed to the MtxTransactionEngine
 * bean. Methods without @Mtx go straight to the superclass.
 */
package com.lc.tx.mtx.dubbo.proxy;

import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.proxy.InvokerInvocationHandler;
import com.lc.tx.common.bean.context.TxTransactionContext;
import com.lc.tx.common.bean.entity.TxInvocation;
import com.lc.tx.common.exception.TxRuntimeException;
import com.lc.tx.common.utils.DefaultValueUtil;
import com.lc.tx.core.concurrent.treadlocal.TxTransactionContextLocal;
import com.lc.tx.core.helper.SpringBeanUtil;
import com.lc.tx.mtx.annotation.Mtx;
import com.lc.tx.mtx.common.bean.entity.MtxTxParticipant;
import com.lc.tx.mtx.core.service.engine.MtxTransactionEngine;

import java.lang.reflect.Method;
import java.util.Objects;

public class MtxInvokerInvocationHandler extends InvokerInvocationHandler {

  /**
   * Passed to the superclass as its proxy argument; it stays null when the invoker-only
   * constructor is used.
   */
  private Object target;

  public MtxInvokerInvocationHandler(final Invoker<?> invoker) {
    super(invoker);
  }

  public <T> MtxInvokerInvocationHandler(final T target, final Invoker<T> invoker) {
    super(invoker);
    this.target = target;
  }

  @Override
  public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
    Mtx mtx = method.getAnnotation(Mtx.class);
    Class<?>[] parameterTypes = method.getParameterTypes();
    Class<?> clazz = method.getDeclaringClass();
    // The annotation is read from the called interface method itself.
    if (Objects.nonNull(mtx)) {
      final TxTransactionContext transactionContext = TxTransactionContextLocal.getInstance().get();
      try {
        MtxTxParticipant participant = buildParticipant(transactionContext, mtx, method, clazz, args, parameterTypes);
        // No participant is built when this thread has no active context. The engine is looked up
        // from the Spring context on every annotated call.
        if (Objects.nonNull(participant)) {
          MtxTransactionEngine transactionEngine =
              SpringBeanUtil.getInstance().getBean(MtxTransactionEngine.class);
          transactionEngine.registerParticipant(participant);
        }
        return super.invoke(target, method, args);
      } catch (Throwable throwable) {
        throwable.printStackTrace();
        return DefaultValueUtil.getDefaultValue(method.getReturnType());
      }
    }
    return super.invoke(target, method, args);
  }

  private MtxTxParticipant buildParticipant(final TxTransactionContext transactionContext, final Mtx mtx,
      final Method method, final Class<?> clazz, final Object[] args, final Class<?>... parameterTypes) throws TxRuntimeException {
    MtxTxParticipant participant = null;
    if (Objects.nonNull(transactionContext)) {
      final TxInvocation invocation = new TxInvocation(clazz, method.getName(), parameterTypes, args);
      String destination;
      // For example, destination "orders" with tags "tagA" becomes "orders,tagA", while empty tags
      // leave just "orders".
      if (mtx.tags().length() > 0) {
        destination = mtx.destination() + "," + mtx.tags();
      } else {
        destination = mtx.destination();
      }
      String pattern = mtx.pattern().getCode();
      participant = new MtxTxParticipant(destination, pattern, invocation);
      participant.setTransId(transactionContext.getTransId());
    }
    return participant;
  }
}
