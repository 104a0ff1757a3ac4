package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.groups.ChannelData;

import common.AsyncResult;

/**
 * Paged source of chat groups; check hasMoreGroups before fetching again.
 */
public interface IChatGroupList {

  AsyncResult<ChannelData> fetchGroupList();

  boolean hasMoreGroups();

  void dispose();
}
