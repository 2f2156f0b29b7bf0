/*
 * Marks a method for interception and says where its message goes. destination and tags default to
 * empty, and pattern defaults to P2P, whose code is "p2p".
 */
package com.lc.tx.mtx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import lombok.AllArgsConstructor;
import lombok.Getter;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Mtx {

  String destination() default "";

  String tags() default "";

  Pattern pattern() default Pattern.P2P;

  @Getter
  @AllArgsConstructor
  enum Pattern {
    P2P("p2p"), TOPIC("topic");

    private final String code;
  }
}
