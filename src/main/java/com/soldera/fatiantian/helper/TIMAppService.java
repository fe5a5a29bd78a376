/*
 * Hooks into TUICore as an initializer that runs after TIMCommon: init stores the object as the
 * static instance, builds an OSS upload manager, then registers a service and two event handlers.
 * When a message-send status event carries an image, file, sound or video message, its local path
 * is uploaded together with a JSON string of group, sender, message id, time and a type code. The
 * upload callback posts the results to the LiveDataBus key "upload_tim_file". When a conference
 * finishes, its room id is reported through GlobalNetUtils.timRoomClose.
 */
package com.soldera.fatiantian.helper;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.soldera.base.utils.LiveDataBus;
import com.soldera.common.oss.OssUploadManagerTwo;
import com.soldera.fatiantian.net.GlobalNetUtils;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.annotations.TUIInitializerDependency;
import com.tencent.qcloud.tuicore.annotations.TUIInitializerID;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuicore.interfaces.TUIInitializer;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FileMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TUIInitializerID(value = "TIMAppService")
@TUIInitializerDependency("TIMCommon")
public class TIMAppService implements TUIInitializer, ITUIService, ITUINotification {

    /**
     * Assigned only in init, so getInstance returns null until TUICore has run the initializer.
     */
    private static TIMAppService instance;
    private OssUploadManagerTwo ossUploadManagerTwo;

    public static TIMAppService getInstance() {
        return instance;
    }

    @Override
    public void init(Context context) {
        instance = this;
        // Must run before initService, because the send-event handler calls
        // ossUploadManagerTwo.upload and would otherwise find it null.
        initOssUpload();
        initService();
    }

    private void initOssUpload() {
        ossUploadManagerTwo = new OssUploadManagerTwo();
        ossUploadManagerTwo.setCallback(urls -> {
            try {
                LogUtils.e(TIMAppService.class.getSimpleName(),urls.size());
                // The upload results are copied into a list of string maps and posted under
                // "upload_tim_file" for any observer of that key.
                ArrayList<Map<String, String>> strings = new ArrayList<>(urls);
                LiveDataBus.get().with("upload_tim_file",List.class).postValue(strings);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        });
    }

    private void initService(){
        TUICore.registerService("TIMAppService",this);
        TUICore.registerEvent("eventKeyMessageStatusChanged", "eventSubKeyMessageSend", (key, subKey, param) -> {
            try {
                TUIMessageBean bean = (TUIMessageBean) param.get("messageBean");
                if (bean != null) {
                    // These values go to upload as a JSON string; msgType codes are 6 image, 7
                    // file, 5 sound, 8 video.
                    Map<String,String> values = new HashMap<>();
                    values.put("group_id",bean.getV2TIMMessage().getGroupID());
                    values.put("send_id",bean.getV2TIMMessage().getSender());
                    values.put("message_id",bean.getV2TIMMessage().getMsgID());
                    values.put("time",String.valueOf(bean.getV2TIMMessage().getTimestamp()));
                    String path = "";
                    // Image, sound and video paths come from the bean; a file message reads it from
                    // the message's file element.
                    if (bean instanceof ImageMessageBean) {
                        path = ((ImageMessageBean) bean).getPath();
                        values.put("msgType","6");
                    } else if (bean instanceof FileMessageBean) {
                        path = bean.getV2TIMMessage().getFileElem().getPath();
                        values.put("msgType","7");
                    } else if (bean instanceof SoundMessageBean) {
                        path = ((SoundMessageBean) bean).getDataPath();
                        values.put("msgType","5");
                    } else if (bean instanceof VideoMessageBean) {
                        path = ((VideoMessageBean) bean).getVideoPath();
                        values.put("msgType","8");
                    }
                    LogUtils.e(TIMAppService.class.getSimpleName(),"onNotifyEvent key = " + key + "subKey = " + subKey + " param = " + path);
                    // Text and other message types leave path as "" and stop here, as does a null
                    // path, so nothing is uploaded for them.
                    if (path == null || path.isEmpty()) return;
                    List<String> files = new ArrayList<>();
                    files.add(path);
                    // One local file per upload, for example an image path with {"msgType":"6",
                    // ...} as its metadata.
                    ossUploadManagerTwo.upload(files, GsonUtils.toJson(values));
                }
            } catch (Exception e) {
                // Any exception, such as a param value that is not a TUIMessageBean, is printed
                // and the event is dropped.
                e.printStackTrace();
            }
        });

        TUICore.registerEvent("KEY_CONFERENCE","KEY_CONFERENCE_FINISHED",(key,subKey,param) -> {
            LogUtils.e(TIMAppService.class.getSimpleName(),"onNotifyEvent key = " + key + "subKey = " + subKey + " param = " + param);
            try {
                // If the "KEY_CONFERENCE" entry is absent, roomInfo is null and no close request
                // is sent.
                TUIRoomDefine.RoomInfo roomInfo = (TUIRoomDefine.RoomInfo) param.get("KEY_CONFERENCE");
                if (roomInfo != null) {
                    GlobalNetUtils.INSTANCE.timRoomClose(roomInfo.roomId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Left empty; the events are handled by the lambdas registered in initService.
     */
    @Override
    public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {

    }
}
