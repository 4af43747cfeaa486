/*
 * Has no fields. Posting it only signals that a password was reset.
 */
package com.prirara.tribe.android.module.account.event;

public class ResetPasswordEvent {
}
