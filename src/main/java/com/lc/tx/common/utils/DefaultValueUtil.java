package com.lc.tx.common.utils;

import java.lang.reflect.Array;

public final class DefaultValueUtil {

  /** The zero value of a primitive type; null for objects and void. */
  public static Object getDefaultValue(final Class<?> type) {
    return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
  }
}
