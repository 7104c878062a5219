/*
 * Empty class in the app package, with no fields or methods.
 */
package com.elvodex.credit;

public class DataBindingInfo {}
