// Stand-in for com.google.firebase.datatransport.TransportRegistrar: its factory lambdas hand out the transport runtime.
package com.google.firebase.datatransport;

import app.alarm.transport.runtime.DeliveryRuntime;

public final class TransportRegistrar {
    public static Object a(Q1.e_2 container) {
        return DeliveryRuntime.getInstance();
    }

    public static Object b(Q1.e_2 container) {
        return DeliveryRuntime.getInstance();
    }

    public static Object c(Q1.e_2 container) {
        return DeliveryRuntime.getInstance();
    }
}
