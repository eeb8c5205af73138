/*
 * Extends the Getui SDK push service as is, adding no members or overrides.
 */
package com.zenvizo.push;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
