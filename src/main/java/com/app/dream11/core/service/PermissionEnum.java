package com.app.dream11.core.service;

/** The outcome of asking the user for a device permission: granted, or refused. */
public enum PermissionEnum {
  SUCCESS,
  DENIED
}
