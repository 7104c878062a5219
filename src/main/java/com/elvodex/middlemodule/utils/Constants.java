/*
 * String constants that represent an on/off switch as "1" and "0".
 */
package com.elvodex.middlemodule.utils;

public class Constants {

  public static final String FLAG_ON = "1";
  public static final String FLAG_OFF = "0";

}
