/*
 * Fixes the binding variable ids 0 to 6; InnerLayoutIdLookup's sibling InnerBrLookup in the app
 * mapper holds these same numbers as names, so both change together.
 */
package com.elvodex.credit;

/**
 * Binding variable ids of the app's layouts. The binding classes compare these literal values, so
 * they are fixed here rather than numbered alphabetically.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int adapter = 2;

  public static final int data = 3;

  public static final int clickDelegate = 4;

  public static final int vm = 5;

  public static final int viewHolder = 6;
}
