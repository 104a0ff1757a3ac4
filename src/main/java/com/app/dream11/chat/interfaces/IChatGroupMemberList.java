package com.app.dream11.chat.interfaces;

import java.util.List;

import common.AsyncResult;

/**
 * Paged source of group members; hasMoreMember tells whether another fetch can return more.
 */
public interface IChatGroupMemberList {

  AsyncResult<List<IGroupUser>> fetchMemberList();

  boolean hasMoreMember();
}
