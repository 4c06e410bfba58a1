package com.fenlelix.app.event;

/**
 * The log-in state changed; the tabs re-read the stored user.
 */
public class LoginEvent {
}
