/*
 * Holds whether today's sign-in is done; false until set.
 */
package com.belsalin.phoneeducition.bean.userlogininfo;

/**
 * Today's sign-in state.
 */
public class SignBean {
    private boolean sign;

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}
