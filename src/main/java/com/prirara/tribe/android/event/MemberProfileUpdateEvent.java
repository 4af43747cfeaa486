/*
 * Has no fields. Posting it only signals that a member profile changed.
 */
package com.prirara.tribe.android.event;

public class MemberProfileUpdateEvent {
}
