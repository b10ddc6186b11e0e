// Stand-in for the AppsFlyer SDK: its standard event parameter names.
package com.appsflyer;

public interface AFInAppEventParameterName {
    String REVENUE = "af_revenue";
    String CURRENCY = "af_currency";
    String QUANTITY = "af_quantity";
}
