/*
 * Stand-in for TedPermission 2.x's PermissionListener (com.gun0912.tedpermission), which no package
 * registry serves: how TedPermission reports the outcome of a permission check.
 */
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
