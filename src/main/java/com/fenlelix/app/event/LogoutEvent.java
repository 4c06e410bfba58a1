package com.fenlelix.app.event;

/**
 * Posted once the stored log-in is cleared; as a LoginEvent it reaches the tabs too.
 */
public class LogoutEvent extends LoginEvent {
}
