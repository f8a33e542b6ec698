/*
 * Maps an integer kind to one action on a single argument, so one class serves as many function
 * values, each held in the companion. Kinds 0–3, 27 and the fallback format their argument as
 * text. Kinds 5, 14, 16 and 17 start system settings screens themselves, and most other kinds hand
 * the Context to AlarmAppHelpers. Kinds 6, 23 and 26 return a Boolean. The argument is cast per
 * kind, so a caller must pass the type that kind expects.
 */
package app.alarm.ui2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import app.alarm.AlarmAppHelpers

/**
 * Settings launchers, status checks and formatters bundled in one function type;
 * [kind] selects the behaviour.
 */
class SettingsAction(private val kind: Int) : (Any?) -> Any? {
    /**
     * The result is whatever the chosen branch yields: a String, Boolean, null, Unit or the
     * helper's return value. A wrong or null argument makes the cast throw.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Example: Pair(7, "host") gives "id=7@host".
            0 -> { val p = p1 as Pair<*, *>; "id=${p.first}@${p.second}" }
            // toByte keeps the low 8 bits, and %x prints a negative Byte as unsigned, so 255 gives
            // "ff" and 300 gives "2c". Kinds 2, 3 and 27 do exactly the same.
            1 -> String.format("%02x", (p1 as Number).toByte())
            2 -> String.format("%02x", (p1 as Number).toByte())
            3 -> String.format("%02x", (p1 as Number).toByte())
            // Only checks that the argument is a Context, then returns null.
            4 -> { p1 as Context; null }
            5 -> { // requestBatteryOptimizationExemption
                val context = p1 as Context
                @SuppressLint("BatteryLife")
                val intent = Intent(
                    Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.parse("package:${context.packageName}")
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // FLAG_ACTIVITY_NEW_TASK is needed because the Context may not be an Activity. The
                // branch returns Unit, and kind 17 repeats this same request.
                context.startActivity(intent)
            }
            6 -> {
                val context = p1 as Context
                val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                // True when the app is already exempt from battery optimizations.
                pm.isIgnoringBatteryOptimizations(context.packageName)
            }
            // Kinds that call the same helper behave identically (7/21, 8/18, 9/19, 10/20,
            // 11/15/22/24, 12/13), so changing one kind leaves its twin unchanged.
            7 -> { val context = p1 as Context; AlarmAppHelpers.openAppStorageSettings(context) }
            8 -> { val context = p1 as Context; AlarmAppHelpers.openAppNotificationSettings(context) }
            9 -> { val context = p1 as Context; AlarmAppHelpers.openBatteryOptimizationSettings(context) }
            10 -> { val context = p1 as Context; AlarmAppHelpers.openLockScreenSettings(context) }
            11 -> { val context = p1 as Context; AlarmAppHelpers.openAppDetailsSettings(context) }
            12 -> { val context = p1 as Context; AlarmAppHelpers.openVendorPowerSettings(context) }
            13 -> { val context = p1 as Context; AlarmAppHelpers.openVendorPowerSettings(context) }
            14 -> { // open the app's notification settings
                val context = p1 as Context
                // The settings screen learns which app to show from EXTRA_APP_PACKAGE.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            15 -> { val context = p1 as Context; AlarmAppHelpers.openAppDetailsSettings(context) }
            16 -> { // requestExactAlarmPermission
                val context = p1 as Context
                // ACTION_REQUEST_SCHEDULE_EXACT_ALARM exists from Android 12 (API 31). On older
                // releases nothing is started and Unit is returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    @SuppressLint("InlinedApi")
                    val intent = Intent(
                        Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                        Uri.parse("package:${context.packageName}")
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else Unit
            }
            17 -> { // same request as kind 5
                val context = p1 as Context
                @SuppressLint("BatteryLife")
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${context.packageName}"))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            18 -> { val context = p1 as Context; AlarmAppHelpers.openAppNotificationSettings(context) }
            19 -> { val context = p1 as Context; AlarmAppHelpers.openBatteryOptimizationSettings(context) }
            20 -> { val context = p1 as Context; AlarmAppHelpers.openLockScreenSettings(context) }
            21 -> { val context = p1 as Context; AlarmAppHelpers.openAppStorageSettings(context) }
            22 -> { val context = p1 as Context; AlarmAppHelpers.openAppDetailsSettings(context) }
            23 -> { // checkNotificationPermissionStatus
                val context = p1 as Context
                // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older
                // releases report true without checking.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) true
                else Y0.e_2.a(
                    context, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            }
            24 -> { val context = p1 as Context; AlarmAppHelpers.openAppDetailsSettings(context) }
            25 -> { val context = p1 as Context; AlarmAppHelpers.canUseFullScreenIntent(context) }
            26 -> !(p1 as AlarmEntry).archived
            // Any kind not listed, such as 28, falls to the else branch, which truncates to Int,
            // so 3.9 gives "3".
            27 -> String.format("%02x", (p1 as Number).toByte())
            else -> (p1 as Number).toInt().toString()
        }
    }

    /** Shared instances, one per kind. */
    companion object {
        val idFormat = SettingsAction(0)
        val hexFormat1 = SettingsAction(1)
        val hexFormat2 = SettingsAction(2)
        val hexFormat3 = SettingsAction(3)
        val noopContext = SettingsAction(4)
        val requestIgnoreBatteryIntent = SettingsAction(5)
        val isIgnoringBatteryOptimized = SettingsAction(6)
        val openStorageSettings = SettingsAction(7)
        /**
         * Kind 8 opens the app's notification settings through AlarmAppHelpers, as kind 18 does.
         */
        val openSettingsEight = SettingsAction(8)
        val openSettingsNine = SettingsAction(9)
        val openSettingsTen = SettingsAction(10)
        val openSettingsEleven = SettingsAction(11)
        val openSettingsTwelve = SettingsAction(12)
        val openSettingsThirteen = SettingsAction(13)
        val openNotificationSettings = SettingsAction(14)
        val openSettingsFifteen = SettingsAction(15)
        /**
         * Does nothing below Android 12.
         */
        val requestExactAlarm = SettingsAction(16)
        val requestIgnoreBatteryIntentAlt = SettingsAction(17)
        val openSettingsEighteen = SettingsAction(18)
        val openSettingsNineteen = SettingsAction(19)
        val openSettingsTwenty = SettingsAction(20)
        val openSettingsTwentyOne = SettingsAction(21)
        val openSettingsTwentyTwo = SettingsAction(22)
        val checkNotificationPermission = SettingsAction(23)
        val openSettingsTwentyFour = SettingsAction(24)
        /**
         * Runs AlarmAppHelpers.canUseFullScreenIntent.
         */
        val hasPermission = SettingsAction(25)
        val isNotArchived = SettingsAction(26)
        val hexFormat27 = SettingsAction(27)
        /**
         * Kind 28 has no branch of its own and uses the integer-to-text fallback.
         */
        val intToString = SettingsAction(28)
    }
}
