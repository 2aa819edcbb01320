/*
 * Stand-in for the MSA device-id SDK's listener (no registry serves the SDK).
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
