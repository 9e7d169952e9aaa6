/*
 * Holds one message record (title, text, send type, message type, deletion flag and time stamps)
 * together with messageSendList. That list holds inner Message entries, each linking a msgId and a
 * userId with its own status and deletion flag. Both classes are Serializable, so a record and its
 * list can be written to a Java object stream together. No method checks or converts values.
 */
package com.dx.ybb_user_android.bean;

import java.io.Serializable;
import java.util.List;

public class MsgListBean implements Serializable {

    String createTime;
    String id;
    /**
     * isDelete, msgSendType and msgType are ints that read 0 when unset, so an absent value and an
     * explicit 0 look alike.
     */
    int isDelete;
    int msgSendType;
    String msgText;
    String msgTitle;
    int msgType;
    String updateTime;
    /**
     * The getter returns the same list reference and the setter stores the caller's list, so edits
     * on either side affect this bean; the list is null until set.
     */
    List<Message> messageSendList;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public List<Message> getMessageSendList() {
        return messageSendList;
    }

    public int getMsgSendType() {
        return msgSendType;
    }

    public String getMsgText() {
        return msgText;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setMessageSendList(List<Message> messageSendList) {
        this.messageSendList = messageSendList;
    }

    public void setMsgSendType(int msgSendType) {
        this.msgSendType = msgSendType;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Message is a non-static inner class, so each instance holds a hidden reference to its
     * MsgListBean; serializing a Message therefore also writes that enclosing record.
     */
    public class Message implements Serializable{

        String createTime;
        String id;
        int isDelete;
        String msgId;
        int status;
        String updateTime;
        /**
         * userId is a boxed Long and may be null; assigning getUserId() to a long then throws
         * NullPointerException.
         */
        Long userId;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public String getMsgId() {
            return msgId;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Long getUserId() {
            return userId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }
    }
}
