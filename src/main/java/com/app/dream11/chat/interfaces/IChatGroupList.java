/*
 * Contract for paging chat groups: fetch the next batch, ask whether more remain, and release
 * resources.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.groups.ChannelData;

import io.reactivex.Observable;

public interface IChatGroupList {

  Observable<ChannelData> fetchGroupList();

  boolean hasMoreGroups();

  void dispose();
}
