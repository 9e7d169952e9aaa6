/*
 * Wraps a list of SubServerBean entries, each holding a service telephone with answer, create and
 * update times and an id, all stored as Strings. No field is checked or converted, so time values
 * are whatever text was supplied and must be parsed before comparing as times.
 */
package com.dx.ybb_user_android.bean;

import java.util.List;

public class ServerBean {

    /**
     * Left null until setList is called, so iterating getList on a fresh instance throws a
     * NullPointerException.
     */
    List<SubServerBean> list;

    /**
     * A non-static inner class, so an enclosing ServerBean is needed to create one.
     */
    public class SubServerBean{
        String answerTime;
        String createTime;
        String id;
        String serviceTelephone;
        String updateTime;

        public String getAnswerTime() {
            return answerTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getServiceTelephone() {
            return serviceTelephone;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setServiceTelephone(String serviceTelephone) {
            this.serviceTelephone = serviceTelephone;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    public List<SubServerBean> getList() {
        return list;
    }

    public void setList(List<SubServerBean> list) {
        this.list = list;
    }
}
