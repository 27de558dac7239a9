package com.raldanex.kit;

import android.os.Bundle;

/**
 * Single Bundle callback, usually carrying "code" plus "data" or "err".
 */
public interface IResp {
    public void onResponse(Bundle data);
}
