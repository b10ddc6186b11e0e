// Stand-in for the AppsFlyer SDK: its standard event names.
package com.appsflyer;

public interface AFInAppEventType {
    String PURCHASE = "af_purchase";
}
