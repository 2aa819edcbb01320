/*
 * Obtains the device's advertising identifiers (OAID, VAID, AAID) through the MdidSdkHelper
 * library and hands them as one JSON string to an AppIdsUpdater. The constructor loads the native
 * library unless the CPU ABI is x86, and records that choice in isArchSupport. getDeviceIds then
 * initialises the certificate from assets, sets a timeout and starts the SDK with this object as
 * listener. On failure codes getDeviceIds calls onSupport itself. onSupport builds the JSON and
 * calls the updater only when the supplier, the listener and the architecture check all pass.
 */
package com.game.lib.oaid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class OAIDHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;
    private final String TAG = "OAIDHelper";
    /**
     * Per instance: once InitCert succeeds, later getDeviceIds calls on the same object skip
     * reading the certificate again.
     */
    private boolean isCertInit = false;
    /**
     * Set only by loadLibrary. While it is false, onSupport returns before reading any identifier,
     * so the updater is never called.
     */
    private boolean isArchSupport= false;
    public OAIDHelper(AppIdsUpdater listener) {
        _listener = listener;
        loadLibrary("msaoaidsec");
    }

    public void getDeviceIds(Context context, boolean isUseCert, boolean isInit, boolean printLog, boolean isCloseActiveX){

        if(isCertInit == false){
            try {
                // The certificate asset is named after the package, e.g.
                // com.jalnovio.xlcs.cert.pem.
                String pemName = String.format("%s.cert.pem", context.getPackageName());
                Log.d(TAG,"pemName: "+pemName );
                // Catching Error rather than Exception means link or class-loading errors from the
                // native library are logged instead of crashing.
                isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context, pemName));
            } catch (Error error){
                error.printStackTrace();
            }
            if(!isCertInit){
                Log.e(TAG,"证书获取失败" );
            }
        }
        try{
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e){
            e.printStackTrace();
        }
        // Stays 0 if InitSdk throws. That value falls to the unknown-code branch, which makes no
        // onSupport call.
        int code = 0;
        try {
            code = MdidSdkHelper.InitSdk(context, isUseCert, isInit, printLog, isCloseActiveX, this);
        } catch (Error error){
            error.printStackTrace();
        }

        // Built before the branch so each failure code can pass a supplier to onSupport, letting
        // the updater still receive a result when initialisation fails.
        IdSupplierImpl _supplier = new IdSupplierImpl();
        //check result code here, and InitSdk will return an error code if any error occurs
        if (code == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(_supplier);
        } else if (code == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(_supplier);
        } else if (code == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(_supplier);
        } else if (code == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(_supplier);
        } else if (code == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(_supplier);
        } else if (code == 1008614) {
            // No onSupport call here: the result arrives later through the listener passed to
            // InitSdk.
            Log.i(TAG, "result delay (async)");
        } else if (code == 1008610) {
            Log.i(TAG, "result ok (sync)");
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + code);
        }
    }

    @Override
    public void onSupport(IdSupplier supplier) {

        Log.d(TAG, "onSupport-step-0 _supplier: "+supplier);
        if (supplier==null){
            Log.e(TAG, "onSupport: supplier is null");
            return;
        }
        Log.d(TAG, "onSupport-step-1 _listener: "+_listener);
        if(_listener == null)
        {
            Log.e(TAG, "onSupport: callbackListener is null");
            return;
        }
        Log.d(TAG, "onSupport-step-2 isArchSupport: "+isArchSupport);
        if(isArchSupport == false)
        {
            return;
        }
        String oaid = supplier.getOAID();
        String vaid = supplier.getVAID();
        String aaid = supplier.getAAID();

        String supportStr = "false";
        if (supplier.isSupported()) {
            supportStr = "true";
        }

        JSONObject value = new JSONObject();
        try {
            value.put("support",supportStr);
            value.put("OAID",oaid);
            value.put("VAID",vaid);
            value.put("AAID",aaid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null identifier is dropped by put, so its key is missing from the string. A put that
        // throws is only printed, so the string may hold fewer keys.
        _listener.OnIdsAvalid(value.toString());
    }

    public String loadLibrary(String name){

        try {
            // SystemProperties is a hidden platform class, reached by reflection to read
            // ro.product.cpu.abi. The empty default makes a missing property count as not x86.
            @SuppressLint("PrivateApi") Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            String arch = (String)get.invoke(systemProperties, "ro.product.cpu.abi", "");
            if(arch.contains("x86")) {
                isArchSupport = false;
            } else
            {
                isArchSupport = true;
                // GameApplication also loads this same library when the process starts.
                System.loadLibrary(name);
            }
        } catch (Throwable e) {
            Log.e(OAIDHelper.class.getSimpleName(), "loadLibrary: "+e.toString());
        }
        if(isArchSupport == false)
            return "Arch: x86\n";

        return "Arch: Not x86";

    }


    public String loadPemFromAssetFile(Context context, String pemFileName) {
        try (InputStream in = context.getAssets().open(pemFileName)) {
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String readLine = null;
            while ((readLine = br.readLine()) != null) {
                // readLine drops the line break, so one is appended to each line, keeping the
                // PEM's line structure, with a newline after the last line too.
                builder.append(readLine).append('\n');
            }
            Log.d(OAIDHelper.class.getSimpleName(), "loadPemFromAssetFile success");
            return builder.toString();
        } catch (IOException e) {
            Log.e(OAIDHelper.class.getSimpleName(), "loadPemFromAssetFile failed");
        }
        // Reached only after an IOException; InitCert then receives an empty string.
        return "";
    }



    /**
     * Callback that receives the identifiers as the single JSON string built by onSupport.
     */
    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }
}
