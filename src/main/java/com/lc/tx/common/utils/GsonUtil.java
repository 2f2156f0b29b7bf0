/*
 * Hands out one shared Gson instance, which Gson allows to be used across threads.
 */
package com.lc.tx.common.utils;

import com.google.gson.Gson;

public final class GsonUtil {

  private static final Gson GSON = new Gson();

  public static Gson getInstance() {
    return GSON;
  }
}
