/*
 * Pairs two image holders, one typed Load under jiehuo and one typed UnLoad under xiehuo, each
 * holding a single orderImg String. Both inner classes have the same shape but are separate types,
 * so neither can be assigned to the other.
 */
package com.dx.ybb_user_android.bean;

public class PicResponse {
    Load jiehuo;
    /**
     * Public, unlike jiehuo, so code in other packages can read it directly without the getter.
     */
    public UnLoad xiehuo;

    public Load getJiehuo() {
        return jiehuo;
    }

    public UnLoad getXiehuo() {
        return xiehuo;
    }

    public void setJiehuo(Load jiehuo) {
        this.jiehuo = jiehuo;
    }

    public void setXiehuo(UnLoad xiehuo) {
        this.xiehuo = xiehuo;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing PicResponse instance.
     */
    public class UnLoad{
        String orderImg;

        public String getOrderImg() {
            return orderImg;
        }

        public void setOrderImg(String orderImg) {
            this.orderImg = orderImg;
        }
    }
    public class Load{
        String orderImg;

        public String getOrderImg() {
            return orderImg;
        }

        public void setOrderImg(String orderImg) {
            this.orderImg = orderImg;
        }
    }
}
