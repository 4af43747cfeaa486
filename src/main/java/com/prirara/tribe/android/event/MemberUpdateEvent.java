/*
 * Carries the updated member's AccountInfo, exactly as given to the constructor.
 */
package com.prirara.tribe.android.event;

import com.prirara.tribe.android.data.model.AccountInfo;

public class MemberUpdateEvent {

  public final AccountInfo member;

  public MemberUpdateEvent(AccountInfo member) {
    this.member = member;
  }
}
