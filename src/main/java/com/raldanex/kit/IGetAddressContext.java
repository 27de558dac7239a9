package com.raldanex.kit;

import android.content.Context;
import android.location.Address;

import java.util.List;

/**
 * Supplies the Geocoder's Context and receives its possibly null address list.
 */
public interface IGetAddressContext {
    Context getContext();

    void onResult(List<Address> addrs);
}
