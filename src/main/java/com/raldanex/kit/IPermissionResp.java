package com.raldanex.kit;

/**
 * Permission request callback: granted, or denied with a String array.
 */
public interface IPermissionResp {
    void onPermissionsGranted();
    void onPermissionsDenied(String[] permission);
}
