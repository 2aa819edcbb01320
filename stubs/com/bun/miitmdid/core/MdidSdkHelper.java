/*
 * Stand-in for the MSA device-id SDK (no registry serves it). Its certificate is a licence issued
 * for the app: InitCert always refuses, so InitSdk answers the certificate error when a
 * certificate is asked for, and otherwise that this device offers no ids.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    private static final int INIT_ERROR_CERT_ERROR = 1008616;
    private static long globalTimeout;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeout) {
        globalTimeout = timeout;
    }

    public static int InitSdk(Context context, boolean isUseCert, boolean isInit, boolean printLog,
                              boolean isCloseActiveX, IIdentifierListener listener) {
        return isUseCert ? INIT_ERROR_CERT_ERROR : INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
