package com.talnono.doctor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Full permission name, prefixed with the app package so it belongs to this app only.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.talnono.doctor.permission.JPUSH_MESSAGE";
    }
}
