/*
 * Bundles a login result: a token string, a tokenExpires value and a nested UserInfo with avatar,
 * id and nickname. Callers read the parts through getters, and no checks run here.
 */
package com.dx.ybb_user_android.bean;

public class LoginUserBean {

    String token;
    /**
     * tokenExpires is a long that reads 0 when unset; nothing here applies a unit or an expiry
     * test to it.
     */
    long tokenExpires;
    UserInfo user;

    public String getToken() {
        return token;
    }

    public long getTokenExpires() {
        return tokenExpires;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpires(long tokenExpires) {
        this.tokenExpires = tokenExpires;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * UserInfo is a non-static inner class, so creating one directly needs an enclosing bean, as
     * in login.new UserInfo().
     */
    public class UserInfo {

        String avatar;
        long id;
        String nickName;

        public String getAvatar() {
            return avatar;
        }

        public long getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
