/*
 * Holds an account's recovery data as four strings with getters only, none assigned in the class.
 * It is not Serializable, unlike the bean that holds a doctor's profile.
 */
package com.talnono.doctor.eBean.forget;

/**
 * An account's bound mobile and security question with its answer.
 */
public class SecurityByAccountBean {

    private String account;
    private String mobile;
    private String security_question;
    private String security_password;

    public String getAccount() {
        return account;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSecurity_question() {
        return security_question;
    }

    public String getSecurity_password() {
        return security_password;
    }
}
