package com.app.dream11.model;

/**
 * The events client's configuration from the server (the /configData reply). Its fields are read
 * by the events mediator through types that are not in the tree yet, so none are declared here.
 */
public class ClientConfigResponse {
}
