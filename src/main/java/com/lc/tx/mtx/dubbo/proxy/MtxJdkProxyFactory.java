/*
 * Dubbo proxy factory that builds consumer proxies as JDK dynamic proxies over the given
 * interfaces, using the current thread's context class loader. Each interface call goes to an
 * MtxInvokerInvocationHandler that wraps the invoker.
 */
package com.lc.tx.mtx.dubbo.proxy;

import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.proxy.jdk.JdkProxyFactory;

import java.lang.reflect.Proxy;

/** Selected by a reference's proxy="mtx". */
public class MtxJdkProxyFactory extends JdkProxyFactory {

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getProxy(final Invoker<T> invoker, final Class<?>[] interfaces) {
    return (T) Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), interfaces,
        new MtxInvokerInvocationHandler(invoker));
  }
}
