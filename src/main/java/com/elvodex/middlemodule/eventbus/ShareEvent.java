/*
 * Share request data: which targets to offer (Qzone, WeChat, Moments, QQ, all on by default) and
 * the title, content, url and image url to share. It is filled either through the seven-argument
 * constructor or through Builder, which writes straight into one instance and returns that
 * instance from build.
 */
package com.elvodex.middlemodule.eventbus;

public class ShareEvent {

    public boolean showQzone = true;
    public boolean showWeChat = true;
    public boolean showMoments = true;
    public boolean showQq = true;

    public String title;
    public String content;
    /**
     * Starts as an empty string rather than null; the public constructor leaves it that way, and
     * only the Builder sets it.
     */
    public String imageUrl = "";
    public String url;

    private ShareEvent() {
    }

    public ShareEvent(String title, String content, String url, boolean showQzone, boolean showWeChat, boolean showMoments, boolean showQQ) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.showQzone = showQzone;
        this.showWeChat = showWeChat;
        this.showMoments = showMoments;
        this.showQq = showQQ;
    }

    /**
     * The builder holds one ShareEvent, and build returns that same instance every time, so a
     * setter called after build also changes the object already returned.
     */
    public static class Builder {
        private ShareEvent event;

        public Builder() {
            event = new ShareEvent();
        }

        public Builder setTitle(String title) {
            event.title = title;
            return this;
        }

        public Builder setContent(String content) {
            event.content = content;
            return this;
        }

        public Builder setUrl(String url) {
            event.url = url;
            return this;
        }

        public Builder setShowWeChat(boolean showWeChat) {
            event.showWeChat = showWeChat;
            return this;
        }

        /**
         * Writes the same field as setShowWeChat.
         */
        public Builder setWeChatEnabled(boolean showWeChat) {
            event.showWeChat = showWeChat;
            return this;
        }

        public Builder setShowMoments(boolean showMoments) {
            event.showMoments = showMoments;
            return this;
        }

        public Builder setShowQq(boolean showQq) {
            event.showQq = showQq;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            event.imageUrl = imageUrl;
            return this;
        }

        public ShareEvent build() {
            return event;
        }
    }

}
