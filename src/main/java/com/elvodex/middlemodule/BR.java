package com.elvodex.middlemodule;

/**
 * Binding variable ids of this module's layouts, with the same values as com.elvodex.credit.BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int viewHolder = 6;
}
