/*
 * Wraps a list of wallet entries. Each Record exposes money, remark and creation time as strings,
 * which WalletActivity's RecordAdapter shows as text.
 */
package com.dx.ybb_user_android.bean;

import java.util.List;

/**
 * 钱包明细
 */
public class WalletRecord {
    List<Record> list;

    public List<Record> getList() {
        return list;
    }

    public static class Record {
        String id;
        String money;
        String remark;
        String createTime;

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
