package com.app.dream11.chat.interfaces

/** A group chat channel. */
interface IGroupChatChannel : IChatChannel
