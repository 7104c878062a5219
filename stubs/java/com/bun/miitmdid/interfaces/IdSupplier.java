package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA device identifier SDK (not served): the device's identifiers, empty when
 * the device has none.
 */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
