/*
 * Groups dictionary entries under invoice_type, a list of Info records. Each record carries a key,
 * a value, a sort order, default and status flags, a remark and time stamps. Both levels are plain
 * holders with getters and setters and no logic, and the list is null until set.
 */
package com.dx.ybb_user_android.bean;

import java.util.List;

public class DictBean {
    /**
     * The getter returns the stored reference and the setter stores the caller's list, so changes
     * made through getInvoice_type() show up in this bean.
     */
    List<Info> invoice_type;


    public List<Info> getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(List<Info> invoice_type) {
        this.invoice_type = invoice_type;
    }

    /**
     * Info is an inner, non-static class, so code that creates one directly needs an enclosing
     * DictBean, as in dict.new Info().
     */
    public class Info{

        String createTime;
        String dictKey;
        String dictSign;
        /**
         * dictSort, isDefault and status are ints that read 0 when unset, so a missing value
         * cannot be told apart from an explicit 0.
         */
        int dictSort;
        String dictValue;
        String id;
        int isDefault;
        String remark;
        int status;
        String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getDictKey() {
            return dictKey;
        }

        public String getDictSign() {
            return dictSign;
        }

        public int getDictSort() {
            return dictSort;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDictKey(String dictKey) {
            this.dictKey = dictKey;
        }

        public void setDictSign(String dictSign) {
            this.dictSign = dictSign;
        }

        public void setDictSort(int dictSort) {
            this.dictSort = dictSort;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

}
