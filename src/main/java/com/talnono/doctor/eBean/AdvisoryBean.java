package com.talnono.doctor.eBean;

/**
 * Reply of postAdvisoryList, decoded without the BaseBean envelope. No caller reads a member of
 * it, so it declares none.
 */
public class AdvisoryBean {
}
