/*
 * Holds per-user figures: today's and total order counts as longs, amounts as BigDecimal, and
 * commission as a String. The long counts read 0 until set, while the BigDecimal and String fields
 * read null, so callers summing or formatting amounts must handle null.
 */
package com.dx.ybb_user_android.bean;

import java.math.BigDecimal;

public class UserExtraInfo {
    long dayOrderNum; // 今日订单量
    /**
     * BigDecimal keeps decimal amounts exact, so adding 0.10 to 0.20 gives exactly 0.30 with no
     * binary rounding.
     */
    BigDecimal dayPriceLog;// 今日金额
    long orderNum;// 总订单量
    BigDecimal money;// 当前余额
    BigDecimal reward;// 我的奖励
    /**
     * Unlike the other amounts this is a String, so it must be parsed before any arithmetic with
     * them.
     */
    String commission;//  佣金

    public String getCommission() {
        return commission;
    }

    public long getDayOrderNum() {
        return dayOrderNum;
    }

    public BigDecimal getDayPriceLog() {
        return dayPriceLog;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public long getOrderNum() {
        return orderNum;
    }

    public BigDecimal getReward() {
        return reward;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setDayOrderNum(long dayOrderNum) {
        this.dayOrderNum = dayOrderNum;
    }

    public void setDayPriceLog(BigDecimal dayPriceLog) {
        this.dayPriceLog = dayPriceLog;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public void setReward(BigDecimal reward) {
        this.reward = reward;
    }
}
