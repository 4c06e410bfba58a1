package com.fenlelix.app.event;

/**
 * Posted once a log-in is stored; as a LoginEvent it reaches the tabs too.
 */
public class LoginSuccessEvent extends LoginEvent {
}
