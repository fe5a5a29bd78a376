/*
 * Turns Android permission strings into user-facing group names taken from string resources, and
 * joins them into one display string. Both getPermissionString overloads feed a list into
 * permissionsToNames. That method maps each permission to a group label, drops duplicates, and
 * skips permissions that are unknown or do not apply to the running SDK. listToString then joins
 * the labels with "、", or returns an "unknown" label when nothing is left. Some labels depend on
 * Build.VERSION.SDK_INT, and the location and body-sensor labels also depend on which other
 * permissions appear in the same list.
 */
package com.soldera.common.utils.permission;

import android.content.Context;
import android.os.Build;

import com.soldera.common.R;

import java.util.ArrayList;
import java.util.List;

public final class PermissionNameConvert {

    /**
     * 将权限字符串装换成字符串转
     *
     * @param permissions 判断被拒绝的权限
     * @return 转化之后权限字符串
     */
    public static String getPermissionString(Context context, List<String> permissions) {
        // Example: [CAMERA, RECORD_AUDIO] gives the camera and microphone labels joined by "、"; a
        // list of only unrecognised names gives the unknown label.
        return listToString(context, permissionsToNames(context, permissions));
    }

    /**
     * 将一个权限字符串转换成组名
     *
     * @param permission 判断被拒绝的权限
     * @return 转化之后权限字符串
     */
    public static String getPermissionString(Context context, String permission) {
        // Wraps the single permission in a one-element list so the same mapping and the same
        // unknown fallback apply.
        List<String> permissions = new ArrayList<>();
        permissions.add(permission);
        return listToString(context, permissionsToNames(context, permissions));
    }

    /**
     * 将权限分组列表转换成字符串
     *
     * @param permissions 权限分组集合
     * @return 返回权限分组字符串
     */
    public static String listToString(Context context, List<String> permissions) {
        // Null or empty input yields the localized unknown label rather than an empty string. This
        // includes a list that came back empty because every permission was unrecognised or not
        // applicable on this SDK.
        if (permissions == null || permissions.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }

        StringBuilder builder = new StringBuilder();
        for (String permissionGroup : permissions) {
            // The separator goes before every label except the first, so there is no leading or
            // trailing "、"; e.g. [A, B, C] becomes "A、B、C".
            if (builder.length() == 0) {
                builder.append(permissionGroup);
            } else {
                builder.append("、").append(permissionGroup);
            }
        }
        return builder.toString();
    }

    /**
     * 获取权限组列表
     *
     * @param permissions 被拒绝权限列表
     * @return 转化之后的权限组列表
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        // Labels are kept in first-seen order, and each appears once because every add below is
        // guarded by a contains check.
        List<String> permissionGroups = new ArrayList<>();

        // A null context or a null list returns the empty list instead of failing.
        if (context == null) {
            return permissionGroups;
        }

        if (permissions == null) {
            return permissionGroups;
        }

        for (String permission : permissions) {
            String permissionGroup;
            switch (permission) {
                // 下面这几个是特殊权限需要单独申请，无法通过 ActivityCompat.requestPermissions 方法进行申请
                case "android.permission.NOTIFICATION_SERVICE":
                    permissionGroup = context.getString(R.string.common_permission_allow_notifications);
                    // The contains guard keeps each label once even when several permissions share
                    // it, as the phone, SMS and nearby-devices groups below do.
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    permissionGroup = context.getString(R.string.common_permission_install_unknown_apps);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.PACKAGE_USAGE_STATS":
                    permissionGroup = context.getString(R.string.common_permission_apps_with_usage_access);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    permissionGroup = context.getString(R.string.common_permission_display_over_other_apps);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.WRITE_SETTINGS":
                    permissionGroup = context.getString(R.string.common_permission_modify_system_settings);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    permissionGroup = context.getString(R.string.common_permission_alarms_reminders);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    permissionGroup = context.getString(R.string.common_permission_all_file_access);
                    // The all-file-access label is added only on Android 11 (R) and later; on
                    // older versions this permission contributes nothing, although the string is
                    // still looked up.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!permissionGroups.contains(permissionGroup)) {
                            permissionGroups.add(permissionGroup);
                        }
                    }
                    break;
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    permissionGroup = context.getString(R.string.common_permission_ignore_battery_optimize);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    permissionGroup = context.getString(R.string.common_permission_allow_notifications_access);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                    permissionGroup = context.getString(R.string.common_permission_picture_in_picture);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.BIND_VPN_SERVICE":
                    permissionGroup = context.getString(R.string.common_permission_vpn);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    permissionGroup = context.getString(R.string.common_permission_do_not_disturb_access);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "com.android.permission.GET_INSTALLED_APPS":
                    permissionGroup = context.getString(R.string.common_permission_get_installed_apps);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                // These phone-related permissions all share one label, so any mix of them produces
                // a single entry.
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "android.permission.ANSWER_PHONE_CALLS":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                    permissionGroup = context.getString(R.string.common_permission_phone);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.SEND_SMS":
                    permissionGroup = context.getString(R.string.common_permission_sms);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // From Android 10 (Q), call-log permissions get their own label. Before that
                    // they report the phone label, which the contains check merges with any phone
                    // entry already added.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        permissionGroup = context.getString(R.string.common_permission_call_logs);
                    } else {
                        permissionGroup = context.getString(R.string.common_permission_phone);
                    }
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    // Contacts and account access share one contacts label.
                    permissionGroup = context.getString(R.string.common_permission_contacts);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;


                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    permissionGroup = context.getString(R.string.common_permission_calendar);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.CAMERA":
                    // Camera maps one-to-one to its own label.
                    permissionGroup = context.getString(R.string.common_permission_camera);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;

                case "android.permission.BODY_SENSORS":
                case "android.permission.BODY_SENSORS_BACKGROUND":
                    // On Android 13 (TIRAMISU) and later, the background label is chosen only when
                    // plain BODY_SENSORS is absent from the same list. E.g.
                    // [BODY_SENSORS_BACKGROUND] alone gives the background label, while
                    // [BODY_SENSORS, BODY_SENSORS_BACKGROUND] gives only the body-sensors label,
                    // because both entries resolve to it and the second is deduplicated.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!permissions.contains("android.permission.BODY_SENSORS")) {
                            permissionGroup = context.getString(R.string.common_permission_body_sensors_background);
                        } else {
                            permissionGroup = context.getString(R.string.common_permission_body_sensors);
                        }
                    } else {
                        permissionGroup = context.getString(R.string.common_permission_body_sensors);
                    }
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;

                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                    // On Android 10+ the background-location label is chosen only when neither
                    // fine nor coarse location is in the list. E.g. [ACCESS_BACKGROUND_LOCATION]
                    // gives the background label, but adding ACCESS_FINE_LOCATION makes all three
                    // entries resolve to the plain location label, which is listed once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            !permissions.contains("android.permission.ACCESS_FINE_LOCATION") &&
                            !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        permissionGroup = context.getString(R.string.common_permission_location_background);
                    } else {
                        permissionGroup = context.getString(R.string.common_permission_location);
                    }
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    // Activity recognition uses the api30 label on Android 11 (R) and later and
                    // the api29 label below that; exactly one of them is added.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        permissionGroup = context.getString(R.string.common_permission_activity_recognition_api30);
                    } else {
                        permissionGroup = context.getString(R.string.common_permission_activity_recognition_api29);
                    }
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;

                case "android.permission.RECORD_AUDIO":
                    // Audio recording maps to the microphone label.
                    permissionGroup = context.getString(R.string.common_permission_microphone);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;

                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    // Read and write external storage share one storage label on every SDK.
                    permissionGroup = context.getString(R.string.common_permission_storage);
                    if (!permissionGroups.contains(permissionGroup)) {
                        permissionGroups.add(permissionGroup);
                    }
                    break;
                case "android.permission.ACCESS_MEDIA_LOCATION":
                    permissionGroup = context.getString(R.string.common_permission_access_media_location);
                    // Media location is counted only from Android 10 (Q); below that it adds
                    // nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (!permissionGroups.contains(permissionGroup)) {
                            permissionGroups.add(permissionGroup);
                        }
                    }
                    break;
                case "android.permission.READ_MEDIA_AUDIO":
                    permissionGroup = context.getString(R.string.common_permission_music_and_audio);
                    // The media-audio, media-image/video and post-notification labels are counted
                    // only on Android 13 (TIRAMISU) and later; older versions skip them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!permissionGroups.contains(permissionGroup)) {
                            permissionGroups.add(permissionGroup);
                        }
                    }
                    break;
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                    permissionGroup = context.getString(R.string.common_permission_image_and_video);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!permissionGroups.contains(permissionGroup)) {
                            permissionGroups.add(permissionGroup);
                        }
                    }
                    break;

                case "android.permission.POST_NOTIFICATIONS":
                    permissionGroup = context.getString(R.string.common_permission_post_notifications);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!permissionGroups.contains(permissionGroup)) {
                            permissionGroups.add(permissionGroup);
                        }
                    }
                    break;

                case "android.permission.NEARBY_WIFI_DEVICES":
                    // Nearby Wi-Fi devices and the Bluetooth permissions share the nearby-devices
                    // label. It is counted from Android 13 for Wi-Fi and from Android 12 (S) for
                    // Bluetooth, so a list holding both still shows it once.
                    permissionGroup = context.getString(R.string.common_permission_nearby_devices);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!permissionGroups.contains(permissionGroup)) {
                            permissionGroups.add(permissionGroup);
                        }
                    }
                    break;
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_SCAN":
                case "android.permission.BLUETOOTH_ADVERTISE":
                    permissionGroup = context.getString(R.string.common_permission_nearby_devices);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!permissionGroups.contains(permissionGroup)) {
                            permissionGroups.add(permissionGroup);
                        }
                    }
                    break;
                // Unrecognised permission strings are skipped without adding anything.
                default:
                    break;
            }
        }
        // May be empty; listToString turns an empty result into the unknown label.
        return permissionGroups;
    }
}
