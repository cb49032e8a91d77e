/*
 * Three outcomes a permission check can end in: granted, denied or not found.
 */
package com.talnono.doctor.chat.runtimepermissions;

/**
 * 所获取到的权限
 */

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
