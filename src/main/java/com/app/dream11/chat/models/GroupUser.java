/*
 * Wraps a chat SDK channel member as a group user, adding admin status and membership-state
 * checks.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.channel.Role;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.MemberState;

import kotlin.jvm.internal.Intrinsics;

public final class GroupUser extends ChatUser implements IGroupUser {

  private final Member member;

  private boolean isAdmin;

  @Override
  public boolean isAdmin() {
    return this.isAdmin;
  }

  @Override
  public void setAdmin(boolean isAdmin) {
    this.isAdmin = isAdmin;
  }

  @Override
  public boolean getHasMemberJoined() {
    // Reads the member's state on each call, so it follows the wrapped member rather than a
    // snapshot.
    return this.member.getMemberState() == MemberState.JOINED;
  }

  @Override
  public boolean isMemberInvited() {
    return this.member.getMemberState() == MemberState.INVITED;
  }

  public GroupUser(Member member, String name, String imageUrl, boolean isCurrentUser) {
    super(member, name, imageUrl, isCurrentUser);
    Intrinsics.checkNotNullParameter(member, "member");
    this.member = member;
    // Admin status starts true only for the operator role and is not re-read from the member
    // afterwards; setAdmin can change it.
    this.isAdmin = member.getRole() == Role.OPERATOR;
  }

}
