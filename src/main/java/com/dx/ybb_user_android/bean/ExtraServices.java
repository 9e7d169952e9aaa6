/*
 * Holds one dictionary-style entry with key, value, sign, sort order, default and status flags, a
 * style class, a remark and time stamps, all kept as text. It has no logic, and every field is
 * null until its setter is called.
 */
package com.dx.ybb_user_android.bean;

public class ExtraServices {

    String createTime;
    String dictKey;
    String dictSign;
    /**
     * dictSort, isDefault and status are Strings here, unlike the int fields of DictBean.Info.
     * Compared as text, "10" orders before "9", so parse them before any numeric use.
     */
    String dictSort;
    String dictValue;
    String id;
    String isDefault;
    String remark;
    String status;
    /**
     * styleClass is the one field this entry has beyond the fields of DictBean.Info.
     */
    String styleClass;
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

    public String getDictSort() {
        return dictSort;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getStyleClass() {
        return styleClass;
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

    public void setDictSort(String dictSort) {
        this.dictSort = dictSort;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStyleClass(String styleClass) {
        this.styleClass = styleClass;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
