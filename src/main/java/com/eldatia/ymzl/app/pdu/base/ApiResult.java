/*
 * Gets the server's answer text; doApi calls it on the main thread.
 */
package com.eldatia.ymzl.app.pdu.base;

public interface ApiResult {
    void onSuccess(String unit);
}
