/*
 * Groups a label with a list of Info entries, each pairing a dictValue with a remark. Both Problem
 * and Info implement Serializable.
 */
package com.dx.ybb_user_android.bean;

import java.io.Serializable;
import java.util.List;

public class Problem  implements Serializable {
    String label;
    /**
     * Not initialised, so getData returns null until setData is called; callers iterating it must
     * check for null.
     */
    List<Info> data;

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing Problem.
     */
    public class Info implements Serializable{
        String dictValue;
        String remark;

        public String getDictValue() {
            return dictValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    public List<Info> getData() {
        return data;
    }

    public String getLabel() {
        return label;
    }

    public void setData(List<Info> data) {
        this.data = data;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
