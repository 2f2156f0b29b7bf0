/*
 * Lets code outside Spring look up beans. Spring calls setApplicationContext on the component
 * bean, which fills the static context field. getInstance returns a different object that reads
 * the same field, so getBean works only after the container has started.
 */
package com.lc.tx.core.helper;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class SpringBeanUtil implements ApplicationContextAware {

  private static final SpringBeanUtil INSTANCE = new SpringBeanUtil();

  private static ApplicationContext context;

  public static SpringBeanUtil getInstance() {
    return INSTANCE;
  }

  public <T> T getBean(final Class<T> type) {
    return context.getBean(type);
  }

  @Override
  public void setApplicationContext(final ApplicationContext applicationContext) {
    context = applicationContext;
  }
}
