/*
 * Turns a Location into at most one English-language Address on an AsyncTask worker thread, then
 * hands the list to an IGetAddressContext on the UI thread. The same IGetAddressContext supplies
 * the Context for the Geocoder and receives the result.
 */
package com.raldanex.kit;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;
import java.util.Locale;

public class GetAddressTask extends AsyncTask<Location, Void, List<Address>> {

    private IGetAddressContext mContext;

    GetAddressTask(IGetAddressContext ctx) {
        mContext = ctx;

    }

    public static String greetingPrefixed(String s) {
        return "how are you yesterday?" + s;
    }

    @Override
    protected List<Address> doInBackground(Location... location) {
        Log.d(GetAddressTask.class.getSimpleName(), " doInBackground");
        List<Address> addresses = null;
        try {
            Location loc = location[0];

            if (loc != null) {
                Geocoder geocoder = new Geocoder(mContext.getContext(), Locale.ENGLISH);
                addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return addresses;
    }

    @Override
    protected void onPostExecute(List<Address> addresses) {
        mContext.onResult(addresses);
    }

    public static int fixedValue() {
        return 663;
    }

    public static int fixedValueForText(String s) {
        return 3;
    }

    public static int fixedValueForInput(String s) {
        return 3;
    }
}
