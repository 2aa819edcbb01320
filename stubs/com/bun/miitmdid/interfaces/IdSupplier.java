/*
 * Stand-in for the MSA device-id SDK's id supplier (no registry serves the SDK).
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();

    boolean isSupported();
}
