// Stand-in for the permissions library's callback (not served here): told which asked permissions are held and
// which are not.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all is true when every asked permission is held. */
    void onGranted(List<String> permissions, boolean all);

    /** never is always false: the stand-in cannot tell a refusal for good from one for now. */
    void onDenied(List<String> permissions, boolean never);
}
