package com.fenlelix.app.event;

/**
 * Asks the screens that subscribe to close.
 */
public class FinishActivityEvent {
}
