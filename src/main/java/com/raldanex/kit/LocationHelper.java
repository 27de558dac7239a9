/*
 * Keeps the device's latest location and its reverse-geocoded address in static fields and reports
 * them to callers as a JSON string. setContext must run first, because it creates the location
 * manager and listeners that the location methods use. When nothing is cached, getLocation starts
 * init, which requests permissions and then calls onInitFinished and updateLocation.
 * updateLocation reads last-known fixes and, if needed, asks for live updates. Each new fix goes
 * through setLocation, which caches it, starts an address lookup and stops updates; the host
 * activity forwards onPause, onResume and onActivityResult.
 */
package com.raldanex.kit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.raldanex.sdk.utils.Constants;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationHelper {
    private static String TAG = "LocationHelper";

    /**
     * Request code for the location settings screen; onActivityResult acts only when this code
     * comes back.
     */
    private static int REQCODE_SETTING = Constants.getUniqueReqCode();

    /**
     * Host activity from setContext, used for strings, toasts, starting the settings screen and
     * reaching the UI thread.
     */
    private static Activity context = null;
    private static String cbkey = "";
    private static String callback = "";
    /**
     * Cached fix and address. sAddress is filled later by the address lookup, so the first
     * successful report can lack the address keys.
     */
    private static Location sLocation = null;
    private static Address  sAddress = null;
    private static LocationManager sLocationManager = null;
    /**
     * Set to true only in onInitFinished; until then updateLocation returns without doing
     * anything.
     */
    private static boolean isInit=false;
    private static LocationListener sLocationListener = null;
    private static GpsStatus.Listener sGpsListener = null;
    private static IGetAddressContext sGetAddressContext = null;
    /**
     * When true, a granted permission is not enough: the GPS provider must also be enabled, or the
     * user is sent to the settings screen.
     */
    private static boolean isCheckGps = false;

    /**
     * Returns at once and never waits for a fix. Codes: 0 = cached fix, -1 = not initialised and
     * mode <= 0, -2 = init just started, -3 = initialised but no fix yet, refresh started. Callers
     * must call again to see results.
     */
    public static String getLocation(final int mode)
    {
        String result = "";
        JSONObject jsonResult = new JSONObject();

        try
        {
            if (sLocation != null)
            {
                jsonResult.put("code", 0);
                jsonResult.put("longitude", sLocation.getLongitude());
                jsonResult.put("latitude", sLocation.getLatitude());
                jsonResult.put("time", sLocation.getTime());
                if (sAddress != null){
                    jsonResult.put("countryCode", sAddress.getCountryCode());
                    jsonResult.put("country", sAddress.getCountryName());
                    jsonResult.put("provice", sAddress.getAdminArea());
                    jsonResult.put("city", sAddress.getLocality());
                    jsonResult.put("street", sAddress.getAddressLine(0));
                    jsonResult.put("name", sAddress.getAddressLine(1));
                }
                result = jsonResult.toString();
            }
            else
            {
                // Only a positive mode starts the permission flow; mode 2 additionally suppresses
                // the denial toast.
                if (isInit == false)
                {
                    if (mode > 0){
                        jsonResult.put("code", -2);
                        init(mode);
                    }
                    else{
                        jsonResult.put("code", -1);
                    }
                }
                else{
                    jsonResult.put("code", -3);
                    updateLocation();
                }
                result = jsonResult.toString();
            }
        }
        catch (JSONException e)
        {
            // Returns whatever fields were put before the failure.
            e.printStackTrace();
            result = jsonResult.toString();
        }
        return result;
    }


    /**
     * Permission handling is asynchronous, so initialisation finishes in these callbacks and never
     * inside getLocation.
     */
    private static void init(final int mode)
    {
        PermissionRequest.requestPermission(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                new IPermissionResp(){
                    public void onPermissionsDenied(String[] deniedPermissions) {
                        Log.w(TAG, "onPermissionsDenied");
                        // Mode 2 is the silent mode: permission denial is only logged.
                        if (mode != 2) {
                            String msg = context.getString(R.string.location_permission_warning);
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onPermissionsGranted() {
                        if (isCheckGps)
                        {
                            if (!sLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                                Log.w(TAG, "GPS_PROVIDER is disable");
                                String msg=context.getString(R.string.gps_permission_warning);
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                // The outcome comes back through onActivityResult, which the host
                                // activity must forward for initialisation to continue.
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                context.startActivityForResult(intent,REQCODE_SETTING);
                            }
                            else {
                                onInitFinished();
                                updateLocation();
                            }
                        }
                        else {

                            onInitFinished();
                            updateLocation();
                        }
                    }
                });
    }

    /**
     * If GPS is still disabled, isInit stays false, and the next getLocation call with mode > 0
     * goes through init again.
     */
    public static void onActivityResult(int reqCode, int resultCode, Intent data)
    {
        if (REQCODE_SETTING == reqCode)
        {
            if (!sLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                Log.w(TAG, "GPS_PROVIDER is disable 2");
            }
            else {
                onInitFinished();
                updateLocation();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private static void onInitFinished()
    {
        // API 24 and up use GnssStatus.Callback; older versions use the sGpsListener built in
        // setContext. Both only log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sLocationManager.registerGnssStatusCallback(new GnssStatus.Callback() {
                //卫星状态信息
                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    super.onSatelliteStatusChanged(status);
                    Log.i(TAG, "GPS_EVENT_SATELLITE_STATUS");
                    int nums = status.getSatelliteCount();
                    Log.i(TAG, "Found：" + nums + " gps satellites");
                }

                //定位启动
                @Override
                public void onStarted() {
                    super.onStarted();
                    Log.i(TAG, "GPS_EVENT_STARTED");
                }

                //定位结束
                @Override
                public void onStopped() {
                    super.onStopped();
                    Log.i(TAG, "GPS_EVENT_STOPPED");
                }

                //第一次定位
                @Override
                public void onFirstFix(int ttffMillis) {
                    super.onFirstFix(ttffMillis);
                    Log.i(TAG, "GPS_EVENT_FIRST_FIX");
                }
            });
        }
        else
        {
            sLocationManager.addGpsStatusListener(sGpsListener);
        }
        // Must be set before the updateLocation that follows, which otherwise returns early.
        isInit = true;
    }

    /**
     * Stops updates while paused; onResume does nothing until isInit is true.
     */
    public static void onPause()
    {
        removeLocationListener();
    }

    public static void onResume()
    {
        updateLocation();
    }

    private static void removeLocationListener()
    {
        Log.d(TAG, "removeLocationListener");
        // Needs setContext to have created sLocationManager and sLocationListener.
        sLocationManager.removeUpdates(sLocationListener);
    }

    /**
     * Must be called before any location method, because they dereference the manager and
     * listeners created here.
     */
    public static void setContext(Activity _context)
    {
        context = _context;
        sLocationManager = (LocationManager)context.getSystemService(Service.LOCATION_SERVICE);
        sLocationListener = new LocationListener() {
            // Provider's status changes
            public void onProviderDisabled(String provider) {
                Log.d(TAG, "onProviderDisabled: " + provider);
            }

            public void onProviderEnabled(String provider) {
                Log.d(TAG, "onProviderEnabled: " + provider);
            }

            public void onStatusChanged(String provider, int status,
                                        Bundle extras) {
                Log.d(TAG, "onStatusChanged: " + status);
                switch (status) {
                    case LocationProvider.AVAILABLE: {
                        Log.i(TAG, provider + " AVAILABLE");
                        break;
                    }
                    case LocationProvider.OUT_OF_SERVICE: {
                        Log.i(TAG, provider + " OUT_OF_SERVICE");
                        break;
                    }
                    case LocationProvider.TEMPORARILY_UNAVAILABLE: {
                        Log.i(TAG, provider + " TEMPORARILY_UNAVAILABLE");
                        break;
                    }
                }
            }

            // location's status change
            public void onLocationChanged(Location location) {
                Log.d(TAG, "onLocationChanged");
                if (location != null){
                    setLocation(location);
                }
            }
        };

        sGpsListener = new GpsStatus.Listener() {
            @Override
            public void onGpsStatusChanged(int event) {
                switch (event){
                    case GpsStatus.GPS_EVENT_SATELLITE_STATUS:{
                        Log.d(TAG, "GPS_EVENT_SATELLITE_STATUS");
                        // The loop stops once count exceeds maxSatellites, so the logged number is
                        // at most maxSatellites + 1. For example, with max 3 and 5 satellites it
                        // logs 4.
                        GpsStatus gpsStatus = sLocationManager.getGpsStatus(null);
                        int maxSatellites = gpsStatus.getMaxSatellites();
                        Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
                        int count = 0;
                        while (iters.hasNext() && count <= maxSatellites){
                            iters.next();
                            count++;
                        }
                        Log.d(TAG, "found " + count + " Satellites");
                        break;
                    }
                    case GpsStatus.GPS_EVENT_STOPPED:
                    {
                        Log.d(TAG, "GPS_EVENT_STOPPED");
                    }
                    break;
                    case GpsStatus.GPS_EVENT_STARTED:
                    {
                        Log.d(TAG, "GPS_EVENT_STARTED");
                    }
                    break;
                    case GpsStatus.GPS_EVENT_FIRST_FIX:{
                        Log.d(TAG, "GPS_EVENT_FIRST_FIX");
                    }
                    break;
                }
            }
        };

        sGetAddressContext = new IGetAddressContext(){
            @Override
            public Context getContext(){
                return context;
            }

            @Override
            public void onResult(List<Address> listLocationAddress){
                Log.d(TAG, "get address response");
                if (listLocationAddress != null) {
                    if(listLocationAddress.size() > 0){
                        for(int i = 0; i < listLocationAddress.size(); i++){
                            Log.d(TAG, "getAddress" + i + ":" + listLocationAddress.get(i).toString());
                        }
                        sAddress = listLocationAddress.get(0);
                    }
                } else{
                    Log.w(TAG, "address locate failed");
                }
            }
        };
    }

    /**
     * Any non-null location replaces the cache, whatever its age. GetAddressTask's result reaches
     * sAddress through sGetAddressContext.onResult.
     */
    private static void setLocation(Location location){
        if (location == null){
            return;
        }

        Log.d(TAG, "new location：" + location.toString());
        Log.d(TAG, "time:" + location.getTime());
        Log.d(TAG, "lati:" + location.getLatitude());
        Log.d(TAG, "longi:" + location.getLongitude());

        sLocation = location;
        GetAddressTask getAddressTask = new GetAddressTask(sGetAddressContext);
        getAddressTask.execute(location);
        removeLocationListener();
    }

    @SuppressLint("MissingPermission")
    private static void updateLocation(){
        if (!isInit){
            return;
        }
        Log.d(TAG, "update location");
        // Starts from no active request, so the live request below is the only registration.
        removeLocationListener();

        // Lists only enabled providers.
        final List<String> providerList = sLocationManager.getProviders(true);

        //Get last known result
        if (providerList.contains(LocationManager.NETWORK_PROVIDER)){
            providerList.remove(LocationManager.NETWORK_PROVIDER);
            providerList.add(0, LocationManager.NETWORK_PROVIDER);
        }
        if (providerList.contains(LocationManager.GPS_PROVIDER)){
            providerList.remove(LocationManager.GPS_PROVIDER);
            providerList.add(0, LocationManager.GPS_PROVIDER);
        }
        // The first provider with any last-known fix wins, even if another provider holds a newer
        // fix.
        for (String providerName : providerList) {
            Location location = sLocationManager.getLastKnownLocation(providerName);
            Log.d(TAG, "type:" + providerName);
            if (location != null) {
                setLocation(location);
                break;
            }else{
                Log.d(TAG, "no data");
            }
        }

        // 1800000 ms is 30 minutes. Live updates (every 3000 ms, no minimum distance) are
        // requested when there is no cached fix or it is older than that. Registration is posted
        // to the UI thread because this form of requestLocationUpdates delivers callbacks on the
        // calling thread's Looper.
        if (sLocation == null || new Date().getTime() - sLocation.getTime() > 1800000){
            context.runOnUiThread(new Runnable() {
                public void run() {
                    for (String providerName : providerList){
                        Log.d(TAG, providerName + " requestLocationUpdates");
                        sLocationManager.requestLocationUpdates(providerName, 3000, 0, sLocationListener);
                    }
                }
            });
        }
    }

    /**
     * Appends name directly after the fixed text, with no separator.
     */
    public static String buildGreeting(String name) {
        return "how are you yesterday?" + name;
    }

    /**
     * Ignores name and always returns 3.
     */
    public  static  int getDefaultPriority(String name) {
        return 1+2;
    }

    /**
     * Ignores featureName and always returns false.
     */
    public  static boolean isEnabled(String featureName) {
        return false;
    }

    /**
     * Uses int arithmetic, so large inputs wrap around. For example, a=2, b=1, c=3 gives 6 + 1 + 6
     * + 54 = 67.
     */
    public  static  int computeWeightedSum(int a, int b, int c) {
        return 3*a + b + 2*c + a*b*c*c*c;
    }
}
