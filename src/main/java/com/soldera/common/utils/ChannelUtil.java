/*
 * Resolves the app's distribution channel once per process and caches it in a static field. It
 * first scans the installed APK's zip entries for a name starting with a fixed prefix and takes
 * the rest of that name as the channel. Failing that, it reads the UMENG_CHANNEL meta-data value
 * from the manifest, and failing both it uses "1000". Later calls return the cached string without
 * opening the package again.
 */
package com.soldera.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    private static final String CHANNEL_FILE_PREFIX = "_app_channel_";
    /**
     * Cache of the resolved channel. The empty string means "not resolved yet", so getChannelName
     * keeps recomputing for as long as it stays empty.
     */
    public static String channelValue = "";

    /**
     * 获取渠道号
     * 先查找APK中以渠道前缀命名的文件，找不到时读取 UMENG_CHANNEL 元数据，都没有则使用默认值 "1000"。
     * 结果会缓存在 channelValue 中。
     *
     * @param context
     * @return 渠道号
     */
    public static String getChannelName(Context context) {
        if (channelValue.isEmpty()) {
            String channelName = null;
            try {
                String apkPath = context.getPackageResourcePath();
                ZipFile zipfile = new ZipFile(apkPath);
                Enumeration<? extends ZipEntry> entries = zipfile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry ze = entries.nextElement();
                    // Example: an entry named "_app_channel_abc" gives the channel "abc"; the
                    // first match in archive order wins.
                    if (ze.getName().startsWith(CHANNEL_FILE_PREFIX)) {
                        channelName = ze.getName().substring(CHANNEL_FILE_PREFIX.length());
                        break;
                    }
                }
                zipfile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The meta-data is consulted only when no prefixed entry was found or the APK could
            // not be read.
            if (channelName == null) {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    Object obj = applicationInfo.metaData.get("UMENG_CHANNEL");
                    channelName = obj == null ? null : String.valueOf(obj);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            System.err.println("channelName=" + channelName);
            // A null from both lookups falls back to "1000", so callers never get null.
            channelValue = channelName == null ? "1000" : channelName;
            return channelValue;
        }
        return channelValue;
    }
}
