package com.fenlelix.app.event;

/**
 * The stored log-in was cleared; screens that wait on a logged-in user react.
 */
public class LoginStatusEvent {
}
