package com.example.leavelibrary;

/**
 * One message of the leave pane. The type tells what it holds and who sent it: an odd type is sent
 * by this user (shown on the right), an even one by the other side.
 */
public class ChatMessageBean {

    public static final int TEXT_ME = 1;
    public static final int IMAGE_OTHER = 2;
    public static final int IMAGE_ME = 3;
    public static final int VOICE_OTHER = 4;
    public static final int VOICE_ME = 5;

    private int type;
    private String userContent;    //文字内容
    private String imageLocal;     //图片地址
    private String userVoiceUrl;   //语音地址
    private float userVoiceTime;   //语音时长（秒）
    private String time;           //发送时间，秒数或已格式化的文字
    private int sendState;         //1 已发送

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMine() {
        return type % 2 == 1;
    }

    public boolean isImage() {
        return type == IMAGE_OTHER || type == IMAGE_ME;
    }

    public boolean isVoice() {
        return type == VOICE_OTHER || type == VOICE_ME;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }

    public String getImageLocal() {
        return imageLocal;
    }

    public void setImageLocal(String imageLocal) {
        this.imageLocal = imageLocal;
    }

    public void setUserVoiceUrl(String userVoiceUrl) {
        this.userVoiceUrl = userVoiceUrl;
    }

    public float getUserVoiceTime() {
        return userVoiceTime;
    }

    public void setUserVoiceTime(float userVoiceTime) {
        this.userVoiceTime = userVoiceTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }
}
