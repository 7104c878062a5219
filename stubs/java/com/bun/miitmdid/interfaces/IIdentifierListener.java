package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA device identifier SDK (not served): whether the device supports the
 * identifiers, and their supplier.
 */
public interface IIdentifierListener {
    void OnSupport(boolean support, IdSupplier supplier);
}
