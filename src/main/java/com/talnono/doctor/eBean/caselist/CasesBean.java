package com.talnono.doctor.eBean.caselist;

/**
 * Reply of postCaseList; no caller reads a member of it.
 */
public class CasesBean {
}
