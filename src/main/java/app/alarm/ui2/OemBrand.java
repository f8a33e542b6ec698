/*
 * Six named device-brand constants, GENERIC being the last.
 */
package app.alarm.ui2;

public enum OemBrand {
    XIAOMI, HUAWEI, OPPO, VIVO, SAMSUNG, GENERIC
}
