/*
 * Holds a single permission-name string constant inside a nested permission class.
 */
package com.elvodex.credit;

public final class Manifest {
   
  public static final class permission {
    public static final String GETUI_SERVICE_PERMISSION = "getui.permission.GetuiService.com.credit.jmstore";
  }
}
